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

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Wraps fragment_notification. The empty state, the list and the swipe container are all required.
 */
public final class NotificationFragmentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeNotification;

  public NotificationFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvNotifications,
      @NonNull SwipeRefreshLayout swipeNotification) {
    this.root = root;
    this.llEmpty = llEmpty;
    this.rvNotifications = rvNotifications;
    this.swipeNotification = swipeNotification;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.swipeNotification;
      SwipeRefreshLayout swipeNotification = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeNotification == null) {
        break missingId;
      }

      return new NotificationFragmentBinding((ConstraintLayout) rootView, llEmpty, rvNotifications,
          swipeNotification);
    }
    // Runs only after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
