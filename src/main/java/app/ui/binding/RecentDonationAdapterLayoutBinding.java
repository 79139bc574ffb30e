/*
 * Wraps one inflated recent-donation row so an adapter can reach its eight child views through
 * final fields instead of repeated lookups. inflate builds the row from its layout and hands it to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all are
 * found. The first absent child stops the lookups and is reported by its resource name in a
 * NullPointerException, so a layout that drops or renames an id fails at bind time rather than
 * later at use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for one row of recent donations: donor, chapter, comment, coins and gift.
 */
public final class RecentDonationAdapterLayoutBinding {
  /**
   * The row's root, also returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterText;

  /**
   * Typed as a plain View rather than a TextView or ImageView, so bind accepts any kind of view
   * under this id.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView timeText;

  /**
   * Private: instances come only from bind, after every child view has been found.
   */
  private RecentDonationAdapterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      chapterText, @NonNull View clickView, @NonNull TextView coinsText, @NonNull TextView
      commentText, @NonNull ImageView giftImage, @NonNull TextView nameText, @NonNull ImageView
      profileImage, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.chapterText = chapterText;
    this.clickView = clickView;
    this.coinsText = coinsText;
    this.commentText = commentText;
    this.giftImage = giftImage;
    this.nameText = nameText;
    this.profileImage = profileImage;
    this.timeText = timeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentDonationAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets the parent's layout params, while attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.recent_donation_adapter_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentDonationAdapterLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found is named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the exception below, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.chapterText;
      TextView chapterText = ViewBindings.findChildViewById(rootView, id);
      if (chapterText == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.coinsText;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than earlier.
      return new RecentDonationAdapterLayoutBinding((ConstraintLayout) rootView, chapterText,
          clickView, coinsText, commentText, giftImage, nameText, profileImage, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
