package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

public final class DownloaderFragmentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChapters;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * toolbar is a nested binding built from an included layout, not a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vProgress;

  public DownloaderFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView iv1, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChapters, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvError, @NonNull TextView tvSubmit,
      @NonNull View vProgress) {
    this.root = root;
    this.emptyView = emptyView;
    this.iv1 = iv1;
    this.progressBar = progressBar;
    this.rvChapters = rvChapters;
    this.shimmerContainer = shimmerContainer;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvSubmit = tvSubmit;
    this.vProgress = vProgress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_downloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloaderFragmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyView;
      ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChapters;
      RecyclerView rvChapters = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChapters == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because ToolbarBinding.bind does its own typing.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If the included layout lacks a view,
      // its own exception propagates before tvError is checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vProgress;
      // vProgress is kept as a plain View, so any view type with this id is accepted.
      View vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new DownloaderFragmentBinding((ConstraintLayout) rootView, emptyView, iv1, progressBar,
          rvChapters, shimmerContainer, binding_toolbar, tvError, tvSubmit, vProgress);
    }
    // Runs only after a break, so id names the first missing view of this layout, not of the
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
