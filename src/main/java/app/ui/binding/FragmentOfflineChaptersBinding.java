/*
 * Wraps the views of the fragment_offline_chapters layout in one object whose final fields are set
 * once. inflate builds the layout, optionally adds it to a parent and passes the new root to bind.
 * bind looks up each required child by ID and either builds the binding or throws naming the first
 * ID it could not find. The included toolbar view is handed to ToolbarBinding.bind and kept as a
 * nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_offline_chapters: the downloaded chapters of one comic, with their total
 * size.
 */
public final class FragmentOfflineChaptersBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final TextView deleteAllButton;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView totalSizeText;

  private FragmentOfflineChaptersBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView
      chapterRecyclerView, @NonNull TextView deleteAllButton, @NonNull ToolbarBinding toolbar,
      @NonNull TextView totalSizeText) {
    this.rootView = rootView;
    this.chapterRecyclerView = chapterRecyclerView;
    this.deleteAllButton = deleteAllButton;
    this.toolbar = toolbar;
    this.totalSizeText = totalSizeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineChaptersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps bind working on the layout's own root. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_offline_chapters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineChaptersBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Each failed lookup leaves id set to its own ID before breaking out, so the code after this
    // block knows which view was absent. The success path returns from inside and never reaches
    // it.
    missingId: {
      id = R.id.chapterRecyclerView;
      RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.deleteAllButton;
      TextView deleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind passes straight up, so a missing toolbar child is
      // not reported by the message below.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

      id = R.id.totalSizeText;
      TextView totalSizeText = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type throws
      // ClassCastException instead of a missing-view error.
      return new FragmentOfflineChaptersBinding((ConstraintLayout) rootView, chapterRecyclerView,
          deleteAllButton, toolbar, totalSizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
