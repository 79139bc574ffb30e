package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_all_tutorials; toolbar is a nested ToolbarBinding built from an included
 * layout.
 */
public final class FragmentAllTutorialsBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView tutorialList;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentAllTutorialsBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView tutorialList, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull ToolbarBinding toolbar) {
    this.root = root;
    this.tutorialList = tutorialList;
    this.shimmerContainer = shimmerContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAllTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this layout's root so bind can cast it.
    View root = inflater.inflate(R.layout.fragment_all_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTutorialsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvTutorials;
      RecyclerView tutorialList = ViewBindings.findChildViewById(rootView, id);
      if (tutorialList == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      // The included toolbar is looked up as a plain View because its own binding is built from it
      // next.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the toolbar's own children, so a view missing inside it throws
      // from there rather than from this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentAllTutorialsBinding((ConstraintLayout) rootView, tutorialList,
          shimmerContainer, binding_toolbar);
    }
    // Reached only by a break above, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
