package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

/**
 * Wraps activity_donation_info, which binds no child views, only its root.
 */
public final class DonationInfoBinding {
  @NonNull
  public final ConstraintLayout root;

  public DonationInfoBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DonationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_donation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonationInfoBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so a null root is rejected explicitly with its parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws.
    return new DonationInfoBinding((ConstraintLayout) rootView);
  }
}
