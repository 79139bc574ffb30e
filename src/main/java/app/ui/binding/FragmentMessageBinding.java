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
 * Holds the message list, its pull-to-refresh wrapper and the empty placeholder from
 * fragment_message.
 */
public final class FragmentMessageBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final SwipeRefreshLayout swipeMessages;

  public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvMessages,
      @NonNull SwipeRefreshLayout swipeMessages) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvMessages = rvMessages;
    this.swipeMessages = swipeMessages;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a null parent is fine only while attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // All three views are required; a missing one throws below, naming its ID.
    missingId: {
      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      // swipeMessages is found by ID from the root like the others, so its place in the view tree
      // does not matter to binding.
      id = R.id.swipeMessages;
      SwipeRefreshLayout swipeMessages = ViewBindings.findChildViewById(rootView, id);
      if (swipeMessages == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, llEmpty, rvMessages,
          swipeMessages);
    }
    // The resource name of the failed ID goes into the message to show which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
