package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for fragment_storage. It holds the storage usage bar and texts, the comics list, the
 * empty and error states, and an included toolbar.
 */
public final class FragmentStorageBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clComics;

  public final ConstraintLayout emptyView;

  public final ImageView iv1;

  /**
   * The id and field use lowercase progressbar and seekbar. The lookups depend on these exact
   * names.
   */
  public final ProgressBar progressbar;

  public final RecyclerView rvComics;

  public final SeekBar seekbar;

  public final ToolbarBinding toolbar;

  public final TextView tvDelete;

  public final TextView tvError;

  public final TextView tvFreeSpace;

  public final TextView tvManagement;

  public final TextView tvQuota;

  public final TextView tvQuotaDes;

  public final TextView tvRemain;

  public final TextView tvTotalSpace;

  public final TextView tvUsage;

  public FragmentStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clComics, @NonNull ConstraintLayout emptyView,
      @NonNull ImageView iv1, @NonNull ProgressBar progressbar, @NonNull RecyclerView rvComics,
      @NonNull SeekBar seekbar, @NonNull ToolbarBinding toolbar, @NonNull TextView tvDelete,
      @NonNull TextView tvError, @NonNull TextView tvFreeSpace, @NonNull TextView tvManagement,
      @NonNull TextView tvQuota, @NonNull TextView tvQuotaDes, @NonNull TextView tvRemain,
      @NonNull TextView tvTotalSpace, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.clComics = clComics;
    this.emptyView = emptyView;
    this.iv1 = iv1;
    this.progressbar = progressbar;
    this.rvComics = rvComics;
    this.seekbar = seekbar;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvError = tvError;
    this.tvFreeSpace = tvFreeSpace;
    this.tvManagement = tvManagement;
    this.tvQuota = tvQuota;
    this.tvQuotaDes = tvQuotaDes;
    this.tvRemain = tvRemain;
    this.tvTotalSpace = tvTotalSpace;
    this.tvUsage = tvUsage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent's params apply, and is added
    // only on request. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Sixteen required views are checked in field order. The first one that returns null jumps
    // past the return, and id is left naming it.
    missingId: {
      id = R.id.clComics;
      ConstraintLayout clComics = ViewBindings.findChildViewById(rootView, id);
      if (clComics == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rvComics;
      RecyclerView rvComics = ViewBindings.findChildViewById(rootView, id);
      if (rvComics == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The toolbar comes from an include. Its root must exist here before its own children are
      // bound.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining lookups. A fault inside the toolbar
      // therefore surfaces before a missing text view further down would.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvFreeSpace;
      TextView tvFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSpace == null) {
        break missingId;
      }

      id = R.id.tvManagement;
      TextView tvManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvManagement == null) {
        break missingId;
      }

      id = R.id.tvQuota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tvQuotaDes;
      TextView tvQuotaDes = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaDes == null) {
        break missingId;
      }

      id = R.id.tvRemain;
      TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tvTotalSpace;
      TextView tvTotalSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpace == null) {
        break missingId;
      }

      id = R.id.tvUsage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      // The argument order must follow the constructor exactly. Most parameters are TextViews, so
      // the compiler will not catch a swap.
      return new FragmentStorageBinding((ConstraintLayout) rootView, clComics, emptyView, iv1,
          progressbar, rvComics, seekbar, binding_toolbar, tvDelete, tvError, tvFreeSpace,
          tvManagement, tvQuota, tvQuotaDes, tvRemain, tvTotalSpace, tvUsage);
    }
    // This line is reached only by break. getResourceName turns the saved id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
