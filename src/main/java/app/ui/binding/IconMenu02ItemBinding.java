package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view icon_menu_02_adapter_layout.xml
 */
public final class IconMenu02ItemBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivMenu;

  public IconMenu02ItemBinding(ConstraintLayout rootView, ImageView ivMenu) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IconMenu02ItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.icon_menu_02_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconMenu02ItemBinding bind(View rootView) {
    int id;
    // id is set before the lookup, so if ivMenu is absent the exception names it.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IconMenu02ItemBinding((ConstraintLayout) rootView, ivMenu);
    }
    // Reached only when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
