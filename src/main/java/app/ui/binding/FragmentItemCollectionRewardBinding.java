package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_item_collection_collect_reward, which holds only the reward list.
 */
public final class FragmentItemCollectionRewardBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvReward;

  public FragmentItemCollectionRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvReward) {
    this.rootView = rootView;
    this.rvReward = rvReward;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemCollectionRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is what gets bound.
    View root = inflater.inflate(R.layout.fragment_item_collection_collect_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemCollectionRewardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing rvReward skips the constructor and ends in the exception below.
    missingId: {
      id = R.id.rvReward;
      RecyclerView rvReward = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      return new FragmentItemCollectionRewardBinding((ConstraintLayout) rootView, rvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
