package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view edit_preferences_adapter_layout.xml
 */
public final class EditPreferencesItemBinding {
  public final ConstraintLayout rootView;

  public final TextView tvCategoryName;

  public EditPreferencesItemBinding(ConstraintLayout rootView,
      TextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryName = tvCategoryName;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditPreferencesItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added to the parent below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_preferences_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditPreferencesItemBinding bind(View rootView) {
    int id;
    // id is set before the lookup, so if the view is absent the exception below names it.
    missingId: {
      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EditPreferencesItemBinding((ConstraintLayout) rootView, tvCategoryName);
    }
    // Reached only when the lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
