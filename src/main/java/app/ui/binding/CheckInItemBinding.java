package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one check-in_item_adapter_layout row: an image, day text, star text and a
 * submit text, under a LinearLayout root.
 */
public final class CheckInItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivItem;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvSubmit;

  public CheckInItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivItem,
      @NonNull TextView tvDay, @NonNull TextView tvStar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvDay = tvDay;
    this.tvStar = tvStar;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.check_in_item_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in field order. The first absent one ends the search and is
   * reported by resource name. A view of the wrong type throws ClassCastException instead.
   */
  @NonNull
  public static CheckInItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivItem;
      SimpleDraweeView ivItem = ((SimpleDraweeView) ViewBindings.findChildViewById(rootView, id));
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ((TextView) ViewBindings.findChildViewById(rootView, id));
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails even after all four
      // children are found.
      return new CheckInItemBinding((LinearLayout) rootView, ivItem, tvDay, tvStar, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
