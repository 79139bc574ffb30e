package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Wraps the fortune wheel activity layout, whose only bound child is the container frame.
 */
public final class FortuneWheelActivityBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout container;

  public FortuneWheelActivityBinding(ConstraintLayout rootView, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FortuneWheelActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FortuneWheelActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fortune_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only flContainer is required. If it is missing, the exception names that id.
   */
  public static FortuneWheelActivityBinding bind(View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new FortuneWheelActivityBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
