package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view select_reward_dialog.xml
 */
public final class SelectRewardDialogBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout llGetMore;

  public final LinearLayout llGetNow;

  public final TextView tvClose;

  public final TextView tvStar;

  public final TextView tvStarMore;

  public final TextView tvTitle;

  public SelectRewardDialogBinding(ConstraintLayout rootView,
      LinearLayout llGetMore, LinearLayout llGetNow, TextView tvClose,
      TextView tvStar, TextView tvStarMore, TextView tvTitle) {
    this.rootView = rootView;
    this.llGetMore = llGetMore;
    this.llGetNow = llGetNow;
    this.tvClose = tvClose;
    this.tvStar = tvStar;
    this.tvStarMore = tvStarMore;
    this.tvTitle = tvTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static SelectRewardDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectRewardDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.select_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectRewardDialogBinding bind(View rootView) {
    int id;
    // Six lookups in field order; the first one that returns null stops the rest and leaves its ID
    // in id for the message.
    missingId: {
      id = R.id.llGetMore;
      LinearLayout llGetMore = ViewBindings.findChildViewById(rootView, id);
      if (llGetMore == null) {
        break missingId;
      }


      id = R.id.llGetNow;
      LinearLayout llGetNow = ViewBindings.findChildViewById(rootView, id);
      if (llGetNow == null) {
        break missingId;
      }


      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }


      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }


      id = R.id.tvStarMore;
      TextView tvStarMore = ViewBindings.findChildViewById(rootView, id);
      if (tvStarMore == null) {
        break missingId;
      }


      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SelectRewardDialogBinding((ConstraintLayout) rootView, llGetMore, llGetNow,
          tvClose, tvStar, tvStarMore, tvTitle);
    }
    // Reached only through a break from one of the lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
