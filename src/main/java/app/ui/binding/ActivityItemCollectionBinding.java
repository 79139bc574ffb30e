package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import java.util.Objects;

/**
 * View binding for activity_item_collection.xml.
 */
public final class ActivityItemCollectionBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for a layout with no child views kept; only the root is held.
   */
  public ActivityItemCollectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params resolve, while false keeps the return value the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_item_collection, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemCollectionBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" rather than at the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new ActivityItemCollectionBinding((ConstraintLayout) rootView);
  }
}
