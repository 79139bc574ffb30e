package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds typed references to the views of one gift category item.
 */
public final class GiftCategoryAdapterLayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivGiftCategory;

  @NonNull
  public final View vActive;

  @NonNull
  public final View vInactive;

  public GiftCategoryAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivGiftCategory, @NonNull View vActive,
      @NonNull View vInactive) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivGiftCategory = ivGiftCategory;
    this.vActive = vActive;
    this.vInactive = vInactive;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCategoryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.gift_category_adapter_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCategoryAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    missingId: {
      // The layout field is the root itself, not a child, so it needs no lookup and cannot be
      // missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivGiftCategory;
      ImageView ivGiftCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCategory == null) {
        break missingId;
      }

      id = R.id.vActive;
      View vActive = ViewBindings.findChildViewById(rootView, id);
      if (vActive == null) {
        break missingId;
      }

      id = R.id.vInactive;
      View vInactive = ViewBindings.findChildViewById(rootView, id);
      if (vInactive == null) {
        break missingId;
      }

      // layout and rootView refer to the same ConstraintLayout object.
      return new GiftCategoryAdapterLayoutBinding((ConstraintLayout) rootView, layout,
          ivGiftCategory, vActive, vInactive);
    }
    // Only reached by a break, so id is always one of the three child ids, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
