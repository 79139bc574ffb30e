package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_tutorial_page; all ten child views, including the included toolbar, must
 * exist or bind throws.
 */
public final class TutorialPageBinding {

  public final ConstraintLayout clFooter;

  public final ImageView ivNext;

  public final ImageView ivPrevious;

  public final ImageView ivTutorial;

  public final ShimmerFrameLayout shimmerContainer;

  public final ToolbarBinding toolbar;

  public final TextView tvDescription;

  public final TextView tvIndicator;

  public final TextView tvReward;

  public final View vLine;

  public final ConstraintLayout root;

  public TutorialPageBinding(ConstraintLayout root, ConstraintLayout clFooter, ImageView ivNext,
      ImageView ivPrevious, ImageView ivTutorial, ShimmerFrameLayout shimmerContainer,
      ToolbarBinding toolbar, TextView tvDescription, TextView tvIndicator, TextView tvReward,
      View vLine) {
    this.root = root;
    this.clFooter = clFooter;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivTutorial = ivTutorial;
    this.shimmerContainer = shimmerContainer;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvIndicator = tvIndicator;
    this.tvReward = tvReward;
    this.vLine = vLine;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static TutorialPageBinding bind(View view) {
    int id;
    // The order of lookups fixes which id is reported when several views are missing: only the
    // first one is named.
    missingId: {
      id = R.id.clFooter;
      ConstraintLayout clFooter = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivTutorial;
      ImageView ivTutorial = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      // ShimmerFrameLayout comes from the Facebook Shimmer library, so the layout must declare
      // that exact class for this cast to hold.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is an included layout, found as a plain View and wrapped by its own binding
      // before later views are checked.
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is kept as a plain View since only its presence and generic View API are needed, so
      // any view type passes.
      View vLine = ViewBindings.findChildViewById(view, id);
      if (vLine == null) {
        break missingId;
      }

      return new TutorialPageBinding((ConstraintLayout) view, clFooter, ivNext, ivPrevious,
          ivTutorial, shimmerContainer, binding_toolbar, tvDescription, tvIndicator, tvReward,
          vLine);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TutorialPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching so that bind sees the layout root rather than the
    // parent it would return otherwise.
    View root = inflater.inflate(R.layout.fragment_tutorial_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
