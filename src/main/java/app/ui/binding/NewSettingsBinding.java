package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of the settings screen layout, looked up once by id so callers reach them
 * through fields. Every field is required: bind throws before construction if any one is absent,
 * so no field of a built instance is null.
 */
public final class NewSettingsBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout changeLanguageContainer;

  public final ConstraintLayout changePasswordContainer;

  public final ConstraintLayout contactContainer;

  public final ConstraintLayout contentRateContainer;

  public final ConstraintLayout deleteCacheContainer;

  public final ConstraintLayout editPreferencesContainer;

  public final ConstraintLayout editProfileContainer;

  public final ConstraintLayout imageQualityContainer;

  public final ConstraintLayout logoutContainer;

  public final ConstraintLayout reviewContainer;

  public final ConstraintLayout storageContainer;

  public final LinearLayout changeLanguageRow;

  public final LinearLayout changePasswordRow;

  public final LinearLayout contactRow;

  public final LinearLayout contentRateRow;

  public final LinearLayout deleteCacheRow;

  public final LinearLayout editPreferencesRow;

  public final LinearLayout editProfileRow;

  public final LinearLayout imageQualityRow;

  public final LinearLayout logoutRow;

  public final LinearLayout reviewRow;

  public final LinearLayout storageRow;

  public final LinearLayout versionRow;

  /**
   * Not a view but a nested binding over the included toolbar view, built inside bind from the
   * view found under the toolbar id.
   */
  public final ToolbarBinding toolbarBinding;

  public final TextView versionText;

  public final View changeLanguageDivider;

  public final View changePasswordDivider;

  public final View contactDivider;

  public final View contentRateDivider;

  public final View deleteCacheDivider;

  public final View editPreferencesDivider;

  public final View editProfileDivider;

  public final View imageQualityDivider;

  public final View logoutDivider;

  public final View reviewDivider;

  public final View storageDivider;

  /**
   * Arguments are stored as given, with no checks; only bind guarantees they are non-null and
   * belong to one inflated tree.
   */
  public NewSettingsBinding(ConstraintLayout rootView,
      ConstraintLayout changeLanguageContainer,
      ConstraintLayout changePasswordContainer,
      ConstraintLayout contactContainer,
      ConstraintLayout contentRateContainer,
      ConstraintLayout deleteCacheContainer,
      ConstraintLayout editPreferencesContainer,
      ConstraintLayout editProfileContainer,
      ConstraintLayout imageQualityContainer,
      ConstraintLayout logoutContainer, ConstraintLayout reviewContainer,
      ConstraintLayout storageContainer, LinearLayout changeLanguageRow,
      LinearLayout changePasswordRow, LinearLayout contactRow,
      LinearLayout contentRateRow, LinearLayout deleteCacheRow,
      LinearLayout editPreferencesRow, LinearLayout editProfileRow,
      LinearLayout imageQualityRow, LinearLayout logoutRow,
      LinearLayout reviewRow, LinearLayout storageRow,
      LinearLayout versionRow, ToolbarBinding toolbarBinding,
      TextView versionText, View changeLanguageDivider,
      View changePasswordDivider, View contactDivider,
      View contentRateDivider, View deleteCacheDivider,
      View editPreferencesDivider, View editProfileDivider,
      View imageQualityDivider, View logoutDivider, View reviewDivider,
      View storageDivider) {
    this.rootView = rootView;
    this.changeLanguageContainer = changeLanguageContainer;
    this.changePasswordContainer = changePasswordContainer;
    this.contactContainer = contactContainer;
    this.contentRateContainer = contentRateContainer;
    this.deleteCacheContainer = deleteCacheContainer;
    this.editPreferencesContainer = editPreferencesContainer;
    this.editProfileContainer = editProfileContainer;
    this.imageQualityContainer = imageQualityContainer;
    this.logoutContainer = logoutContainer;
    this.reviewContainer = reviewContainer;
    this.storageContainer = storageContainer;
    this.changeLanguageRow = changeLanguageRow;
    this.changePasswordRow = changePasswordRow;
    this.contactRow = contactRow;
    this.contentRateRow = contentRateRow;
    this.deleteCacheRow = deleteCacheRow;
    this.editPreferencesRow = editPreferencesRow;
    this.editProfileRow = editProfileRow;
    this.imageQualityRow = imageQualityRow;
    this.logoutRow = logoutRow;
    this.reviewRow = reviewRow;
    this.storageRow = storageRow;
    this.versionRow = versionRow;
    this.toolbarBinding = toolbarBinding;
    this.versionText = versionText;
    this.changeLanguageDivider = changeLanguageDivider;
    this.changePasswordDivider = changePasswordDivider;
    this.contactDivider = contactDivider;
    this.contentRateDivider = contentRateDivider;
    this.deleteCacheDivider = deleteCacheDivider;
    this.editPreferencesDivider = editPreferencesDivider;
    this.editProfileDivider = editProfileDivider;
    this.imageQualityDivider = imageQualityDivider;
    this.logoutDivider = logoutDivider;
    this.reviewDivider = reviewDivider;
    this.storageDivider = storageDivider;
  }

  /**
   * Returns the top-level view of the layout, the one to hand to setContentView or to attach to a
   * parent.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container until it is added somewhere.
   */
  public static NewSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  public static NewSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater returns the layout
    // root itself rather than the parent; adding it by hand afterwards keeps the value passed to
    // bind the root of the layout.
    View root = inflater.inflate(R.layout.activity_new_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of activity_new_settings: it is cast to ConstraintLayout at the end,
   * so any other root type throws ClassCastException after all lookups succeed.
   */
  public static NewSettingsBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any failed lookup leaves the labelled block early, with id still holding the id just tried,
    // and falls through to the throw below; only a full set of views reaches the return.
    missingId: {
      id = R.id.clChangeLanguage;
      ConstraintLayout changeLanguageContainer = ViewBindings.findChildViewById(rootView, R.id.clChangeLanguage);
      if (changeLanguageContainer == null) {
        break missingId;
      }

      id = R.id.clChangePassword;
      ConstraintLayout changePasswordContainer = ViewBindings.findChildViewById(rootView, R.id.clChangePassword);
      if (changePasswordContainer == null) {
        break missingId;
      }

      id = R.id.clContact;
      ConstraintLayout contactContainer = ViewBindings.findChildViewById(rootView, R.id.clContact);
      if (contactContainer == null) {
        break missingId;
      }

      id = R.id.clContentRate;
      ConstraintLayout contentRateContainer = ViewBindings.findChildViewById(rootView, R.id.clContentRate);
      if (contentRateContainer == null) {
        break missingId;
      }

      id = R.id.clDeleteCache;
      ConstraintLayout deleteCacheContainer = ViewBindings.findChildViewById(rootView, R.id.clDeleteCache);
      if (deleteCacheContainer == null) {
        break missingId;
      }

      id = R.id.clEditPreferences;
      ConstraintLayout editPreferencesContainer = ViewBindings.findChildViewById(rootView, R.id.clEditPreferences);
      if (editPreferencesContainer == null) {
        break missingId;
      }

      id = R.id.clEditProfile;
      ConstraintLayout editProfileContainer = ViewBindings.findChildViewById(rootView, R.id.clEditProfile);
      if (editProfileContainer == null) {
        break missingId;
      }

      id = R.id.clImageQuality;
      ConstraintLayout imageQualityContainer = ViewBindings.findChildViewById(rootView, R.id.clImageQuality);
      if (imageQualityContainer == null) {
        break missingId;
      }

      id = R.id.clLogout;
      ConstraintLayout logoutContainer = ViewBindings.findChildViewById(rootView, R.id.clLogout);
      if (logoutContainer == null) {
        break missingId;
      }

      id = R.id.clReview;
      ConstraintLayout reviewContainer = ViewBindings.findChildViewById(rootView, R.id.clReview);
      if (reviewContainer == null) {
        break missingId;
      }

      id = R.id.clStorage;
      ConstraintLayout storageContainer = ViewBindings.findChildViewById(rootView, R.id.clStorage);
      if (storageContainer == null) {
        break missingId;
      }

      id = R.id.llChangeLanguage;
      LinearLayout changeLanguageRow = ViewBindings.findChildViewById(rootView, R.id.llChangeLanguage);
      if (changeLanguageRow == null) {
        break missingId;
      }

      id = R.id.llChangePassword;
      LinearLayout changePasswordRow = ViewBindings.findChildViewById(rootView, R.id.llChangePassword);
      if (changePasswordRow == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout contactRow = ViewBindings.findChildViewById(rootView, R.id.llContact);
      if (contactRow == null) {
        break missingId;
      }

      id = R.id.llContentRate;
      LinearLayout contentRateRow = ViewBindings.findChildViewById(rootView, R.id.llContentRate);
      if (contentRateRow == null) {
        break missingId;
      }

      id = R.id.llDeleteCache;
      LinearLayout deleteCacheRow = ViewBindings.findChildViewById(rootView, R.id.llDeleteCache);
      if (deleteCacheRow == null) {
        break missingId;
      }

      id = R.id.llEditPreferences;
      LinearLayout editPreferencesRow = ViewBindings.findChildViewById(rootView, R.id.llEditPreferences);
      if (editPreferencesRow == null) {
        break missingId;
      }

      id = R.id.llEditProfile;
      LinearLayout editProfileRow = ViewBindings.findChildViewById(rootView, R.id.llEditProfile);
      if (editProfileRow == null) {
        break missingId;
      }

      id = R.id.llImageQuality;
      LinearLayout imageQualityRow = ViewBindings.findChildViewById(rootView, R.id.llImageQuality);
      if (imageQualityRow == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout logoutRow = ViewBindings.findChildViewById(rootView, R.id.llLogout);
      if (logoutRow == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout reviewRow = ViewBindings.findChildViewById(rootView, R.id.llReview);
      if (reviewRow == null) {
        break missingId;
      }

      id = R.id.llStorage;
      LinearLayout storageRow = ViewBindings.findChildViewById(rootView, R.id.llStorage);
      if (storageRow == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout versionRow = ViewBindings.findChildViewById(rootView, R.id.llVersion);
      if (versionRow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is bound as its own binding, so a missing child inside it fails in
      // ToolbarBinding.bind, before the lookups that follow here run.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.tvVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, R.id.tvVersion);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.vChangeLanguage;
      View changeLanguageDivider = ViewBindings.findChildViewById(rootView, R.id.vChangeLanguage);
      if (changeLanguageDivider == null) {
        break missingId;
      }

      id = R.id.vChangePassword;
      View changePasswordDivider = ViewBindings.findChildViewById(rootView, R.id.vChangePassword);
      if (changePasswordDivider == null) {
        break missingId;
      }

      id = R.id.vContact;
      View contactDivider = ViewBindings.findChildViewById(rootView, R.id.vContact);
      if (contactDivider == null) {
        break missingId;
      }

      id = R.id.vContentRate;
      View contentRateDivider = ViewBindings.findChildViewById(rootView, R.id.vContentRate);
      if (contentRateDivider == null) {
        break missingId;
      }

      id = R.id.vDeleteCache;
      View deleteCacheDivider = ViewBindings.findChildViewById(rootView, R.id.vDeleteCache);
      if (deleteCacheDivider == null) {
        break missingId;
      }

      id = R.id.vEditPreferences;
      View editPreferencesDivider = ViewBindings.findChildViewById(rootView, R.id.vEditPreferences);
      if (editPreferencesDivider == null) {
        break missingId;
      }

      id = R.id.vEditProfile;
      View editProfileDivider = ViewBindings.findChildViewById(rootView, R.id.vEditProfile);
      if (editProfileDivider == null) {
        break missingId;
      }

      id = R.id.vImageQuality;
      View imageQualityDivider = ViewBindings.findChildViewById(rootView, R.id.vImageQuality);
      if (imageQualityDivider == null) {
        break missingId;
      }

      id = R.id.vLogout;
      View logoutDivider = ViewBindings.findChildViewById(rootView, R.id.vLogout);
      if (logoutDivider == null) {
        break missingId;
      }

      id = R.id.vReview;
      View reviewDivider = ViewBindings.findChildViewById(rootView, R.id.vReview);
      if (reviewDivider == null) {
        break missingId;
      }

      id = R.id.vStorage;
      View storageDivider = ViewBindings.findChildViewById(rootView, R.id.vStorage);
      if (storageDivider == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of the wrong type fails here instead of
      // reporting a missing id.
      return new NewSettingsBinding((ConstraintLayout) rootView, changeLanguageContainer,
          changePasswordContainer, contactContainer, contentRateContainer, deleteCacheContainer,
          editPreferencesContainer, editProfileContainer, imageQualityContainer, logoutContainer,
          reviewContainer, storageContainer, changeLanguageRow, changePasswordRow, contactRow,
          contentRateRow, deleteCacheRow, editPreferencesRow, editProfileRow, imageQualityRow,
          logoutRow, reviewRow, storageRow, versionRow, toolbarBinding, versionText,
          changeLanguageDivider, changePasswordDivider, contactDivider, contentRateDivider,
          deleteCacheDivider, editPreferencesDivider, editProfileDivider, imageQualityDivider,
          logoutDivider, reviewDivider, storageDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is not a resource of this package.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the id name, so a layout and binding
    // that disagree fail at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
