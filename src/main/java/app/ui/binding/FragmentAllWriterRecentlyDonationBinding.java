package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the recently-donation list from fragment_all_writer_recently_donation.
 */
public final class FragmentAllWriterRecentlyDonationBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recentlyDonationList;

  public FragmentAllWriterRecentlyDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recentlyDonationList) {
    this.rootView = rootView;
    this.recentlyDonationList = recentlyDonationList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllWriterRecentlyDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply; attaching happens below only if
    // asked.
    View root = inflater.inflate(R.layout.fragment_all_writer_recently_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllWriterRecentlyDonationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named recentlyDonationList but the layout ID is rvRecentlyDonation; renaming
      // either side needs the other kept in step.
      id = R.id.rvRecentlyDonation;
      RecyclerView recentlyDonationList = ViewBindings.findChildViewById(rootView, id);
      if (recentlyDonationList == null) {
        break missingId;
      }

      return new FragmentAllWriterRecentlyDonationBinding((ConstraintLayout) rootView,
          recentlyDonationList);
    }
    // Reached only when the lookup above found nothing; the name of id tells which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
