package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.utils.CustomView.ImageRatioView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the writer donation summary fragment, including a nested toolbar binding and
 * custom image views.
 */
public final class WriterSummaryDonationFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageRatioView coverImage;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final RecyclerView topWriterDonationList;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView donateText;

  @NonNull
  public final TextView firstRankCoinsText;

  @NonNull
  public final TextView firstRankDesText;

  @NonNull
  public final TextView firstRankNameText;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView seeAllText;

  public WriterSummaryDonationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageRatioView coverImage, @NonNull CircleImageView profileImage,
      @NonNull LinearLayout profileLayout, @NonNull RecyclerView topWriterDonationList,
      @NonNull ToolbarBinding toolbarBinding, @NonNull TextView donateText,
      @NonNull TextView firstRankCoinsText, @NonNull TextView firstRankDesText,
      @NonNull TextView firstRankNameText, @NonNull TextView indexText,
      @NonNull TextView seeAllText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.topWriterDonationList = topWriterDonationList;
    this.toolbarBinding = toolbarBinding;
    this.donateText = donateText;
    this.firstRankCoinsText = firstRankCoinsText;
    this.firstRankDesText = firstRankDesText;
    this.firstRankNameText = firstRankNameText;
    this.indexText = indexText;
    this.seeAllText = seeAllText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriterSummaryDonationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the same bind path serves both attached and unattached use.
    View root = inflater.inflate(R.layout.fragment_writer_summary_donation, parent, false);
    if (attachToParent) {
      // Throws if asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriterSummaryDonationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to report the missing ID.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageRatioView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.rvTopWriterDonation;
      RecyclerView topWriterDonationList = ViewBindings.findChildViewById(rootView, id);
      if (topWriterDonationList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View so its absence is reported here; the nested bind then checks the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Lookups for the text views below run only after the toolbar binding succeeds, so a toolbar
      // child error hides later missing IDs.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.tvDonate;
      TextView donateText = ViewBindings.findChildViewById(rootView, id);
      if (donateText == null) {
        break missingId;
      }

      id = R.id.tvFirstRankCoins;
      TextView firstRankCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (firstRankCoinsText == null) {
        break missingId;
      }

      id = R.id.tvFirstRankDes;
      TextView firstRankDesText = ViewBindings.findChildViewById(rootView, id);
      if (firstRankDesText == null) {
        break missingId;
      }

      id = R.id.tvFirstRankName;
      TextView firstRankNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstRankNameText == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView seeAllText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if the layout root has another type.
      return new WriterSummaryDonationFragmentBinding((ConstraintLayout) rootView, coverImage,
          profileImage, profileLayout, topWriterDonationList, toolbarBinding, donateText,
          firstRankCoinsText, firstRankDesText, firstRankNameText, indexText, seeAllText);
    }
    // Reports the first missing ID in lookup order only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
