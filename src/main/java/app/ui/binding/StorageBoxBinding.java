package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for the storage list screen; the empty layout, list and refresh container are all
 * required.
 */
public final class StorageBoxBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LinearLayout emptyLayout;

  @NonNull public final RecyclerView storageList;

  @NonNull public final SwipeRefreshLayout swipeRefresh;

  public StorageBoxBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView storageList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.storageList = storageList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_storage_box, parent, false);
    if (attachToParent) {
      // Throws when asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageBoxBinding bind(@NonNull View rootView) {
    // id follows each lookup so the failure message names the first absent view.
    int id = R.id.llEmpty;
    // A missing child view breaks out of this block with its id set.
    missingId: {
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rvStorage;
      RecyclerView storageList = ViewBindings.findChildViewById(rootView, id);
      if (storageList == null) {
        break missingId;
      }

      id = R.id.swipeStorage;
      // Looked up from the root like the list, so the refresh layout must lie within this layout.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new StorageBoxBinding((ConstraintLayout) rootView, emptyLayout, storageList,
          swipeRefresh);
    }
    // id is the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
