package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of filter_menu_dialog_layout.
 */
public final class FilterMenuDialogBinding {
  public final ConstraintLayout rootView;

  public final CardView mainCard;

  public final ImageView closeImage;

  public final RecyclerView filterMenuList;

  public FilterMenuDialogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView mainCard,
      @NonNull ImageView closeImage, @NonNull RecyclerView filterMenuList) {
    this.rootView = rootView;
    this.mainCard = mainCard;
    this.closeImage = closeImage;
    this.filterMenuList = filterMenuList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_menu_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, whose ID the error below names.
    missingId: {
      id = R.id.cvMain;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rvFilterMenu;
      RecyclerView filterMenuList = ViewBindings.findChildViewById(rootView, id);
      if (filterMenuList == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new FilterMenuDialogBinding((ConstraintLayout) rootView, mainCard, closeImage,
          filterMenuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
