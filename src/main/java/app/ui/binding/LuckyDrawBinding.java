package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of fragment_lucky_draw; bind returns an instance only when all ten children are
 * present, so none of its fields is null.
 */
public final class LuckyDrawBinding {
  public final LinearLayout rootView;

  /**
   * The id under clKey is typed here as a LinearLayout; the binding uses the type of the view in
   * the layout, whatever the id prefix suggests.
   */
  public final LinearLayout keyRow;

  public final CardView historyCard;

  public final ImageView backImage;

  public final ImageView keyImage;

  public final TabLayout tabLayout;

  /**
   * A plain ConstraintLayout under the toolBar id, not a toolbar widget or a nested binding.
   */
  public final ConstraintLayout toolbar;

  public final TextView starBalanceText;

  public final TextView titleText;

  public final ViewPager2 viewPager;

  public final View separator;

  public LuckyDrawBinding(LinearLayout rootView, LinearLayout keyRow,
      CardView historyCard, ImageView backImage, ImageView keyImage,
      TabLayout tabLayout, ConstraintLayout toolbar,
      TextView starBalanceText, TextView titleText,
      ViewPager2 viewPager, View separator) {
    this.rootView = rootView;
    this.keyRow = keyRow;
    this.historyCard = historyCard;
    this.backImage = backImage;
    this.keyImage = keyImage;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.starBalanceText = starBalanceText;
    this.titleText = titleText;
    this.viewPager = viewPager;
    this.separator = separator;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null; inflation never attaches, so bind always
   * gets the layout root itself.
   */
  public static LuckyDrawBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, as it is cast at the end; the first child that cannot be
   * found by id is the one named in the exception.
   */
  public static LuckyDrawBinding bind(View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.clKey;
      LinearLayout keyRow = ViewBindings.findChildViewById(rootView, R.id.clKey);
      if (keyRow == null) {
        break missingId;
      }

      id = R.id.cvHistory;
      CardView historyCard = ViewBindings.findChildViewById(rootView, R.id.cvHistory);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ivKey;
      ImageView keyImage = ViewBindings.findChildViewById(rootView, R.id.ivKey);
      if (keyImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolBar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStarBalance;
      TextView starBalanceText = ViewBindings.findChildViewById(rootView, R.id.tvStarBalance);
      if (starBalanceText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSeparate;
      View separator = ViewBindings.findChildViewById(rootView, R.id.viewSeparate);
      if (separator == null) {
        break missingId;
      }

      return new LuckyDrawBinding((LinearLayout) rootView, keyRow, historyCard, backImage, keyImage,
          tabLayout, toolbar, starBalanceText, titleText, viewPager, separator);
    }
    // Reached only by a break out of the block above, with id holding the id of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
