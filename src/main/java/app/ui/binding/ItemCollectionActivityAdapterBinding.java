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
 * Binding for item_collection_activity_adapter_layout. Both the root and llAmount are
 * LinearLayouts.
 */
public final class ItemCollectionActivityAdapterBinding {
  public final LinearLayout rootView;

  public final ImageView ivItem;

  public final LinearLayout llAmount;

  public final TextView tvActivityName;

  public final TextView tvAmount;

  public final TextView tvGo;

  public ItemCollectionActivityAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItem, @NonNull LinearLayout llAmount, @NonNull TextView tvActivityName,
      @NonNull TextView tvAmount, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.llAmount = llAmount;
    this.tvActivityName = tvActivityName;
    this.tvAmount = tvAmount;
    this.tvGo = tvGo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionActivityAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_collection_activity_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionActivityAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in field order, and the first missing view is the one reported.
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // llAmount is a nested LinearLayout, separate from the root, though both share the type.
      id = R.id.llAmount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemCollectionActivityAdapterBinding((LinearLayout) rootView, ivItem, llAmount,
          tvActivityName, tvAmount, tvGo);
    }
    // id holds the view that was not found when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
