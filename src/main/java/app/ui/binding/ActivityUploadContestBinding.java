package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for activity_upload_contest, which exposes only its ConstraintLayout root and no
 * children.
 */
public final class ActivityUploadContestBinding {
  public final ConstraintLayout rootView;

  public ActivityUploadContestBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied and nothing is
   * attached.
   */
  public static ActivityUploadContestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUploadContestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root is rejected here by name. A non-ConstraintLayout root throws ClassCastException at
   * the cast.
   */
  public static ActivityUploadContestBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityUploadContestBinding((ConstraintLayout) rootView);
  }
}
