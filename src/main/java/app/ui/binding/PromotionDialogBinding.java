package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds all sixteen views of promotion_dialog_layout; every one is required and none may be null
 * after bind.
 */
public final class PromotionDialogBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView challengeText;

  @NonNull
  public final TextView coinBalanceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView seeMoreText;

  @NonNull
  public final TextView starAmountText;

  @NonNull
  public final TextView starBalanceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topUpText;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  public PromotionDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CardView mainCard,
      @NonNull ImageView closeIcon,
      @NonNull ImageView coinIcon,
      @NonNull ImageView profileImage,
      @NonNull LinearLayout footerLayout,
      @NonNull TextView challengeText,
      @NonNull TextView coinBalanceText,
      @NonNull TextView descriptionText,
      @NonNull TextView seeMoreText,
      @NonNull TextView starAmountText,
      @NonNull TextView starBalanceText,
      @NonNull TextView titleText,
      @NonNull TextView topUpText,
      @NonNull View line1,
      @NonNull View line2) {
    this.rootView = rootView;
    this.mainCard = mainCard;
    this.closeIcon = closeIcon;
    this.coinIcon = coinIcon;
    this.profileImage = profileImage;
    this.footerLayout = footerLayout;
    this.challengeText = challengeText;
    this.coinBalanceText = coinBalanceText;
    this.descriptionText = descriptionText;
    this.seeMoreText = seeMoreText;
    this.starAmountText = starAmountText;
    this.starBalanceText = starBalanceText;
    this.titleText = titleText;
    this.topUpText = topUpText;
    this.line1 = line1;
    this.line2 = line2;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Builds the layout without a parent for use as dialog content; the root's own layout params are
   * not applied until it is added to a container.
   */
  @NonNull
  public static PromotionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params unless attachToParent adds it
    // below.
    View view = inflater.inflate(R.layout.promotion_dialog_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PromotionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in a fixed order, each storing its id first; the first view not found
    // breaks out, so only that id is reported even if others are also absent.
    missingId: {
      id = R.id.cvMain;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.tvChallenge;
      TextView challengeText = ViewBindings.findChildViewById(rootView, id);
      if (challengeText == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      TextView coinBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.tvStarAmount;
      TextView starAmountText = ViewBindings.findChildViewById(rootView, id);
      if (starAmountText == null) {
        break missingId;
      }

      id = R.id.tvStarBalance;
      TextView starBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (starBalanceText == null) {
        break missingId;
      }

      // The tvTitle id is also used in RewardDialogBinding; each binding searches only under its
      // own root, so the shared name does not clash.
      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      TextView topUpText = ViewBindings.findChildViewById(rootView, id);
      if (topUpText == null) {
        break missingId;
      }

      // vLine1 and vLine2 are plain Views, so any view type in the layout satisfies these lookups.
      id = R.id.vLine1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The constructor argument order must match its parameter list; several neighbours share the
      // TextView type, so a swap would still compile.
      return new PromotionDialogBinding((ConstraintLayout) rootView, mainCard, closeIcon, coinIcon,
          profileImage, footerLayout, challengeText, coinBalanceText, descriptionText, seeMoreText,
          starAmountText, starBalanceText, titleText, topUpText, line1, line2);
    }
    // getResourceName turns the leftover id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
