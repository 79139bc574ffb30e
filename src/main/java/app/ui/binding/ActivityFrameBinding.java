package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view activity_frame.xml
 */
public final class ActivityFrameBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout flFrame;

  public final ToolbarBinding toolbar;

  public ActivityFrameBinding(ConstraintLayout rootView, FrameLayout flFrame,
      ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.flFrame = flFrame;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static ActivityFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params; attaching is
    // then done explicitly below.
    View root = inflater.inflate(R.layout.activity_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFrameBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before checking, so on a break id names the first view that
    // was not found.
    missingId: {
      id = R.id.flFrame;
      FrameLayout flFrame = ViewBindings.findChildViewById(rootView, id);
      if (flFrame == null) {
        break missingId;
      }


      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound as its own binding; that bind may throw for views missing
      // inside it.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityFrameBinding((ConstraintLayout) rootView, flFrame,
          binding_toolbar);
    }
    // Reached only after a break; getResourceName turns the stored ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
