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
 * Holds references to the views of activity_main_login. Built through bind, every field is
 * non-null.
 */
public final class ActivityMainLoginBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout btnEmail;

  public final ConstraintLayout btnFacebook;

  public final ConstraintLayout btnGoogle;

  public final ConstraintLayout contentLayout;

  public final ImageView bannerImage;

  public final ImageView emailIcon;

  public final ImageView facebookIcon;

  public final ImageView gmailIcon;

  public final LinearLayout buttonsLayout;

  public final TextView backText;

  public final TextView descriptionText;

  public final TextView lastEmailText;

  public final TextView lastFacebookText;

  public final TextView lastGoogleText;

  public final TextView loginWithText;

  public final TextView policyText;

  public final TextView registerText;

  public final TextView termsText;

  public final TextView errorText;

  /**
   * Stores the references as given, with no lookup or null check.
   */
  public ActivityMainLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnEmail, @NonNull ConstraintLayout btnFacebook,
      @NonNull ConstraintLayout btnGoogle, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView bannerImage, @NonNull ImageView emailIcon,
      @NonNull ImageView facebookIcon, @NonNull ImageView gmailIcon,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView backText,
      @NonNull TextView descriptionText, @NonNull TextView lastEmailText,
      @NonNull TextView lastFacebookText, @NonNull TextView lastGoogleText,
      @NonNull TextView loginWithText, @NonNull TextView policyText,
      @NonNull TextView registerText, @NonNull TextView termsText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.btnEmail = btnEmail;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.contentLayout = contentLayout;
    this.bannerImage = bannerImage;
    this.emailIcon = emailIcon;
    this.facebookIcon = facebookIcon;
    this.gmailIcon = gmailIcon;
    this.buttonsLayout = buttonsLayout;
    this.backText = backText;
    this.descriptionText = descriptionText;
    this.lastEmailText = lastEmailText;
    this.lastFacebookText = lastFacebookText;
    this.lastGoogleText = lastGoogleText;
    this.loginWithText = loginWithText;
    this.policyText = policyText;
    this.registerText = registerText;
    this.termsText = termsText;
    this.errorText = errorText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLoginBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so the error after the block names the first view not found.
    int id;
    missingId: {
      // Views are checked in this fixed order, and the first missing one stops the search.
      id = R.id.btnEmail;
      // The found view is cast at assignment, so a view of another type throws ClassCastException.
      ConstraintLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      ConstraintLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      ConstraintLayout btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      // Some field names differ from their IDs: constraintLayout1 is contentLayout, linearLayout2
      // is buttonsLayout, ivGmail is gmailIcon, and tvDes is descriptionText.
      id = R.id.constraintLayout1;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView facebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.ivGmail;
      ImageView gmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (gmailIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvEmailLast;
      TextView lastEmailText = ViewBindings.findChildViewById(rootView, id);
      if (lastEmailText == null) {
        break missingId;
      }

      id = R.id.tvFacebookLast;
      TextView lastFacebookText = ViewBindings.findChildViewById(rootView, id);
      if (lastFacebookText == null) {
        break missingId;
      }

      id = R.id.tvGoogleLast;
      TextView lastGoogleText = ViewBindings.findChildViewById(rootView, id);
      if (lastGoogleText == null) {
        break missingId;
      }

      id = R.id.tvLoginWith;
      TextView loginWithText = ViewBindings.findChildViewById(rootView, id);
      if (loginWithText == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView policyText = ViewBindings.findChildViewById(rootView, id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMainLoginBinding((ConstraintLayout) rootView, btnEmail, btnFacebook,
          btnGoogle, contentLayout, bannerImage, emailIcon, facebookIcon, gmailIcon, buttonsLayout,
          backText, descriptionText, lastEmailText, lastFacebookText, lastGoogleText, loginWithText,
          policyText, registerText, termsText, errorText);
    }
    // Reached only by a break, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
