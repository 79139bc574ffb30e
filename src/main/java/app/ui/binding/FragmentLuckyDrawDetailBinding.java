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
import com.melnevex.ookbeecomics.android.utils.CustomView.DraweeRatioView;

/**
 * Binding for fragment_lucky_draw_detail. It keeps the root ConstraintLayout and sixteen required
 * children, all guaranteed non-null after bind().
 */
public final class FragmentLuckyDrawDetailBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Bound as LinearLayout despite the cl prefix. Changing the layout's view type means changing
   * this field, the constructor and bind() together.
   */
  @NonNull
  public final LinearLayout clKey;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The field's static type is DraweeRatioView, so the view with id ivCover must be that class or
   * a subclass.
   */
  @NonNull
  public final DraweeRatioView ivCover;

  @NonNull
  public final ImageView ivKey;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvStarBalance;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view kind with this id satisfies the binding.
   */
  @NonNull
  public final View viewSeparate;

  /**
   * The argument order is fixed by the call in bind(). Several neighbouring parameters are
   * TextViews or ConstraintLayouts, so a reorder would compile but swap views.
   */
  public FragmentLuckyDrawDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull LinearLayout clKey, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheck, @NonNull DraweeRatioView ivCover, @NonNull ImageView ivKey,
      @NonNull LinearLayout llCheckBox, @NonNull ConstraintLayout toolBar,
      @NonNull TextView tvDetail, @NonNull TextView tvEventName, @NonNull TextView tvStarBalance,
      @NonNull TextView tvSubmit, @NonNull TextView tvTerms, @NonNull TextView tvTitle,
      @NonNull View viewSeparate) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.clKey = clKey;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.ivCover = ivCover;
    this.ivKey = ivKey;
    this.llCheckBox = llCheckBox;
    this.toolBar = toolBar;
    this.tvDetail = tvDetail;
    this.tvEventName = tvEventName;
    this.tvStarBalance = tvStarBalance;
    this.tvSubmit = tvSubmit;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.viewSeparate = viewSeparate;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated detached. It is added to parent afterwards only if asked, which
   * then requires parent to be non-null.
   */
  @NonNull
  public static FragmentLuckyDrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lucky_draw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children one by one in order and reports only the first missing id. The root must
   * also be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentLuckyDrawDetailBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.clKey;
      LinearLayout clKey = ViewBindings.findChildViewById(rootView, id);
      if (clKey == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivCover;
      DraweeRatioView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivKey;
      ImageView ivKey = ViewBindings.findChildViewById(rootView, id);
      if (ivKey == null) {
        break missingId;
      }

      id = R.id.llCheckBox;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvStarBalance;
      TextView tvStarBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStarBalance == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      return new FragmentLuckyDrawDetailBinding((ConstraintLayout) rootView, bottomBar, clKey,
          ivBack, ivCheck, ivCover, ivKey, llCheckBox, toolBar, tvDetail, tvEventName, tvStarBalance,
          tvSubmit, tvTerms, tvTitle, viewSeparate);
    }
    // Resolves the failing id to its resource name for the message. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
