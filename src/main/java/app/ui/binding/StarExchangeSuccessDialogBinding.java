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

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for star_exchange_success_dialog; same card, footer and divider lines as the exchange
 * dialog, without the description or star amount.
 */
public final class StarExchangeSuccessDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  public StarExchangeSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMain, @NonNull LinearLayout llFooter, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llFooter = llFooter;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarExchangeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarExchangeSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the dialog's own root is returned; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.star_exchange_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarExchangeSuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each missing view breaks to the exception, so the constructor only ever gets non-null views.
    missingId: {
      id = R.id.cvMain;
      CardView cvMain = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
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

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new StarExchangeSuccessDialogBinding((ConstraintLayout) rootView, cvMain, llFooter,
          tvCancel, tvSubmit, vLine1, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
