package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds typed references to the views of the collection items screen.
 */
public final class FragmentCollectionItemsBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvCollectionItems;

  public FragmentCollectionItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvCollectionItems) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvCollectionItems = rvCollectionItems;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_collection_items, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionItemsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Both views are required; if loading is missing the list is never looked up and the error
    // names loading.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvCollectionItems;
      RecyclerView rvCollectionItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionItems == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new FragmentCollectionItemsBinding((RelativeLayout) rootView, loading,
          rvCollectionItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
