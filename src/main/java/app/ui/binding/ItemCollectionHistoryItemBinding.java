package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for one history row; the image, amount, date and description views are all required.
 */
public final class ItemCollectionHistoryItemBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView itemImage;

  @NonNull public final LinearLayout amountLayout;

  @NonNull public final TextView amountText;

  @NonNull public final TextView dateText;

  @NonNull public final TextView descriptionText;

  public ItemCollectionHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull LinearLayout amountLayout,
      @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, as a list item must not be added
    // here.
    View root = inflater.inflate(R.layout.item_collection_history_adapter_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionHistoryItemBinding bind(@NonNull View rootView) {
    // id tracks each lookup in turn so the error can name the first missing view.
    int id = R.id.ivItem;
    // A missing child view breaks out of this block with its id set.
    missingId: {
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.llAmount;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a non-LinearLayout root throws
      // ClassCastException.
      return new ItemCollectionHistoryItemBinding((LinearLayout) rootView, itemImage, amountLayout,
          amountText, dateText, descriptionText);
    }
    // id holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
