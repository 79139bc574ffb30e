package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.utils.CustomView.ImageRatioView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the single image view of a lucky draw list item.
 */
public final class LuckyDrawItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageRatioView ivItem;

  public LuckyDrawItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageRatioView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyDrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies the layout params; it is added afterwards
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.lucky_draw_item_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyDrawItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageRatioView ivItem = (ImageRatioView) ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // Reached only after ivItem was found; the root must be a ConstraintLayout or the cast
      // throws.
      return new LuckyDrawItemBinding((ConstraintLayout) rootView, ivItem);
    }
    // Converts the failing id into its resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
