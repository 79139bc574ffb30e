package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of one downloaded-comic row: the cover image, the name and the space text.
 */
public final class DownloadedComicsSpaceAdapterBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView comicImage;

  public final TextView comicName;

  public final TextView space;

  public DownloadedComicsSpaceAdapterBinding(ConstraintLayout rootView,
      RoundedImageView comicImage, TextView comicName, TextView space) {
    this.rootView = rootView;
    this.comicImage = comicImage;
    this.comicName = comicName;
    this.space = space;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, then adds the view to parent only when attachToParent is true. A null
   * parent is allowed only with false.
   */
  public static DownloadedComicsSpaceAdapterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.downloaded_comics_space_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All three views are required. The first one missing is named in the NullPointerException, and
   * the root must be a ConstraintLayout.
   */
  public static DownloadedComicsSpaceAdapterBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivComic;
      RoundedImageView comicImage = ViewBindings.findChildViewById(rootView, id);
      if (comicImage == null) {
        break missingId;
      }

      id = R.id.tvComicName;
      TextView comicName = ViewBindings.findChildViewById(rootView, id);
      if (comicName == null) {
        break missingId;
      }

      id = R.id.tvSpace;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new DownloadedComicsSpaceAdapterBinding((ConstraintLayout) rootView, comicImage,
          comicName, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
