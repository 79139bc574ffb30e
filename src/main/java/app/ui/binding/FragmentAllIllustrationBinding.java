package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_all_illustration. It holds the root ConstraintLayout and its single
 * RecyclerView.
 */
public final class FragmentAllIllustrationBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIllustrations;

  public FragmentAllIllustrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIllustrations) {
    this.rootView = rootView;
    this.rvIllustrations = rvIllustrations;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllIllustrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind() receives the layout's own root. It is added to
    // parent manually only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_illustration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast throws ClassCastException. A missing
   * rvIllustrations gives a NullPointerException that names the id.
   */
  @NonNull
  public static FragmentAllIllustrationBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.rvIllustrations;
      RecyclerView rvIllustrations = ViewBindings.findChildViewById(rootView, id);
      if (rvIllustrations == null) {
        break missingId;
      }

      return new FragmentAllIllustrationBinding((ConstraintLayout) rootView, rvIllustrations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
