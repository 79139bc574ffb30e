package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for failure_dialog, with a profile image, a title, a message and a close label. All of
 * them are required.
 */
public final class FailureDialogBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivProfile;

  public final TextView tvClose;

  public final TextView tvMessage;

  public final TextView tvTitle;

  public FailureDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProfile,
      @NonNull TextView tvClose, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvClose = tvClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only when asked. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.failure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups follow the order of the fields. A layout missing several of them reports only the
    // first one missing.
    missingId: {
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new FailureDialogBinding((ConstraintLayout) rootView, ivProfile, tvClose, tvMessage,
          tvTitle);
    }
    // getResourceName throws if id is not a valid resource, so the message relies on id coming
    // from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
