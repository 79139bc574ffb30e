package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.utils.CustomView.ZoomRecyclerView;

/**
 * Holds the views of fragment_offline_reader; the list is a ZoomRecyclerView, so the layout must
 * declare that exact class.
 */
public final class OfflineReaderBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout toTopLayout;

  @NonNull
  public final ZoomRecyclerView readerList;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView chapterName;

  public OfflineReaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton,
      @NonNull LinearLayout toTopLayout,
      @NonNull ZoomRecyclerView readerList,
      @NonNull ConstraintLayout toolbar,
      @NonNull TextView chapterName) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toTopLayout = toTopLayout;
    this.readerList = readerList;
    this.toolbar = toolbar;
    this.chapterName = chapterName;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static OfflineReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the view joins the parent only through the addView below when the flag
    // is true.
    View view = inflater.inflate(R.layout.fragment_offline_reader, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static OfflineReaderBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order and the first one not found stops the search, so only one
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.ivBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llToTop;
      LinearLayout toTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (toTopLayout == null) {
        break missingId;
      }

      id = R.id.rvOfflineReader;
      ZoomRecyclerView readerList = ViewBindings.findChildViewById(rootView, id);
      if (readerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Here the toolbar id is bound as a plain ConstraintLayout, not as an included binding, so a
      // layout that used an include here would fail the cast.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      return new OfflineReaderBinding((ConstraintLayout) rootView, backButton, toTopLayout,
          readerList, toolbar, chapterName);
    }
    // Reports the name of the id that was still set when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
