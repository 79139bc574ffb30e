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
 * Holds the views of fragment_faq, including a nested ToolbarBinding for the included toolbar
 * layout.
 */
public final class FaqBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  public FaqBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView faqList,
      @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.faqList = faqList;
    this.shimmerContainer = shimmerContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for layout params; attaching happens through addView, which needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early on the first missing view, leaving its id for the error
    // message.
    missingId: {
      id = R.id.rvFaq;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound on its own, so a view missing inside it fails in
      // ToolbarBinding.bind rather than here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout or this cast throws.
      return new FaqBinding((ConstraintLayout) rootView, faqList, shimmerContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
