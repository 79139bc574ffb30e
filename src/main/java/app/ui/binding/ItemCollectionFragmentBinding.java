package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

public final class ItemCollectionFragmentBinding {
  /**
   * The root is a NestedScrollView; bind's cast throws for any other root type.
   */
  @NonNull public final NestedScrollView rootView;

  @NonNull public final RecyclerView activitiesList;

  @NonNull public final RecyclerView rewardList;

  @NonNull public final TextView emptyText;

  public ItemCollectionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView activitiesList, @NonNull RecyclerView rewardList,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.activitiesList = activitiesList;
    this.rewardList = rewardList;
    this.emptyText = emptyText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attached below only when asked.
    View root = inflater.inflate(R.layout.fragment_item_collection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error names the first missing child.
    int id = R.id.rvActivities;
    // A missing child view breaks out of this block with its id set.
    missingId: {
      RecyclerView activitiesList = ViewBindings.findChildViewById(rootView, id);
      if (activitiesList == null) {
        break missingId;
      }

      id = R.id.rvReward;
      RecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // All three children are required; reaching here means none were missing.
      return new ItemCollectionFragmentBinding((NestedScrollView) rootView, activitiesList, rewardList,
          emptyText);
    }
    // Only reached through a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
