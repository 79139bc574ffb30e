package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds a reference to every child view with an id in continue_reading_dialog_layout, plus the
 * root. All fields are final and set only through the constructor, so after bind() succeeds none
 * of them is null.
 */
public final class ContinueReadingDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDisable;

  @NonNull
  public final ImageView ivRentCoin;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDisable;

  @NonNull
  public final TextView tvRentCoin;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views already found by bind() and only stores them. It checks nothing itself, so
   * calling it directly relies on the caller to pass the right, non-null views.
   */
  public ContinueReadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivDisable, @NonNull ImageView ivRentCoin, @NonNull ImageView ivStar,
      @NonNull LinearLayout llText, @NonNull TextView tvClose, @NonNull TextView tvCoin,
      @NonNull TextView tvDisable, @NonNull TextView tvRentCoin, @NonNull TextView tvSelect,
      @NonNull TextView tvStar, @NonNull TextView tvText3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivDisable = ivDisable;
    this.ivRentCoin = ivRentCoin;
    this.ivStar = ivStar;
    this.llText = llText;
    this.tvClose = tvClose;
    this.tvCoin = tvCoin;
    this.tvDisable = tvDisable;
    this.tvRentCoin = tvRentCoin;
    this.tvSelect = tvSelect;
    this.tvStar = tvStar;
    this.tvText3 = tvText3;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static ContinueReadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params and, when attachToParent is true, as the
   * container the root is added to. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ContinueReadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate() would return the parent instead of
    // the layout's root, and bind() would cast the wrong view.
    View root = inflater.inflate(R.layout.continue_reading_dialog_layout, parent, false);
    // The view is added here, before bind() runs. If binding then throws, the root stays in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. The first one not found stops the search, so
   * only that id appears in the error. The root itself must be a ConstraintLayout, or the cast
   * below throws ClassCastException.
   */
  @NonNull
  public static ContinueReadingDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Leaving this block through break is the only path to the throw. Finding every view returns
    // from inside the block.
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDisable;
      ImageView ivDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivDisable == null) {
        break missingId;
      }

      id = R.id.ivRentCoin;
      ImageView ivRentCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivRentCoin == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDisable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tvRentCoin;
      TextView tvRentCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRentCoin == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ContinueReadingDialogBinding((ConstraintLayout) rootView, ivCoin, ivDisable,
          ivRentCoin, ivStar, llText, tvClose, tvCoin, tvDisable, tvRentCoin, tvSelect, tvStar,
          tvText3, tvTitle);
    }
    // Turns the numeric id into its "package:type/name" form so the message names the view. This
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
