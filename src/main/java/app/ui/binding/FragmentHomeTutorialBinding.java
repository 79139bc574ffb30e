package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view fragment_home_tutorial.xml
 */
public final class FragmentHomeTutorialBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivTutor;

  public FragmentHomeTutorialBinding(ConstraintLayout rootView,
      ImageView ivTutor) {
    this.rootView = rootView;
    this.ivTutor = ivTutor;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHomeTutorialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeTutorialBinding bind(View rootView) {
    int id;
    // id is set before the lookup, so if ivTutor is absent the exception names it.
    missingId: {
      id = R.id.ivTutor;
      ImageView ivTutor = ViewBindings.findChildViewById(rootView, id);
      if (ivTutor == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHomeTutorialBinding((ConstraintLayout) rootView, ivTutor);
    }
    // Reached only when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
