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
 * Holds fragment_user_summary_donation. Ten children and an included toolbar are required, and the
 * toolbar is bound through ToolbarBinding.
 */
public final class FragmentUserSummaryDonationBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageRatioView cover;

  @NonNull
  public final CircleImageView profile;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final RecyclerView firstRankList;

  @NonNull
  public final RecyclerView topDonationList;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView donate;

  @NonNull
  public final TextView firstRankName;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView seeAll;

  public FragmentUserSummaryDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageRatioView cover, @NonNull CircleImageView profile,
      @NonNull LinearLayout profileLayout, @NonNull RecyclerView firstRankList,
      @NonNull RecyclerView topDonationList, @NonNull ToolbarBinding toolbar,
      @NonNull TextView donate, @NonNull TextView firstRankName, @NonNull TextView index,
      @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.cover = cover;
    this.profile = profile;
    this.profileLayout = profileLayout;
    this.firstRankList = firstRankList;
    this.topDonationList = topDonationList;
    this.toolbar = toolbar;
    this.donate = donate;
    this.firstRankName = firstRankName;
    this.index = index;
    this.seeAll = seeAll;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserSummaryDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so that bind always gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_user_summary_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserSummaryDonationBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageRatioView cover = ViewBindings.findChildViewById(rootView, R.id.ivCover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      // CircleImageView comes from the hdodenhof library. A plain ImageView under ivProfile would
      // fail the generic cast.
      CircleImageView profile = ViewBindings.findChildViewById(rootView, R.id.ivProfile);
      if (profile == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, R.id.llProfile);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.rvFirstRank;
      RecyclerView firstRankList = ViewBindings.findChildViewById(rootView, R.id.rvFirstRank);
      if (firstRankList == null) {
        break missingId;
      }

      // Both RecyclerViews are only found here. Adapters and layout managers must be set elsewhere
      // before the lists show anything.
      id = R.id.rvTopUserDonation;
      RecyclerView topDonationList =
          ViewBindings.findChildViewById(rootView, R.id.rvTopUserDonation);
      if (topDonationList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id is looked up as a descendant, and its include root is passed on to
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Failures inside ToolbarBinding.bind propagate as they are and bypass the missing-id
      // message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDonate;
      TextView donate = ViewBindings.findChildViewById(rootView, R.id.tvDonate);
      if (donate == null) {
        break missingId;
      }

      id = R.id.tvFirstRankName;
      TextView firstRankName = ViewBindings.findChildViewById(rootView, R.id.tvFirstRankName);
      if (firstRankName == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView index = ViewBindings.findChildViewById(rootView, R.id.tvIndex);
      if (index == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TextView seeAll = ViewBindings.findChildViewById(rootView, R.id.tvSeeAll);
      if (seeAll == null) {
        break missingId;
      }

      // The argument order must match the constructor. The four TextViews are all the same type,
      // so a swap would compile without error.
      return new FragmentUserSummaryDonationBinding((ConstraintLayout) rootView, cover, profile,
          profileLayout, firstRankList, topDonationList, binding_toolbar, donate, firstRankName,
          index, seeAll);
    }
    // Reached only by a break, and id then names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
