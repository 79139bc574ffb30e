package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of footer_reader_layout. rootView and rootLayout are the same LinearLayout
 * object: the layout root is passed to the constructor twice.
 */
public final class FooterReaderBinding {
  public final LinearLayout rootView;

  public final ConstraintLayout shareContainer;

  public final ImageView shareIcon;

  public final LinearLayout adsRow;

  public final LinearLayout toTopRow;

  public final LinearLayout rootLayout;

  public final RecyclerView commentList;

  public final TextView commentText;

  public final TextView pullDescriptionText;

  public final TextView readAllText;

  public final TextView writeCommentText;

  public final View divider;

  public FooterReaderBinding(LinearLayout rootView,
      ConstraintLayout shareContainer, ImageView shareIcon,
      LinearLayout adsRow, LinearLayout toTopRow,
      LinearLayout rootLayout, RecyclerView commentList,
      TextView commentText, TextView pullDescriptionText,
      TextView readAllText, TextView writeCommentText, View divider) {
    this.rootView = rootView;
    this.shareContainer = shareContainer;
    this.shareIcon = shareIcon;
    this.adsRow = adsRow;
    this.toTopRow = toTopRow;
    this.rootLayout = rootLayout;
    this.commentList = commentList;
    this.commentText = commentText;
    this.pullDescriptionText = pullDescriptionText;
    this.readAllText = readAllText;
    this.writeCommentText = writeCommentText;
    this.divider = divider;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null; the root is added after inflation so bind
   * always receives the layout root.
   */
  public static FooterReaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_reader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; it is cast both for rootLayout and for rootView, so a
   * different root type fails before the remaining lookups run.
   */
  public static FooterReaderBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.clShare;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, R.id.clShare);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.imageView33);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.llAds;
      LinearLayout adsRow = ViewBindings.findChildViewById(rootView, R.id.llAds);
      if (adsRow == null) {
        break missingId;
      }

      id = R.id.llToTop;
      LinearLayout toTopRow = ViewBindings.findChildViewById(rootView, R.id.llToTop);
      if (toTopRow == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by id, so it cannot be missing and id is not
      // updated for it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvComment;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, R.id.rvComment);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView commentText = ViewBindings.findChildViewById(rootView, R.id.tvComment);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tvPullDes;
      TextView pullDescriptionText = ViewBindings.findChildViewById(rootView, R.id.tvPullDes);
      if (pullDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvReadAll;
      TextView readAllText = ViewBindings.findChildViewById(rootView, R.id.tvReadAll);
      if (readAllText == null) {
        break missingId;
      }

      id = R.id.tvWriteComment;
      TextView writeCommentText = ViewBindings.findChildViewById(rootView, R.id.tvWriteComment);
      if (writeCommentText == null) {
        break missingId;
      }

      // The view under view7 is exposed as divider; like the other children it is required.
      id = R.id.view7;
      View divider = ViewBindings.findChildViewById(rootView, R.id.view7);
      if (divider == null) {
        break missingId;
      }

      return new FooterReaderBinding((LinearLayout) rootView, shareContainer, shareIcon, adsRow,
          toTopRow, rootLayout, commentList, commentText, pullDescriptionText, readAllText,
          writeCommentText, divider);
    }
    // Reached only by a break out of the block above, with id holding the id of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
