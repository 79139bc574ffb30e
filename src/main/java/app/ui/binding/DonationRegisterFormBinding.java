package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/** View binding for the donation register form layout. */
public final class DonationRegisterFormBinding {
  /**
   * This is the top-level view of the inflated layout. The cast in bind fixes it as a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;
/**
 * Each field references a view inside root and stays valid only as long as that tree is in use.
 * The binding holds the views themselves, not their IDs.
 */
@NonNull public final ConstraintLayout bookBankMenu;
@NonNull public final ConstraintLayout bankNameLayout;
@NonNull public final ConstraintLayout birthdateLayout;
@NonNull public final ConstraintLayout contactDistrictLayout;
@NonNull public final ConstraintLayout contactProvinceLayout;
@NonNull public final ConstraintLayout contactSubDistrictLayout;
@NonNull public final ConstraintLayout districtLayout;
@NonNull public final ConstraintLayout idCardExpireLayout;
@NonNull public final ConstraintLayout provinceLayout;
@NonNull public final ConstraintLayout subDistrictLayout;
@NonNull public final ConstraintLayout summaryLayout;
@NonNull public final ConstraintLayout contactInfoMenu;
@NonNull public final EditText bankBranchInput;
@NonNull public final EditText bankBranchNumberInput;
@NonNull public final EditText bankNameInput;
@NonNull public final EditText bankNumberInput;
@NonNull public final EditText bankOwnerNameInput;
@NonNull public final EditText birthdateInput;
@NonNull public final EditText contactAddressInput;
@NonNull public final EditText contactDistrictInput;
@NonNull public final EditText contactProvinceInput;
@NonNull public final EditText contactSubDistrictInput;
@NonNull public final EditText districtInput;
@NonNull public final EditText emailInput;
@NonNull public final EditText idCardAddressInput;
@NonNull public final EditText idCardExpireInput;
@NonNull public final EditText idCardNumberInput;
@NonNull public final EditText lastNameInput;
@NonNull public final EditText nameInput;
@NonNull public final EditText phoneNumberInput;
@NonNull public final EditText provinceInput;
@NonNull public final EditText subDistrictInput;
@NonNull public final ConstraintLayout idCardMenu;
@NonNull public final ImageView bookBankImage;
@NonNull public final ImageView bookBankIcon;
@NonNull public final ImageView contactIcon;
@NonNull public final ImageView idCardImage;
@NonNull public final ImageView idCardIcon;
@NonNull public final LinearLayout bookBankLayout;
@NonNull public final LinearLayout contactInfoLayout;
@NonNull public final LinearLayout idCardLayout;
/**
 * This field holds the nested binding for the toolbar, not the toolbar view itself. Reach the
 * toolbar's children through it.
 */
@NonNull public final ToolbarBinding toolbar;
@NonNull public final TextView backStep2Text;
@NonNull public final TextView backStep3Text;
@NonNull public final TextView bankBranchNameText;
@NonNull public final TextView bankBranchNumberText;
@NonNull public final TextView bankNameText;
@NonNull public final TextView bankNumberText;
@NonNull public final TextView birthdateText;
@NonNull public final TextView currentAddressText;
@NonNull public final TextView currentDistrictText;
@NonNull public final TextView currentProvinceText;
@NonNull public final TextView currentSubDistrictText;
@NonNull public final TextView districtText;
@NonNull public final TextView editText;
@NonNull public final TextView emailText;
@NonNull public final TextView idCardAddressText;
@NonNull public final TextView idCardExpireText;
@NonNull public final TextView idCardNumberText;
@NonNull public final TextView lastNameText;
@NonNull public final TextView nameText;
@NonNull public final TextView nextStep1Text;
@NonNull public final TextView nextStep2Text;
@NonNull public final TextView nextStep3Text;
@NonNull public final TextView phoneNumberText;
@NonNull public final TextView provinceText;
@NonNull public final TextView step1Text;
@NonNull public final TextView step2Text;
@NonNull public final TextView step3Text;
@NonNull public final TextView subDistrictText;
@NonNull public final TextView submitText;
@NonNull public final TextView uploadBookBankText;
@NonNull public final TextView uploadIdCardText;
public DonationRegisterFormBinding(@NonNull ConstraintLayout root,
@NonNull ConstraintLayout bookBankMenu,
@NonNull ConstraintLayout bankNameLayout,
@NonNull ConstraintLayout birthdateLayout,
@NonNull ConstraintLayout contactDistrictLayout,
@NonNull ConstraintLayout contactProvinceLayout,
@NonNull ConstraintLayout contactSubDistrictLayout,
@NonNull ConstraintLayout districtLayout,
@NonNull ConstraintLayout idCardExpireLayout,
@NonNull ConstraintLayout provinceLayout,
@NonNull ConstraintLayout subDistrictLayout,
@NonNull ConstraintLayout summaryLayout,
@NonNull ConstraintLayout contactInfoMenu,
@NonNull EditText bankBranchInput,
@NonNull EditText bankBranchNumberInput,
@NonNull EditText bankNameInput,
@NonNull EditText bankNumberInput,
@NonNull EditText bankOwnerNameInput,
@NonNull EditText birthdateInput,
@NonNull EditText contactAddressInput,
@NonNull EditText contactDistrictInput,
@NonNull EditText contactProvinceInput,
@NonNull EditText contactSubDistrictInput,
@NonNull EditText districtInput,
@NonNull EditText emailInput,
@NonNull EditText idCardAddressInput,
@NonNull EditText idCardExpireInput,
@NonNull EditText idCardNumberInput,
@NonNull EditText lastNameInput,
@NonNull EditText nameInput,
@NonNull EditText phoneNumberInput,
@NonNull EditText provinceInput,
@NonNull EditText subDistrictInput,
@NonNull ConstraintLayout idCardMenu,
@NonNull ImageView bookBankImage,
@NonNull ImageView bookBankIcon,
@NonNull ImageView contactIcon,
@NonNull ImageView idCardImage,
@NonNull ImageView idCardIcon,
@NonNull LinearLayout bookBankLayout,
@NonNull LinearLayout contactInfoLayout,
@NonNull LinearLayout idCardLayout,
@NonNull ToolbarBinding toolbar,
@NonNull TextView backStep2Text,
@NonNull TextView backStep3Text,
@NonNull TextView bankBranchNameText,
@NonNull TextView bankBranchNumberText,
@NonNull TextView bankNameText,
@NonNull TextView bankNumberText,
@NonNull TextView birthdateText,
@NonNull TextView currentAddressText,
@NonNull TextView currentDistrictText,
@NonNull TextView currentProvinceText,
@NonNull TextView currentSubDistrictText,
@NonNull TextView districtText,
@NonNull TextView editText,
@NonNull TextView emailText,
@NonNull TextView idCardAddressText,
@NonNull TextView idCardExpireText,
@NonNull TextView idCardNumberText,
@NonNull TextView lastNameText,
@NonNull TextView nameText,
@NonNull TextView nextStep1Text,
@NonNull TextView nextStep2Text,
@NonNull TextView nextStep3Text,
@NonNull TextView phoneNumberText,
@NonNull TextView provinceText,
@NonNull TextView step1Text,
@NonNull TextView step2Text,
@NonNull TextView step3Text,
@NonNull TextView subDistrictText,
@NonNull TextView submitText,
@NonNull TextView uploadBookBankText,
@NonNull TextView uploadIdCardText) {
    // Each field is assigned exactly once and is final, so a binding always points at the one view
    // tree it was built from.
    this.root = root;
    this.bookBankMenu = bookBankMenu;
    this.bankNameLayout = bankNameLayout;
    this.birthdateLayout = birthdateLayout;
    this.contactDistrictLayout = contactDistrictLayout;
    this.contactProvinceLayout = contactProvinceLayout;
    this.contactSubDistrictLayout = contactSubDistrictLayout;
    this.districtLayout = districtLayout;
    this.idCardExpireLayout = idCardExpireLayout;
    this.provinceLayout = provinceLayout;
    this.subDistrictLayout = subDistrictLayout;
    this.summaryLayout = summaryLayout;
    this.contactInfoMenu = contactInfoMenu;
    this.bankBranchInput = bankBranchInput;
    this.bankBranchNumberInput = bankBranchNumberInput;
    this.bankNameInput = bankNameInput;
    this.bankNumberInput = bankNumberInput;
    this.bankOwnerNameInput = bankOwnerNameInput;
    this.birthdateInput = birthdateInput;
    this.contactAddressInput = contactAddressInput;
    this.contactDistrictInput = contactDistrictInput;
    this.contactProvinceInput = contactProvinceInput;
    this.contactSubDistrictInput = contactSubDistrictInput;
    this.districtInput = districtInput;
    this.emailInput = emailInput;
    this.idCardAddressInput = idCardAddressInput;
    this.idCardExpireInput = idCardExpireInput;
    this.idCardNumberInput = idCardNumberInput;
    this.lastNameInput = lastNameInput;
    this.nameInput = nameInput;
    this.phoneNumberInput = phoneNumberInput;
    this.provinceInput = provinceInput;
    this.subDistrictInput = subDistrictInput;
    this.idCardMenu = idCardMenu;
    this.bookBankImage = bookBankImage;
    this.bookBankIcon = bookBankIcon;
    this.contactIcon = contactIcon;
    this.idCardImage = idCardImage;
    this.idCardIcon = idCardIcon;
    this.bookBankLayout = bookBankLayout;
    this.contactInfoLayout = contactInfoLayout;
    this.idCardLayout = idCardLayout;
    this.toolbar = toolbar;
    this.backStep2Text = backStep2Text;
    this.backStep3Text = backStep3Text;
    this.bankBranchNameText = bankBranchNameText;
    this.bankBranchNumberText = bankBranchNumberText;
    this.bankNameText = bankNameText;
    this.bankNumberText = bankNumberText;
    this.birthdateText = birthdateText;
    this.currentAddressText = currentAddressText;
    this.currentDistrictText = currentDistrictText;
    this.currentProvinceText = currentProvinceText;
    this.currentSubDistrictText = currentSubDistrictText;
    this.districtText = districtText;
    this.editText = editText;
    this.emailText = emailText;
    this.idCardAddressText = idCardAddressText;
    this.idCardExpireText = idCardExpireText;
    this.idCardNumberText = idCardNumberText;
    this.lastNameText = lastNameText;
    this.nameText = nameText;
    this.nextStep1Text = nextStep1Text;
    this.nextStep2Text = nextStep2Text;
    this.nextStep3Text = nextStep3Text;
    this.phoneNumberText = phoneNumberText;
    this.provinceText = provinceText;
    this.step1Text = step1Text;
    this.step2Text = step2Text;
    this.step3Text = step3Text;
    this.subDistrictText = subDistrictText;
    this.submitText = submitText;
    this.uploadBookBankText = uploadBookBankText;
    this.uploadIdCardText = uploadIdCardText;
  }

