/*
 * Binds a fragment_discount_coupon_detail tree to a holder. inflate creates the tree and passes
 * its root to bind, which looks up four plain views and one included toolbar that it wraps in a
 * nested ToolbarBinding. Field names differ from the layout ids: descriptionLayout is clDes,
 * comicList is rvComicList, descriptionText is tvDescription and expireText is tvExpire. Renaming
 * a layout id therefore means changing the R.id reference in bind, not the field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Every field is final and filled once, so after bind returns the holder never changes which views
 * it points to.
 */
public final class FragmentDiscountCouponDetailBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout descriptionLayout;

  /**
   * Bound without an adapter or layout manager; the list stays empty until the caller sets both.
   */
  @NonNull public final RecyclerView comicList;

  /**
   * Nested binding for an included layout, built from the child found under the toolbar id.
   */
  @NonNull public final ToolbarBinding toolbar;

  @NonNull public final TextView descriptionText;

  @NonNull public final TextView expireText;

  /**
   * Public, so code that already holds the views and a ToolbarBinding can build the holder
   * directly, skipping the id lookups and their checks.
   */
  public FragmentDiscountCouponDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout descriptionLayout, @NonNull RecyclerView comicList,
      @NonNull ToolbarBinding toolbar, @NonNull TextView descriptionText,
      @NonNull TextView expireText) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.comicList = comicList;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.expireText = expireText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; attached below only on request.
    View root = inflater.inflate(R.layout.fragment_discount_coupon_detail, parent, false);
    if (attachToParent) {
      // Requires parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountCouponDetailBinding bind(@NonNull View rootView) {
    // id records the current lookup so the exception names the first absent view.
    int id = R.id.clDes;
    // A missing child view breaks out of this block with its id set.
    missingId: {
      // id was already set to R.id.clDes at its declaration, so this first lookup needs no
      // separate assignment.
      ConstraintLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.rvComicList;
      RecyclerView comicList = ViewBindings.findChildViewById(rootView, id);
      if (comicList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View first so its presence can be checked before it is handed to
      // ToolbarBinding.bind.
      View _toolbar = ViewBindings.findChildViewById(rootView, id);
      if (_toolbar == null) {
        break missingId;
      }
      // Runs only after the included root was found; ToolbarBinding.bind checks its own children
      // and may throw its own error.
      ToolbarBinding toolbar = ToolbarBinding.bind(_toolbar);

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Example: with the toolbar found but tvExpire absent, the message names tvExpire.
      id = R.id.tvExpire;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      return new FragmentDiscountCouponDetailBinding((ConstraintLayout) rootView, descriptionLayout,
          comicList, toolbar, descriptionText, expireText);
    }
    // id here is the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
