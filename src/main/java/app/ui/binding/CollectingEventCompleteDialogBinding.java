package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of collecting_event_complete_dialog_layout, all eleven non-null once bind
 * succeeds.
 */
public final class CollectingEventCompleteDialogBinding {
  public final ConstraintLayout rootView;

  public final CardView cvMain;

  public final ImageView ivImage;

  public final LinearLayout llFooter;

  public final TextView tvClose;

  public final TextView tvDescription;

  public final TextView tvEventName;

  public final TextView tvGo;

  public final TextView tvRemark;

  public final TextView tvStarReceived;

  public final View vLine1;

  public final View vLine2;

  public CollectingEventCompleteDialogBinding(ConstraintLayout rootView, CardView cvMain,
      ImageView ivImage, LinearLayout llFooter, TextView tvClose, TextView tvDescription,
      TextView tvEventName, TextView tvGo, TextView tvRemark, TextView tvStarReceived, View vLine1,
      View vLine2) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivImage = ivImage;
    this.llFooter = llFooter;
    this.tvClose = tvClose;
    this.tvDescription = tvDescription;
    this.tvEventName = tvEventName;
    this.tvGo = tvGo;
    this.tvRemark = tvRemark;
    this.tvStarReceived = tvStarReceived;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form, which suits a dialog whose window receives the root later.
   */
  public static CollectingEventCompleteDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so bind sees the root whether or not it is
   * attached.
   */
  public static CollectingEventCompleteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collecting_event_complete_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven ids in field order. The plain View entries vLine1 and vLine2 are still
   * required, and their absence throws like any other.
   */
  public static CollectingEventCompleteDialogBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the first one missing.
    int id;
    missingId: {
      id = R.id.cvMain;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvStarReceived;
      TextView tvStarReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvStarReceived == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root must be a ConstraintLayout for the
      // cast.
      return new CollectingEventCompleteDialogBinding((ConstraintLayout) rootView, cvMain, ivImage,
          llFooter, tvClose, tvDescription, tvEventName, tvGo, tvRemark, tvStarReceived, vLine1,
          vLine2);
    }
    // Names the first id missing, since the loop-free label block exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
