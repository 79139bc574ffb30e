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
 * Holds the views of frame_reward_dialog_layout, which the one-argument inflate builds with no
 * parent for use as dialog content.
 */
public final class RewardDialogBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView goButton;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  public RewardDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView image,
      @NonNull LinearLayout buttonLayout,
      @NonNull TextView goButton,
      @NonNull TextView laterButton,
      @NonNull TextView messageText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.image = image;
    this.buttonLayout = buttonLayout;
    this.goButton = goButton;
    this.laterButton = laterButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a container, so its own
   * layout_width and layout_height are not applied until it is added to one.
   */
  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the binding always wraps the inflated view, not the
    // parent.
    View view = inflater.inflate(R.layout.frame_reward_dialog_layout, parent, false);
    // Only valid with a non-null parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every required view must exist; a break leaves id at the first one missing, which becomes
    // the exception message.
    missingId: {
      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so a layout whose root is another type throws
      // ClassCastException.
      return new RewardDialogBinding((ConstraintLayout) rootView, image, buttonLayout, goButton,
          laterButton, messageText, titleText);
    }
    // The exception is a NullPointerException carrying the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
