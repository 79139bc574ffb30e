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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of the challenge fragment layout, including two lists, a toolbar and an
 * empty-state view.
 */
public final class ChallengeFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCompleted;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llStarBalance;

  @NonNull
  public final RecyclerView rvChallengeGroup;

  @NonNull
  public final RecyclerView rvCompletedChallenges;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStarBalance;

  @NonNull
  public final TextView tvTitleChallenge;

  @NonNull
  public final TextView tvTitleCompleted;

  @NonNull
  public final View vLine2;

  public ChallengeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCompleted, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout emptyView, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llStarBalance, @NonNull RecyclerView rvChallengeGroup,
      @NonNull RecyclerView rvCompletedChallenges, @NonNull TextView tvError,
      @NonNull TextView tvStarBalance, @NonNull TextView tvTitleChallenge,
      @NonNull TextView tvTitleCompleted, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clCompleted = clCompleted;
    this.clToolbar = clToolbar;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.llStarBalance = llStarBalance;
    this.rvChallengeGroup = rvChallengeGroup;
    this.rvCompletedChallenges = rvCompletedChallenges;
    this.tvError = tvError;
    this.tvStarBalance = tvStarBalance;
    this.tvTitleChallenge = tvTitleChallenge;
    this.tvTitleCompleted = tvTitleCompleted;
    this.vLine2 = vLine2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers must always say whether to attach.
   */
  @NonNull
  public static ChallengeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_challenge, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out to report the missing ID.
    int id;
    missingId: {
      id = R.id.clCompleted;
      ConstraintLayout clCompleted = ViewBindings.findChildViewById(rootView, id);
      if (clCompleted == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llStarBalance;
      LinearLayout llStarBalance = ViewBindings.findChildViewById(rootView, id);
      if (llStarBalance == null) {
        break missingId;
      }

      id = R.id.rvChallengeGroup;
      RecyclerView rvChallengeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengeGroup == null) {
        break missingId;
      }

      id = R.id.rvCompletedChallenges;
      RecyclerView rvCompletedChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvCompletedChallenges == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvStarBalance;
      TextView tvStarBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvStarBalance == null) {
        break missingId;
      }

      id = R.id.tvTitleChallenge;
      TextView tvTitleChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChallenge == null) {
        break missingId;
      }

      id = R.id.tvTitleCompleted;
      TextView tvTitleCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCompleted == null) {
        break missingId;
      }

      id = R.id.vLine2;
      // Typed as plain View, so any view class with this ID satisfies the lookup.
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails otherwise even when every child was
      // found.
      return new ChallengeFragmentBinding((ConstraintLayout) rootView, clCompleted, clToolbar,
          emptyView, ivBack, ivEmpty, llStarBalance, rvChallengeGroup, rvCompletedChallenges,
          tvError, tvStarBalance, tvTitleChallenge, tvTitleCompleted, vLine2);
    }
    // Reports only the first missing ID in lookup order; fixing it can reveal the next one on the
    // following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
