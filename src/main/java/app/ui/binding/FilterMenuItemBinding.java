package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for one filter_menu_adapter_layout item, holding the category name text.
 */
public final class FilterMenuItemBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCatName;

  public FilterMenuItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCatName) {
    this.rootView = rootView;
    this.tvCatName = tvCatName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root returned is the item's own ConstraintLayout.
    View root = inflater.inflate(R.layout.filter_menu_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If tvCatName is absent the block is left and a NullPointerException names it.
    missingId: {
      id = R.id.tvCatName;
      TextView tvCatName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      return new FilterMenuItemBinding((ConstraintLayout) rootView, tvCatName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
