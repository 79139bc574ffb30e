package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for activity_code_redeem with a single required child, flCodeRedeem.
 */
public final class ActivityCodeRedeemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flCodeRedeem;

  public ActivityCodeRedeemBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flCodeRedeem) {
    this.root = root;
    this.flCodeRedeem = flCodeRedeem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCodeRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the parent null check in the three-argument form is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code_redeem, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeRedeemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that a null result reports this ID.
      id = R.id.flCodeRedeem;
      FrameLayout flCodeRedeem = ViewBindings.findChildViewById(rootView, id);
      if (flCodeRedeem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityCodeRedeemBinding((ConstraintLayout) rootView, flCodeRedeem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
