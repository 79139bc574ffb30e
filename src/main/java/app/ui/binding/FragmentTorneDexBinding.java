package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of fragment_read_free. Its root is a NestedScrollView, not a ConstraintLayout.
 */
public final class FragmentTorneDexBinding {
  public final NestedScrollView rootView;

  public final ConstraintLayout clEmpty;

  public final ImageView ivBackground;

  public final ImageView ivEmpty;

  public final LinearLayout llActiveDes;

  public final LinearLayout llBack;

  public final LinearLayout llList;

  public final RecyclerView rvActiveDay;

  public final RecyclerView rvInactiveDay;

  public final TextView tvActiveDay;

  public final TextView tvActiveDes;

  public final TextView tvCountDown;

  public final TextView tvError;

  public final TextView tvInactiveDay;

  public final TextView tvInactiveDes;

  /**
   * Fifteen views in a fixed order. bind passes them positionally, so reordering parameters here
   * needs the same change there.
   */
  public FragmentTorneDexBinding(NestedScrollView rootView, ConstraintLayout clEmpty,
      ImageView ivBackground, ImageView ivEmpty, LinearLayout llActiveDes, LinearLayout llBack,
      LinearLayout llList, RecyclerView rvActiveDay, RecyclerView rvInactiveDay, TextView tvActiveDay,
      TextView tvActiveDes, TextView tvCountDown, TextView tvError, TextView tvInactiveDay,
      TextView tvInactiveDes) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivBackground = ivBackground;
    this.ivEmpty = ivEmpty;
    this.llActiveDes = llActiveDes;
    this.llBack = llBack;
    this.llList = llList;
    this.rvActiveDay = rvActiveDay;
    this.rvInactiveDay = rvInactiveDay;
    this.tvActiveDay = tvActiveDay;
    this.tvActiveDes = tvActiveDes;
    this.tvCountDown = tvCountDown;
    this.tvError = tvError;
    this.tvInactiveDay = tvInactiveDay;
    this.tvInactiveDes = tvInactiveDes;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, then adds the root only when attachToParent is true. A null parent in that
   * case throws.
   */
  public static FragmentTorneDexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_read_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fourteen ids in field order and throws on the first absent one. The root must be a
   * NestedScrollView for the final cast.
   */
  public static FragmentTorneDexBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the first one missing.
    int id;
    missingId: {
      // The field clEmpty is bound from the layout id emptyView. Renaming that id in the layout
      // breaks binding here.
      id = R.id.emptyView;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llActiveDes;
      LinearLayout llActiveDes = ViewBindings.findChildViewById(rootView, id);
      if (llActiveDes == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      // Both day lists must exist as RecyclerViews, even when one of them stays empty at run time.
      id = R.id.rvActiveDay;
      RecyclerView rvActiveDay = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveDay == null) {
        break missingId;
      }

      id = R.id.rvInactiveDay;
      RecyclerView rvInactiveDay = ViewBindings.findChildViewById(rootView, id);
      if (rvInactiveDay == null) {
        break missingId;
      }

      id = R.id.tvActiveDay;
      TextView tvActiveDay = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDay == null) {
        break missingId;
      }

      id = R.id.tvActiveDes;
      TextView tvActiveDes = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDes == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvInactiveDay;
      TextView tvInactiveDay = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveDay == null) {
        break missingId;
      }

      id = R.id.tvInactiveDes;
      TextView tvInactiveDes = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveDes == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. A root of any other type throws
      // ClassCastException.
      return new FragmentTorneDexBinding((NestedScrollView) rootView, clEmpty, ivBackground,
          ivEmpty, llActiveDes, llBack, llList, rvActiveDay, rvInactiveDay, tvActiveDay, tvActiveDes,
          tvCountDown, tvError, tvInactiveDay, tvInactiveDes);
    }
    // Names only the first missing id, so fixing it can reveal the next one on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
