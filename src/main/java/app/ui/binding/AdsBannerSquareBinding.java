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
 * Holds every child view the banner layout must contain; bind throws if any one is absent.
 */
public final class AdsBannerSquareBinding {
  /**
   * Same object as rootContainer, both being the layout's root cast to LinearLayout.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final ConstraintLayout authorMessageLayout;

  @NonNull public final ConstraintLayout heartLayout;

  @NonNull public final ImageView adsReaderImage;

  @NonNull public final ImageView frameImage;

  @NonNull public final ImageView heart1Image;

  @NonNull public final ImageView heart2Image;

  @NonNull public final ImageView heart3Image;

  @NonNull public final ImageView heart4Image;

  @NonNull public final ImageView heart5Image;

  @NonNull public final ImageView profileImage;

  @NonNull public final LinearLayout donateLayout;

  @NonNull public final LinearLayout goToTopLayout;

  @NonNull public final LinearLayout menuLayout;

  @NonNull public final LinearLayout postCommentLayout;

  @NonNull public final LinearLayout shareLayout;

  @NonNull public final LinearLayout rootContainer;

  @NonNull public final TextView authorMessageText;

  @NonNull public final TextView authorNameText;

  @NonNull public final TextView comicDetailText;

  @NonNull public final TextView effect1Text;

  @NonNull public final TextView effect2Text;

  @NonNull public final TextView effect3Text;

  @NonNull public final TextView effect4Text;

  @NonNull public final TextView effect5Text;

  @NonNull public final TextView titleText;

  public AdsBannerSquareBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout authorMessageLayout, @NonNull ConstraintLayout heartLayout,
      @NonNull ImageView adsReaderImage, @NonNull ImageView frameImage,
      @NonNull ImageView heart1Image, @NonNull ImageView heart2Image,
      @NonNull ImageView heart3Image, @NonNull ImageView heart4Image,
      @NonNull ImageView heart5Image, @NonNull ImageView profileImage,
      @NonNull LinearLayout donateLayout, @NonNull LinearLayout goToTopLayout,
      @NonNull LinearLayout menuLayout, @NonNull LinearLayout postCommentLayout,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout rootContainer,
      @NonNull TextView authorMessageText, @NonNull TextView authorNameText,
      @NonNull TextView comicDetailText, @NonNull TextView effect1Text,
      @NonNull TextView effect2Text, @NonNull TextView effect3Text,
      @NonNull TextView effect4Text, @NonNull TextView effect5Text,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.authorMessageLayout = authorMessageLayout;
    this.heartLayout = heartLayout;
    this.adsReaderImage = adsReaderImage;
    this.frameImage = frameImage;
    this.heart1Image = heart1Image;
    this.heart2Image = heart2Image;
    this.heart3Image = heart3Image;
    this.heart4Image = heart4Image;
    this.heart5Image = heart5Image;
    this.profileImage = profileImage;
    this.donateLayout = donateLayout;
    this.goToTopLayout = goToTopLayout;
    this.menuLayout = menuLayout;
    this.postCommentLayout = postCommentLayout;
    this.shareLayout = shareLayout;
    this.rootContainer = rootContainer;
    this.authorMessageText = authorMessageText;
    this.authorNameText = authorNameText;
    this.comicDetailText = comicDetailText;
    this.effect1Text = effect1Text;
    this.effect2Text = effect2Text;
    this.effect3Text = effect3Text;
    this.effect4Text = effect4Text;
    this.effect5Text = effect5Text;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBannerSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always gets the layout root, never the parent.
    View root = inflater.inflate(R.layout.ads_banner_squre_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsBannerSquareBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error after the block names the first one
    // missing.
    int id = R.id.clAuthorMessage;
    // A missing child view breaks out of this block with its id set.
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view; later ids are never
      // checked.
      ConstraintLayout authorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorMessageLayout == null) {
        break missingId;
      }

      id = R.id.clHeart;
      ConstraintLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.ivAdsReader;
      ImageView adsReaderImage = ViewBindings.findChildViewById(rootView, id);
      if (adsReaderImage == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.ivHeart1;
      ImageView heart1Image = ViewBindings.findChildViewById(rootView, id);
      if (heart1Image == null) {
        break missingId;
      }

      id = R.id.ivHeart2;
      ImageView heart2Image = ViewBindings.findChildViewById(rootView, id);
      if (heart2Image == null) {
        break missingId;
      }

      id = R.id.ivHeart3;
      ImageView heart3Image = ViewBindings.findChildViewById(rootView, id);
      if (heart3Image == null) {
        break missingId;
      }

      id = R.id.ivHeart4;
      ImageView heart4Image = ViewBindings.findChildViewById(rootView, id);
      if (heart4Image == null) {
        break missingId;
      }

      id = R.id.ivHeart5;
      ImageView heart5Image = ViewBindings.findChildViewById(rootView, id);
      if (heart5Image == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.llDonate;
      LinearLayout donateLayout = ViewBindings.findChildViewById(rootView, id);
      if (donateLayout == null) {
        break missingId;
      }

      id = R.id.llGoToTop;
      LinearLayout goToTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToTopLayout == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.llPostComment;
      LinearLayout postCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (postCommentLayout == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // The root itself, not a child lookup, so it cannot be missing; a non-LinearLayout root
      // throws ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tvAuthorMessage;
      TextView authorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (authorMessageText == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView authorNameText = ViewBindings.findChildViewById(rootView, id);
      if (authorNameText == null) {
        break missingId;
      }

      id = R.id.tvComicDetail;
      TextView comicDetailText = ViewBindings.findChildViewById(rootView, id);
      if (comicDetailText == null) {
        break missingId;
      }

      id = R.id.tvEffect1;
      TextView effect1Text = ViewBindings.findChildViewById(rootView, id);
      if (effect1Text == null) {
        break missingId;
      }

      id = R.id.tvEffect2;
      TextView effect2Text = ViewBindings.findChildViewById(rootView, id);
      if (effect2Text == null) {
        break missingId;
      }

      id = R.id.tvEffect3;
      TextView effect3Text = ViewBindings.findChildViewById(rootView, id);
      if (effect3Text == null) {
        break missingId;
      }

      id = R.id.tvEffect4;
      TextView effect4Text = ViewBindings.findChildViewById(rootView, id);
      if (effect4Text == null) {
        break missingId;
      }

      id = R.id.tvEffect5;
      TextView effect5Text = ViewBindings.findChildViewById(rootView, id);
      if (effect5Text == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed, leaving every field non-null.
      return new AdsBannerSquareBinding((LinearLayout) rootView, authorMessageLayout, heartLayout,
          adsReaderImage, frameImage, heart1Image, heart2Image, heart3Image, heart4Image, heart5Image,
          profileImage, donateLayout, goToTopLayout, menuLayout, postCommentLayout, shareLayout,
          rootContainer, authorMessageText, authorNameText, comicDetailText, effect1Text, effect2Text,
          effect3Text, effect4Text, effect5Text, titleText);
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
