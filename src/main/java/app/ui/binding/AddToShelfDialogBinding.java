package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for add_to_shelf_dialog. All seven children are required, so a layout that drops any one
 * of them fails in bind.
 */
public final class AddToShelfDialogBinding {
  public final ConstraintLayout rootView;

  public final CardView cvMain;

  public final LinearLayout llFooter;

  public final TextView tvDisable;

  public final TextView tvEnable;

  public final TextView tvTitle;

  public final View vLine1;

  public final View vLine2;

  public AddToShelfDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout llFooter, @NonNull TextView tvDisable, @NonNull TextView tvEnable,
      @NonNull TextView tvTitle, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llFooter = llFooter;
    this.tvDisable = tvDisable;
    this.tvEnable = tvEnable;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToShelfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToShelfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is attached only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.add_to_shelf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToShelfDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The lookups run in field order and stop at the first miss, so only the earliest missing id
    // is reported. For example, if tvEnable and tvTitle are both missing, only tvEnable is named.
    missingId: {
      id = R.id.cvMain;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tvDisable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vLine1 and vLine2 are plain Views, so any view type with these ids will be accepted.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AddToShelfDialogBinding((ConstraintLayout) rootView, cvMain, llFooter, tvDisable,
          tvEnable, tvTitle, vLine1, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
