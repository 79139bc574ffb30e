package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for profile_illustration_adapter_layout; the class name and the layout name differ, so a
 * search by one will not find the other.
 */
public final class IllustrationItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPending;

  @NonNull
  public final ConstraintLayout clReject;

  @NonNull
  public final ImageView ivItem;

  public IllustrationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPending, @NonNull ConstraintLayout clReject,
      @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.clPending = clPending;
    this.clReject = clReject;
    this.ivItem = ivItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IllustrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.profile_illustration_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires clPending, clReject and ivItem under a ConstraintLayout root. The first missing id is
   * reported by name.
   */
  @NonNull
  public static IllustrationItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clPending;
      ConstraintLayout clPending = ViewBindings.findChildViewById(rootView, id);
      if (clPending == null) {
        break missingId;
      }

      id = R.id.clReject;
      ConstraintLayout clReject = ViewBindings.findChildViewById(rootView, id);
      if (clReject == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      return new IllustrationItemBinding((ConstraintLayout) rootView, clPending, clReject, ivItem);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
