package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * binding class for view add_on_illustrations_adapter_layout.xml
 */
public final class AddOnIllustrationsItemBinding {
  public final ConstraintLayout rootView;

  public final RoundedImageView ivImage;

  public AddOnIllustrationsItemBinding(ConstraintLayout rootView,
      RoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddOnIllustrationsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_on_illustrations_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddOnIllustrationsItemBinding bind(View rootView) {
    int id;
    // id always holds the last ID looked up, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AddOnIllustrationsItemBinding((ConstraintLayout) rootView, ivImage);
    }
    // Reached only when a lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
