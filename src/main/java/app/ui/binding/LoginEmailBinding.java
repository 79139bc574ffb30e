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

import com.melnevex.ookbeecomics.android.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the activity_login_email layout, including the two MaterialEditText fields
 * for email and password.
 */
public final class LoginEmailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final MaterialEditText edtEmail;

  @NonNull
  public final MaterialEditText edtPassword;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llSaveEmail;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTerms;

  public LoginEmailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull ConstraintLayout constraintLayout4, @NonNull MaterialEditText edtEmail,
      @NonNull MaterialEditText edtPassword, @NonNull ImageView ivBanner,
      @NonNull ImageView ivCheckBox, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llSaveEmail, @NonNull TextView tvDes, @NonNull TextView tvForgot,
      @NonNull TextView tvPolicy, @NonNull TextView tvSkip, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.constraintLayout4 = constraintLayout4;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.ivBanner = ivBanner;
    this.ivCheckBox = ivCheckBox;
    this.linearLayout2 = linearLayout2;
    this.llSaveEmail = llSaveEmail;
    this.tvDes = tvDes;
    this.tvForgot = tvForgot;
    this.tvPolicy = tvPolicy;
    this.tvSkip = tvSkip;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in a fixed order and the first missing view stops the rest, so only one
    // missing id is ever reported.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      MaterialEditText edtEmail = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      MaterialEditText edtPassword = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llSaveEmail;
      LinearLayout llSaveEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSaveEmail == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      TextView tvForgot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new LoginEmailBinding((ConstraintLayout) rootView, btnLogin, constraintLayout4,
          edtEmail, edtPassword, ivBanner, ivCheckBox, linearLayout2, llSaveEmail, tvDes, tvForgot,
          tvPolicy, tvSkip, tvTerms);
    }
    // getResourceName gives the full name of the id that was not found, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
