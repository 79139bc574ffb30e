package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the category image and check box of one preference-category list item.
 */
public final class PrefCategoryAdapterLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategory;

  @NonNull
  public final ImageView ivCheckBox;

  public PrefCategoryAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCategory, @NonNull ImageView ivCheckBox) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivCheckBox = ivCheckBox;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefCategoryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a list parent can be passed for layout params alone; attachToParent
    // true would add it immediately.
    View root = inflater.inflate(R.layout.pref_category_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefCategoryAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both views are required; the first missing one is named in the thrown error.
    missingId: {
      id = R.id.ivCategory;
      // ivCategory must be a SimpleDraweeView in the layout, since the lookup result is used with
      // that type.
      SimpleDraweeView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      return new PrefCategoryAdapterLayoutBinding((ConstraintLayout) rootView, ivCategory,
          ivCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
