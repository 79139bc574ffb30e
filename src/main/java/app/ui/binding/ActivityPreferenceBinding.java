package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for activity_preference; root and container are the same FrameLayout, as the layout has
 * no child lookups.
 */
public final class ActivityPreferenceBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  public ActivityPreferenceBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
    this.root = root;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    // Explicit check because, with no child lookups, nothing else here would reject a null
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root view itself, so both fields refer to one object.
    FrameLayout container = (FrameLayout) rootView;
    return new ActivityPreferenceBinding((FrameLayout) rootView, container);
  }
}
