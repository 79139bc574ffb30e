package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of the previous check-in dialog layout; all fields are final and non-null once
 * built.
 */
public final class PreviousCheckInDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView laterText;

  @NonNull
  public final TextView previousCheckInQuotaText;

  @NonNull
  public final TextView spendStarText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  public PreviousCheckInDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView laterText,
      @NonNull TextView previousCheckInQuotaText, @NonNull TextView spendStarText,
      @NonNull TextView submitText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.laterText = laterText;
    this.previousCheckInQuotaText = previousCheckInQuotaText;
    this.spendStarText = spendStarText;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousCheckInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviousCheckInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached on inflate; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.previous_check_in_dialog, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousCheckInDialogBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to report the missing ID.
    int id;
    missingId: {
      id = R.id.llButton;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.tvPreviousCheckInQuota;
      TextView previousCheckInQuotaText = ViewBindings.findChildViewById(rootView, id);
      if (previousCheckInQuotaText == null) {
        break missingId;
      }

      id = R.id.tvSpendStar;
      TextView spendStarText = ViewBindings.findChildViewById(rootView, id);
      if (spendStarText == null) {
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

      // The root must be a ConstraintLayout or the cast throws.
      return new PreviousCheckInDialogBinding((ConstraintLayout) rootView, buttonLayout, laterText,
          previousCheckInQuotaText, spendStarText, submitText, titleText);
    }
    // Only the first missing view in lookup order is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
