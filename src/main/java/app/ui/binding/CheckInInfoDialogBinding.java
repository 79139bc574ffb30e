package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of the check-in info dialog layout; every field is set once in the constructor
 * and never changes.
 */
public final class CheckInInfoDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView click1Text;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView des1Text;

  @NonNull
  public final TextView icon1Text;

  @NonNull
  public final TextView icon2Text;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  public CheckInInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView click1Text, @NonNull TextView closeText, @NonNull TextView des1Text,
      @NonNull TextView icon1Text, @NonNull TextView icon2Text, @NonNull TextView tipText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.click1Text = click1Text;
    this.closeText = closeText;
    this.des1Text = des1Text;
    this.icon1Text = icon1Text;
    this.icon2Text = icon2Text;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching is done below only when asked, so bind sees the same
    // unattached tree either way.
    View root = inflater.inflate(R.layout.check_in_info_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws here, before any view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInInfoDialogBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to report the missing ID.
    int id;
    missingId: {
      id = R.id.tvClick1;
      TextView click1Text = ViewBindings.findChildViewById(rootView, id);
      if (click1Text == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView des1Text = ViewBindings.findChildViewById(rootView, id);
      if (des1Text == null) {
        break missingId;
      }

      id = R.id.tvIcon1;
      TextView icon1Text = ViewBindings.findChildViewById(rootView, id);
      if (icon1Text == null) {
        break missingId;
      }

      id = R.id.tvIcon2;
      TextView icon2Text = ViewBindings.findChildViewById(rootView, id);
      if (icon2Text == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups pass.
      return new CheckInInfoDialogBinding((ConstraintLayout) rootView, click1Text, closeText,
          des1Text, icon1Text, icon2Text, tipText, titleText);
    }
    // The resource name of the first ID not found goes into the message, so only one missing view
    // is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
