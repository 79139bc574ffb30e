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
 * Holds typed references to the views of one collect reward item.
 */
public final class CollectRewardAdapterLayoutBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubmit;

  public CollectRewardAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivReward, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvReceived, @NonNull TextView tvRemark, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivReward = ivReward;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvReceived = tvReceived;
    this.tvRemark = tvRemark;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectRewardAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.collect_reward_adapter_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectRewardAdapterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Six views are required and checked in field order; the first missing one stops the block
    // with id set to it.
    missingId: {
      id = R.id.ivReward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReceived;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of most other
      // bindings.
      return new CollectRewardAdapterLayoutBinding((LinearLayout) rootView, ivReward, tvDescription,
          tvName, tvReceived, tvRemark, tvSubmit);
    }
    // Only reached via a break, so id is the missing child's resource and getResourceName can
    // resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