  /**
   * Returns the same root this binding was built from. Hand this view to the host screen; the
   * other fields are descendants of it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates fragment_donation_register_form and binds every view in it. With attachToParent
   * false, parent can be null; when it is not null, the inflater can still use it to build layout
   * params for the root.
   */
  @NonNull
  public static DonationRegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned View is the layout's
    // own root rather than the parent. That root is what bind expects, and it must be a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_donation_register_form, parent,
        false);
    // Attaching is done by hand after inflation. Passing attachToParent as true with a null parent
    // throws NullPointerException here, despite the @Nullable on parent.
    if (attachToParent) {
    parent.addView(root);
  }
    // bind runs after the view is attached, but it searches only within root. Attaching does not
    // change which views it can find.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated view tree. Every listed view is required. The
   * first one missing stops the lookups and throws, so a returned binding never holds a null
   * field.
   */
  @NonNull
  public static DonationRegisterFormBinding bind(@NonNull View rootView) {
    // The id variable is declared outside the labeled block so that after any break it still holds
    // the ID whose lookup failed. The error path below reads it to name the missing view.
    int id;
    // A break out of this labeled block means a required view was not found. Control then skips
    // the return and falls through to the throw after the block. The lookups run strictly in
    // order, so only the first missing view is reported, even if several are absent.
    missingId: {
      // Lookups and constructor arguments follow the alphabetical order of the layout IDs, not of
      // the field names. That is why idCardMenu sits between the edt and iv groups. Keep both
      // lists in the same order when adding a view, because the constructor takes everything
      // positionally.
      id = R.id.bookBankMenu;
      // The cast happens before the null check. If a view with this ID exists but has another
      // type, a ClassCastException is thrown here instead of the missing-view message. A null
      // result casts without error and is caught on the next line.
      ConstraintLayout bookBankMenu = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (bookBankMenu == null) {
        break missingId;
      }

      // Field names differ from the layout IDs. clBankName becomes bankNameLayout, edtBankBranch
      // becomes bankBranchInput, and ivBookBank becomes bookBankImage. Search the layout by the ID
      // on this line, not by the field name.
      id = R.id.clBankName;
      ConstraintLayout bankNameLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (bankNameLayout == null) {
        break missingId;
      }

      id = R.id.clBirthdate;
      ConstraintLayout birthdateLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (birthdateLayout == null) {
        break missingId;
      }

      id = R.id.clContactDistrict;
      ConstraintLayout contactDistrictLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (contactDistrictLayout == null) {
        break missingId;
      }

      id = R.id.clContactProvince;
      ConstraintLayout contactProvinceLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (contactProvinceLayout == null) {
        break missingId;
      }

      id = R.id.clContactSubDistrict;
      ConstraintLayout contactSubDistrictLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (contactSubDistrictLayout == null) {
        break missingId;
      }

      id = R.id.clDistrict;
      ConstraintLayout districtLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.clIdCardExpire;
      ConstraintLayout idCardExpireLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (idCardExpireLayout == null) {
        break missingId;
      }

      id = R.id.clProvince;
      ConstraintLayout provinceLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (provinceLayout == null) {
        break missingId;
      }

      id = R.id.clSubDistrict;
      ConstraintLayout subDistrictLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (subDistrictLayout == null) {
        break missingId;
      }

      id = R.id.clSummary;
      ConstraintLayout summaryLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.contactInfoMenu;
      ConstraintLayout contactInfoMenu = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (contactInfoMenu == null) {
        break missingId;
      }

      id = R.id.edtBankBranch;
      EditText bankBranchInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (bankBranchInput == null) {
        break missingId;
      }

      id = R.id.edtBankBranchNumber;
      EditText bankBranchNumberInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (bankBranchNumberInput == null) {
        break missingId;
      }

      id = R.id.edtBankName;
      EditText bankNameInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (bankNameInput == null) {
        break missingId;
      }

      id = R.id.edtBankNumber;
      EditText bankNumberInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (bankNumberInput == null) {
        break missingId;
      }

      id = R.id.edtBankOwnerName;
      EditText bankOwnerNameInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (bankOwnerNameInput == null) {
        break missingId;
      }

      id = R.id.edtBirthdate;
      EditText birthdateInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (birthdateInput == null) {
        break missingId;
      }

      id = R.id.edtContactAddress;
      EditText contactAddressInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (contactAddressInput == null) {
        break missingId;
      }

      id = R.id.edtContactDistrict;
      EditText contactDistrictInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (contactDistrictInput == null) {
        break missingId;
      }

      id = R.id.edtContactProvince;
      EditText contactProvinceInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (contactProvinceInput == null) {
        break missingId;
      }

      id = R.id.edtContactSubDistrict;
      EditText contactSubDistrictInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (contactSubDistrictInput == null) {
        break missingId;
      }

      id = R.id.edtDistrict;
      EditText districtInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (districtInput == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText emailInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.edtIdCardAddress;
      EditText idCardAddressInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (idCardAddressInput == null) {
        break missingId;
      }

      id = R.id.edtIdCardExpire;
      EditText idCardExpireInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (idCardExpireInput == null) {
        break missingId;
      }

      id = R.id.edtIdCardNumber;
      EditText idCardNumberInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (idCardNumberInput == null) {
        break missingId;
      }

      id = R.id.edtLastName;
      EditText lastNameInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText nameInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      EditText phoneNumberInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.edtProvince;
      EditText provinceInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (provinceInput == null) {
        break missingId;
      }

      id = R.id.edtSubDistrict;
      EditText subDistrictInput = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (subDistrictInput == null) {
        break missingId;
      }

      id = R.id.idCardMenu;
      ConstraintLayout idCardMenu = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (idCardMenu == null) {
        break missingId;
      }

      id = R.id.ivBookBank;
      ImageView bookBankImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (bookBankImage == null) {
        break missingId;
      }

      id = R.id.ivBookBankIcon;
      ImageView bookBankIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (bookBankIcon == null) {
        break missingId;
      }

      id = R.id.ivContactIcon;
      ImageView contactIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (contactIcon == null) {
        break missingId;
      }

      id = R.id.ivIdCard;
      ImageView idCardImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (idCardImage == null) {
        break missingId;
      }

      id = R.id.ivIdCardIcon;
      ImageView idCardIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (idCardIcon == null) {
        break missingId;
      }

      id = R.id.llBookBank;
      LinearLayout bookBankLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (bookBankLayout == null) {
        break missingId;
      }

      id = R.id.llContactInfo;
      LinearLayout contactInfoLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLayout == null) {
        break missingId;
      }

      id = R.id.llIdCard;
      LinearLayout idCardLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (idCardLayout == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View because it is wrapped in its own nested binding
      // rather than used directly.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's own presence is checked by this block. Any lookup of its children
      // happens inside ToolbarBinding.bind, outside the missingId path, so a failure there does
      // not produce this class's message.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.tvBackStep2;
      TextView backStep2Text = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (backStep2Text == null) {
        break missingId;
      }

      id = R.id.tvBackStep3;
      TextView backStep3Text = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (backStep3Text == null) {
        break missingId;
      }

      id = R.id.tvBankBranchName;
      TextView bankBranchNameText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (bankBranchNameText == null) {
        break missingId;
      }

      id = R.id.tvBankBranchNumber;
      TextView bankBranchNumberText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (bankBranchNumberText == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView bankNameText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.tvBankNumber;
      TextView bankNumberText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (bankNumberText == null) {
        break missingId;
      }

      id = R.id.tvBirthdate;
      TextView birthdateText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (birthdateText == null) {
        break missingId;
      }

      id = R.id.tvCurrentAddress;
      TextView currentAddressText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (currentAddressText == null) {
        break missingId;
      }

      id = R.id.tvCurrentDistrict;
      TextView currentDistrictText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (currentDistrictText == null) {
        break missingId;
      }

      id = R.id.tvCurrentProvince;
      TextView currentProvinceText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (currentProvinceText == null) {
        break missingId;
      }

      id = R.id.tvCurrentSubDistrict;
      TextView currentSubDistrictText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (currentSubDistrictText == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView districtText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (districtText == null) {
        break missingId;
      }

      // The editText field is a TextView bound to tvEdit, not an input field. Every EditText here
      // has a name ending in Input.
      id = R.id.tvEdit;
      TextView editText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView emailText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvIdCardAddress;
      TextView idCardAddressText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (idCardAddressText == null) {
        break missingId;
      }

      id = R.id.tvIdCardExpire;
      TextView idCardExpireText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (idCardExpireText == null) {
        break missingId;
      }

      id = R.id.tvIdCardNumber;
      TextView idCardNumberText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (idCardNumberText == null) {
        break missingId;
      }

      id = R.id.tvLastName;
      TextView lastNameText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNextStep1;
      TextView nextStep1Text = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (nextStep1Text == null) {
        break missingId;
      }

      id = R.id.tvNextStep2;
      TextView nextStep2Text = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (nextStep2Text == null) {
        break missingId;
      }

      id = R.id.tvNextStep3;
      TextView nextStep3Text = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (nextStep3Text == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView phoneNumberText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView provinceText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (provinceText == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView step1Text = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView step2Text = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView step3Text = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.tvSubDistrict;
      TextView subDistrictText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (subDistrictText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submitText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tvUploadBookBank;
      TextView uploadBookBankText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (uploadBookBankText == null) {
        break missingId;
      }

      id = R.id.tvUploadIdCard;
      TextView uploadIdCardText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (uploadIdCardText == null) {
        break missingId;
      }

      // The root passed in is cast to ConstraintLayout without a check. Binding a view whose top
      // level is another type throws ClassCastException here, after all child lookups have already
      // succeeded.
      return new DonationRegisterFormBinding((ConstraintLayout) rootView, bookBankMenu,
          bankNameLayout, birthdateLayout, contactDistrictLayout, contactProvinceLayout,
          contactSubDistrictLayout, districtLayout, idCardExpireLayout, provinceLayout,
          subDistrictLayout, summaryLayout, contactInfoMenu, bankBranchInput, bankBranchNumberInput,
          bankNameInput, bankNumberInput, bankOwnerNameInput, birthdateInput, contactAddressInput,
          contactDistrictInput, contactProvinceInput, contactSubDistrictInput, districtInput,
          emailInput, idCardAddressInput, idCardExpireInput, idCardNumberInput, lastNameInput,
          nameInput, phoneNumberInput, provinceInput, subDistrictInput, idCardMenu, bookBankImage,
          bookBankIcon, contactIcon, idCardImage, idCardIcon, bookBankLayout, contactInfoLayout,
          idCardLayout, toolbarBinding, backStep2Text, backStep3Text, bankBranchNameText,
          bankBranchNumberText, bankNameText, bankNumberText, birthdateText, currentAddressText,
          currentDistrictText, currentProvinceText, currentSubDistrictText, districtText, editText,
          emailText, idCardAddressText, idCardExpireText, idCardNumberText, lastNameText, nameText,
          nextStep1Text, nextStep2Text, nextStep3Text, phoneNumberText, provinceText, step1Text,
          step2Text, step3Text, subDistrictText, submitText, uploadBookBankText, uploadIdCardText);
    }
    // This line is reached only through a break above, so id always holds a real lookup that
    // returned null. getResourceName turns the int into a readable package:id/entry string. If id
    // were not a resource in this app's tables, it would throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tvSubmit is absent from the layout, the message reads "Missing required view
    // with ID: " followed by a name ending in ":id/tvSubmit". NullPointerException is what callers
    // see for any missing view in this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
