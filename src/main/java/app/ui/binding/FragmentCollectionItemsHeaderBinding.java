/*
 * Binds a fragment_collection_items_header tree to a holder with five required children under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind. bind looks up the
 * five ids in field order and throws a NullPointerException naming the first one that is absent.
 * Only a fully found set produces a holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_collection_items_header as the collection screen with its own title bar and grid or
 * list switch reads it.
 */
public final class FragmentCollectionItemsHeaderBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * errorView is typed as plain View, so any widget under that id binds; the other children are
   * checked against their declared widget class.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final ImageView layoutButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller and passes the children in field order.
   */
  private FragmentCollectionItemsHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView
      backButton, @NonNull View errorView, @NonNull ImageView layoutButton, @NonNull RecyclerView
      recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorView = errorView;
    this.layoutButton = layoutButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionItemsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collection_items_header, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionItemsHeaderBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    missingId: {
      id = R.id.backButton;
      // The generic lookup casts to ImageView at this assignment, so a different widget under
      // backButton throws ClassCastException rather than the missing-id message.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      ImageView layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a RelativeLayout.
      return new FragmentCollectionItemsHeaderBinding((RelativeLayout) rootView, backButton, errorView,
          layoutButton, recyclerView, titleText);
    }
    // Example: with only titleText absent, the four earlier lookups succeed and the message names
    // titleText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
