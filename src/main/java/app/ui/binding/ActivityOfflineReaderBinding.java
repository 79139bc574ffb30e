package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds activity_offline_reader. Only its ConstraintLayout root is bound, so there are no children
 * to check.
 */
public final class ActivityOfflineReaderBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityOfflineReaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which suits an activity that sets the root as
    // its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offline_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineReaderBinding bind(@NonNull View rootView) {
    // Throws with the parameter name, because no other lookup could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOfflineReaderBinding((ConstraintLayout) rootView);
  }
}
