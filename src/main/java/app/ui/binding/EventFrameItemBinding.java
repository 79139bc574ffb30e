package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for one event frame item whose root is a CardView; it is typically inflated per list row
 * with attachToParent false.
 */
public final class EventFrameItemBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /**
   * vSelected is typed as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View vSelected;

  public EventFrameItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivFrame, @NonNull LinearLayout llDescription, @NonNull TextView tvDes,
      @NonNull TextView tvName, @NonNull View vSelected) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivFrame = ivFrame;
    this.llDescription = llDescription;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.vSelected = vSelected;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching keeps the card's layout params, which a row
    // container generally needs for sizing.
    View root = inflater.inflate(R.layout.event_frame_item_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFrameItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vSelected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // Casting to CardView fails with ClassCastException if the layout's root element changes
      // type.
      return new EventFrameItemBinding((CardView) rootView, ivCoin, ivFrame, llDescription, tvDes,
          tvName, vSelected);
    }
    // Builds the message from the resource entry name, so the id must belong to this app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
