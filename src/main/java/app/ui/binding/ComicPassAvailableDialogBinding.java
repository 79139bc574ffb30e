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

/**
 * Binding for the pass dialog; every listed child is required and bind fails on the first one
 * absent.
 */
public final class ComicPassAvailableDialogBinding {
  /**
   * rootView and rootContainer are the same object, the root cast to ConstraintLayout.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout rootContainer;

  @NonNull public final ImageView disableImage;

  @NonNull public final ImageView freePassImage;

  @NonNull public final ImageView rentPassImage;

  @NonNull public final LinearLayout buttonLayout;

  @NonNull public final LinearLayout disableLayout;

  @NonNull public final LinearLayout freePassLayout;

  @NonNull public final LinearLayout rentPassLayout;

  @NonNull public final TextView freePassCountText;

  @NonNull public final TextView laterText;

  @NonNull public final TextView rentDurationText;

  @NonNull public final TextView rentPassCountText;

  @NonNull public final TextView submitText;

  @NonNull public final TextView titleText;

  public ComicPassAvailableDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView disableImage,
      @NonNull ImageView freePassImage, @NonNull ImageView rentPassImage,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout disableLayout,
      @NonNull LinearLayout freePassLayout, @NonNull LinearLayout rentPassLayout,
      @NonNull TextView freePassCountText, @NonNull TextView laterText,
      @NonNull TextView rentDurationText, @NonNull TextView rentPassCountText,
      @NonNull TextView submitText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.disableImage = disableImage;
    this.freePassImage = freePassImage;
    this.rentPassImage = rentPassImage;
    this.buttonLayout = buttonLayout;
    this.disableLayout = disableLayout;
    this.freePassLayout = freePassLayout;
    this.rentPassLayout = rentPassLayout;
    this.freePassCountText = freePassCountText;
    this.laterText = laterText;
    this.rentDurationText = rentDurationText;
    this.rentPassCountText = rentPassCountText;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComicPassAvailableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from XML are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComicPassAvailableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is returned, then attached below on request.
    View root = inflater.inflate(R.layout.comic_pass_available_dialog, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComicPassAvailableDialogBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a wrong root type throws ClassCastException before any missing
    // view is reported.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    // id tracks the current lookup so the error names exactly the first missing view.
    int id = R.id.ivDisable;
    // A missing child view breaks out of this block with its id set.
    missingId: {
      ImageView disableImage = ViewBindings.findChildViewById(rootView, id);
      if (disableImage == null) {
        break missingId;
      }

      id = R.id.ivFreePass;
      ImageView freePassImage = ViewBindings.findChildViewById(rootView, id);
      if (freePassImage == null) {
        break missingId;
      }

      id = R.id.ivRentPass;
      ImageView rentPassImage = ViewBindings.findChildViewById(rootView, id);
      if (rentPassImage == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.llDisable;
      LinearLayout disableLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableLayout == null) {
        break missingId;
      }

      id = R.id.llFreePass;
      LinearLayout freePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (freePassLayout == null) {
        break missingId;
      }

      id = R.id.llRentPass;
      LinearLayout rentPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (rentPassLayout == null) {
        break missingId;
      }

      id = R.id.tvFreePassCount;
      TextView freePassCountText = ViewBindings.findChildViewById(rootView, id);
      if (freePassCountText == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.tvRentDuration;
      TextView rentDurationText = ViewBindings.findChildViewById(rootView, id);
      if (rentDurationText == null) {
        break missingId;
      }

      id = R.id.tvRentPassCount;
      TextView rentPassCountText = ViewBindings.findChildViewById(rootView, id);
      if (rentPassCountText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached when all children were found.
      return new ComicPassAvailableDialogBinding((ConstraintLayout) rootView, rootContainer,
          disableImage, freePassImage, rentPassImage, buttonLayout, disableLayout, freePassLayout,
          rentPassLayout, freePassCountText, laterText, rentDurationText, rentPassCountText,
          submitText, titleText);
    }
    // id is whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
