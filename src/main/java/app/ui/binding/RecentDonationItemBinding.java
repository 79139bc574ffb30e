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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of all_writer_recently_donation_adapter_layout. Only the three-argument inflate
 * exists, so callers always choose a parent and whether to attach.
 */
public final class RecentDonationItemBinding {
  public final ConstraintLayout rootView;

  public final ImageView giftImage;

  public final CircleImageView profileImage;

  public final TextView chapterText;

  public final TextView coinsText;

  public final TextView commentText;

  public final TextView nameText;

  public final TextView seeAllText;

  public final TextView timeText;

  public RecentDonationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftImage, @NonNull CircleImageView profileImage,
      @NonNull TextView chapterText, @NonNull TextView coinsText, @NonNull TextView commentText,
      @NonNull TextView nameText, @NonNull TextView seeAllText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.profileImage = profileImage;
    this.chapterText = chapterText;
    this.coinsText = coinsText;
    this.commentText = commentText;
    this.nameText = nameText;
    this.seeAllText = seeAllText;
    this.timeText = timeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentDonationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.all_writer_recently_donation_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentDonationItemBinding bind(@NonNull View rootView) {
    int id;
    // Checked in this order, and the first missing view is the one reported.
    missingId: {
      id = R.id.ivGift;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // The view must be a CircleImageView, or the cast at this assignment fails.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.tvChapter;
      TextView chapterText = ViewBindings.findChildViewById(rootView, id);
      if (chapterText == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView coinsText = ViewBindings.findChildViewById(rootView, id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView seeAllText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RecentDonationItemBinding((ConstraintLayout) rootView, giftImage, profileImage,
          chapterText, coinsText, commentText, nameText, seeAllText, timeText);
    }
    // Reached only by a break; id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
