package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of monthly_item_adapter_layout, whose root must be a LinearLayout; bind throws
 * rather than returning a partial binding.
 */
public final class MonthlyItemAdapterBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout clMonthly;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMonthlyDetail;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGifts;

  @NonNull
  public final TextView tvMonthName;

  @NonNull
  public final TextView tvRevenue;

  public MonthlyItemAdapterBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout clMonthly, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMonthlyDetail, @NonNull TextView tvCoins,
      @NonNull TextView tvDescription, @NonNull TextView tvGifts, @NonNull TextView tvMonthName,
      @NonNull TextView tvRevenue) {
    this.root = root;
    this.clMonthly = clMonthly;
    this.ivIcon = ivIcon;
    this.llMonthlyDetail = llMonthlyDetail;
    this.tvCoins = tvCoins;
    this.tvDescription = tvDescription;
    this.tvGifts = tvGifts;
    this.tvMonthName = tvMonthName;
    this.tvRevenue = tvRevenue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MonthlyItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind receives the layout's own root; with true,
    // inflate would return parent instead and the cast in bind would fail.
    View root = inflater.inflate(R.layout.monthly_item_adapter_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null even though it is marked Nullable, or
      // this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthlyItemAdapterBinding bind(@NonNull View rootView) {
    // id always holds the last lookup tried, so a failed lookup leaves the one that was missing
    // for the error message.
    int id;
    // Each lookup breaks out of this block on the first missing child, so later children are never
    // looked up and only one missing ID is reported.
    missingId: {
      id = R.id.clMonthly;
      ConstraintLayout clMonthly = ViewBindings.findChildViewById(rootView, id);
      if (clMonthly == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llMonthlyDetail;
      LinearLayout llMonthlyDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyDetail == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvGifts;
      TextView tvGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvGifts == null) {
        break missingId;
      }

      id = R.id.tvMonthName;
      TextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthName == null) {
        break missingId;
      }

      id = R.id.tvRevenue;
      TextView tvRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvRevenue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here, not the missing-view error.
      return new MonthlyItemAdapterBinding((LinearLayout) rootView, clMonthly, ivIcon,
          llMonthlyDetail, tvCoins, tvDescription, tvGifts, tvMonthName, tvRevenue);
    }
    // Resolved only on failure, giving a readable resource name such as package:id/tvCoins instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
