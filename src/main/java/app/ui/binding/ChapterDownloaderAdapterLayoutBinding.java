package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of chapter_downloader_adapter_layout, including a Barrier, which is a helper in
 * the tree and needs an id like any other child.
 */
public final class ChapterDownloaderAdapterLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier br1;

  @NonNull
  public final ImageView ivChapter;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvDownloaded;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDisable;

  public ChapterDownloaderAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier br1, @NonNull ImageView ivChapter, @NonNull ImageView ivCheckbox,
      @NonNull TextView tvDownloaded, @NonNull TextView tvPublishDate,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View vDisable) {
    this.rootView = rootView;
    this.br1 = br1;
    this.ivChapter = ivChapter;
    this.ivCheckbox = ivCheckbox;
    this.tvDownloaded = tvDownloaded;
    this.tvPublishDate = tvPublishDate;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vDisable = vDisable;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterDownloaderAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_downloader_adapter_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterDownloaderAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first missing view, starting with the barrier.
    missingId: {
      id = R.id.br1;
      Barrier br1 = ViewBindings.findChildViewById(rootView, id);
      if (br1 == null) {
        break missingId;
      }

      id = R.id.ivChapter;
      ImageView ivChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivChapter == null) {
        break missingId;
      }

      id = R.id.ivCheckbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tvDownloaded;
      TextView tvDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloaded == null) {
        break missingId;
      }

      id = R.id.tvPublishDate;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDisable;
      View vDisable = ViewBindings.findChildViewById(rootView, id);
      if (vDisable == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ChapterDownloaderAdapterLayoutBinding((ConstraintLayout) rootView, br1, ivChapter,
          ivCheckbox, tvDownloaded, tvPublishDate, tvSubtitle, tvTitle, vDisable);
    }
    // id holds the failed lookup, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
