package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of special_activity_adapter_layout. The fields are final and set once in the
 * constructor, so a binding always points at the same views.
 */
public final class SpecialActivityAdapterBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivSpecialActivity;

  public SpecialActivityAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSpecialActivity) {
    this.rootView = rootView;
    this.ivSpecialActivity = ivSpecialActivity;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialActivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent's layout params still apply, then adds the
    // view by hand. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.special_activity_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialActivityAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If the lookup finds nothing, this block is left with id still holding that view's id, which
    // the exception message then names.
    missingId: {
      id = R.id.ivSpecialActivity;
      ImageView ivSpecialActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialActivity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SpecialActivityAdapterBinding((ConstraintLayout) rootView, ivSpecialActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
