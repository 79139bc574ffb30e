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
 * Holds the views of the star_exchange_dialog layout, each looked up once in bind so callers need
 * no further lookups.
 */
public final class StarExchangeDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvStarAmount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  public StarExchangeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMain,
      @NonNull LinearLayout llFooter, @NonNull TextView tvCancel, @NonNull TextView tvDescription,
      @NonNull TextView tvStarAmount, @NonNull TextView tvSubmit, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.llFooter = llFooter;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvStarAmount = tvStarAmount;
    this.tvSubmit = tvSubmit;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarExchangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarExchangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is always this layout's root, not the
    // parent; attaching happens on the next line instead.
    View root = inflater.inflate(R.layout.star_exchange_dialog, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarExchangeDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any lookup returning null breaks out to the error path below, so the constructor is reached
    // only when every view was found.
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

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvStarAmount;
      TextView tvStarAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStarAmount == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new StarExchangeDialogBinding((ConstraintLayout) rootView, cvMain, llFooter, tvCancel,
          tvDescription, tvStarAmount, tvSubmit, vLine1, vLine2);
    }
    // id still holds the last id tried, so the message names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
