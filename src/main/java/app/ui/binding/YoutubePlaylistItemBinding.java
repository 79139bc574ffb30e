package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view youtube_playlist_adapter_layout.xml
 */
public final class YoutubePlaylistItemBinding {
  /**
   * Unlike the other bindings, this root is a LinearLayout.
   */
  public final LinearLayout rootView;

  public final ConstraintLayout clImage;

  public final ImageView ivCover;

  public final TextView tvDuration;

  public final TextView tvOwner;

  public final TextView tvVideoName;

  public final TextView tvViewCount;

  public YoutubePlaylistItemBinding(LinearLayout rootView,
      ConstraintLayout clImage, ImageView ivCover, TextView tvDuration,
      TextView tvOwner, TextView tvVideoName, TextView tvViewCount) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvOwner = tvOwner;
    this.tvVideoName = tvVideoName;
    this.tvViewCount = tvViewCount;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static YoutubePlaylistItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.youtube_playlist_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YoutubePlaylistItemBinding bind(View rootView) {
    int id;
    // Lookups run in field order; a null result breaks out with that view's ID still in id.
    missingId: {
      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }


      // The lookup searches the whole tree under the root, so ivCover may sit inside clImage and
      // still be found.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }


      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }


      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }


      id = R.id.tvVideoName;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }


      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new YoutubePlaylistItemBinding((LinearLayout) rootView, clImage, ivCover, tvDuration,
          tvOwner, tvVideoName, tvViewCount);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
