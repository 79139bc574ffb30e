package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.ui.me.custom.view.CustomTabLayout;

/**
 * Holds the views of fragment_history_star, all fourteen non-null once bind succeeds.
 */
public final class FragmentHistoryStarBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clDes;

  public final ConstraintLayout clHeader;

  public final ImageView ivFrame;

  public final ImageView ivProfile;

  public final ImageView ivStar;

  public final LinearLayout llAccountID;

  public final LinearLayout llTab;

  public final CustomTabLayout starTabLayout;

  public final ViewPager starViewPager;

  public final TextView tvAdd;

  public final TextView tvId;

  public final TextView tvQty;

  public final View vLine;

  public FragmentHistoryStarBinding(ConstraintLayout rootView, ConstraintLayout clDes,
      ConstraintLayout clHeader, ImageView ivFrame, ImageView ivProfile, ImageView ivStar,
      LinearLayout llAccountID, LinearLayout llTab, CustomTabLayout starTabLayout,
      ViewPager starViewPager, TextView tvAdd, TextView tvId, TextView tvQty, View vLine) {
    this.rootView = rootView;
    this.clDes = clDes;
    this.clHeader = clHeader;
    this.ivFrame = ivFrame;
    this.ivProfile = ivProfile;
    this.ivStar = ivStar;
    this.llAccountID = llAccountID;
    this.llTab = llTab;
    this.starTabLayout = starTabLayout;
    this.starViewPager = starViewPager;
    this.tvAdd = tvAdd;
    this.tvId = tvId;
    this.tvQty = tvQty;
    this.vLine = vLine;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching. attachToParent true adds the root to parent, which must then be
   * non-null.
   */
  public static FragmentHistoryStarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and throws naming the first one absent. The root must be a
   * ConstraintLayout.
   */
  public static FragmentHistoryStarBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the first one missing.
    int id;
    missingId: {
      id = R.id.clDes;
      ConstraintLayout clDes = ViewBindings.findChildViewById(rootView, id);
      if (clDes == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.llAccountID;
      LinearLayout llAccountID = ViewBindings.findChildViewById(rootView, id);
      if (llAccountID == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // The view with this id must be a CustomTabLayout. Another type fails on assignment rather
      // than reporting a missing id.
      id = R.id.starTabLayout;
      CustomTabLayout starTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (starTabLayout == null) {
        break missingId;
      }

      id = R.id.starViewPager;
      ViewPager starViewPager = ViewBindings.findChildViewById(rootView, id);
      if (starViewPager == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The layout id is v_line while the field is vLine, so renaming either side alone breaks
      // this lookup.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all thirteen children were found.
      return new FragmentHistoryStarBinding((ConstraintLayout) rootView, clDes, clHeader, ivFrame,
          ivProfile, ivStar, llAccountID, llTab, starTabLayout, starViewPager, tvAdd, tvId, tvQty,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
