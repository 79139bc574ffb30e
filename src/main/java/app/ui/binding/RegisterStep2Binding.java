package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the activity_register_step2 layout. Every field is set once in the
 * constructor and never reassigned.
 */
public final class RegisterStep2Binding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ConstraintLayout clBirthDate;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final MaterialEditText edtBirthDate;

  @NonNull
  public final MaterialEditText edtDisplayName;

  @NonNull
  public final MaterialEditText edtPhoneNumber;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarning;

  public RegisterStep2Binding(@NonNull ScrollView root, @NonNull TextView btnRegister,
      @NonNull ConstraintLayout clBirthDate, @NonNull ConstraintLayout constraintLayout4,
      @NonNull MaterialEditText edtBirthDate, @NonNull MaterialEditText edtDisplayName,
      @NonNull MaterialEditText edtPhoneNumber, @NonNull ImageView ivBanner,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llCheckBox, @NonNull TextView tvBack,
      @NonNull TextView tvFinish, @NonNull TextView tvTerms, @NonNull TextView tvTitle,
      @NonNull TextView tvWarning) {
    this.root = root;
    this.btnRegister = btnRegister;
    this.clBirthDate = clBirthDate;
    this.constraintLayout4 = constraintLayout4;
    this.edtBirthDate = edtBirthDate;
    this.edtDisplayName = edtDisplayName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.ivBanner = ivBanner;
    this.ivCheck = ivCheck;
    this.llCheckBox = llCheckBox;
    this.tvBack = tvBack;
    this.tvFinish = tvFinish;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static RegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so that bind runs on the layout's own root. A real
    // parent is still passed so its layout params apply.
    View root = inflater.inflate(R.layout.activity_register_step2, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterStep2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each view's id is assigned before its lookup, so the failure path reports the id that was
      // just tried.
      id = R.id.btnRegister;
      TextView btnRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.clBirthDate;
      ConstraintLayout clBirthDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBirthDate == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.edtBirthDate;
      MaterialEditText edtBirthDate = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edtDisplayName;
      MaterialEditText edtDisplayName = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtDisplayName == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      MaterialEditText edtPhoneNumber = (MaterialEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llCheckBox;
      LinearLayout llCheckBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ScrollView fails here and
      // not in the lookups.
      return new RegisterStep2Binding((ScrollView) rootView, btnRegister, clBirthDate,
          constraintLayout4, edtBirthDate, edtDisplayName, edtPhoneNumber, ivBanner, ivCheck,
          llCheckBox, tvBack, tvFinish, tvTerms, tvTitle, tvWarning);
    }
    // This line runs only after a break, so id always holds the missing view's id. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
