package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_image_quality_settings, with three quality rows (high, medium, low) and an
 * included toolbar.
 */
public final class FragmentImageQualitySettingsBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clHigh;

  public final ConstraintLayout clLow;

  public final ConstraintLayout clMedium;

  public final ImageView ivHigh;

  public final ImageView ivLow;

  public final ImageView ivMedium;

  public final LinearLayout llHigh;

  /**
   * This is a nested binding for an included layout, not a View.
   */
  public final ToolbarBinding toolbar;

  public final View vHigh;

  public final View vMedium;

  public final View vclLow;

  public FragmentImageQualitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHigh, @NonNull ConstraintLayout clLow,
      @NonNull ConstraintLayout clMedium, @NonNull ImageView ivHigh, @NonNull ImageView ivLow,
      @NonNull ImageView ivMedium, @NonNull LinearLayout llHigh, @NonNull ToolbarBinding toolbar,
      @NonNull View vHigh, @NonNull View vMedium, @NonNull View vclLow) {
    this.rootView = rootView;
    this.clHigh = clHigh;
    this.clLow = clLow;
    this.clMedium = clMedium;
    this.ivHigh = ivHigh;
    this.ivLow = ivLow;
    this.ivMedium = ivMedium;
    this.llHigh = llHigh;
    this.toolbar = toolbar;
    this.vHigh = vHigh;
    this.vMedium = vMedium;
    this.vclLow = vclLow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageQualitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only when attachToParent is true. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_image_quality_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageQualitySettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups stop at the first missing view. The final value of id identifies that view in the
    // exception.
    missingId: {
      id = R.id.clHigh;
      ConstraintLayout clHigh = ViewBindings.findChildViewById(rootView, id);
      if (clHigh == null) {
        break missingId;
      }

      id = R.id.clLow;
      ConstraintLayout clLow = ViewBindings.findChildViewById(rootView, id);
      if (clLow == null) {
        break missingId;
      }

      id = R.id.clMedium;
      ConstraintLayout clMedium = ViewBindings.findChildViewById(rootView, id);
      if (clMedium == null) {
        break missingId;
      }

      id = R.id.ivHigh;
      ImageView ivHigh = ViewBindings.findChildViewById(rootView, id);
      if (ivHigh == null) {
        break missingId;
      }

      id = R.id.ivLow;
      ImageView ivLow = ViewBindings.findChildViewById(rootView, id);
      if (ivLow == null) {
        break missingId;
      }

      id = R.id.ivMedium;
      ImageView ivMedium = ViewBindings.findChildViewById(rootView, id);
      if (ivMedium == null) {
        break missingId;
      }

      id = R.id.llHigh;
      LinearLayout llHigh = ViewBindings.findChildViewById(rootView, id);
      if (llHigh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include root is fetched as a plain View and then handed to ToolbarBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If ToolbarBinding.bind fails, it throws its own exception. That failure does not come back
      // through missingId, so the id reported will not be toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.vHigh;
      View vHigh = ViewBindings.findChildViewById(rootView, id);
      if (vHigh == null) {
        break missingId;
      }

      id = R.id.vMedium;
      View vMedium = ViewBindings.findChildViewById(rootView, id);
      if (vMedium == null) {
        break missingId;
      }

      // The id is vclLow, not vLow. The field keeps the same name as the id.
      id = R.id.vclLow;
      View vclLow = ViewBindings.findChildViewById(rootView, id);
      if (vclLow == null) {
        break missingId;
      }

      // The toolbar is passed as its binding, not as the raw View found above.
      return new FragmentImageQualitySettingsBinding((ConstraintLayout) rootView, clHigh, clLow,
          clMedium, ivHigh, ivLow, ivMedium, llHigh, binding_toolbar, vHigh, vMedium, vclLow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
