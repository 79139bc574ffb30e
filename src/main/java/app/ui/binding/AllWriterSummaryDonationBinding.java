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
 * Wraps the fragment_all_writer_summary_donation layout, whose one required child is
 * rvSummaryDonation.
 */
public final class AllWriterSummaryDonationBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvSummaryDonation;

  public AllWriterSummaryDonationBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvSummaryDonation) {
    this.root = root;
    this.rvSummaryDonation = rvSummaryDonation;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllWriterSummaryDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_all_writer_summary_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllWriterSummaryDonationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvSummaryDonation;
      RecyclerView rvSummaryDonation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSummaryDonation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new AllWriterSummaryDonationBinding((ConstraintLayout) rootView, rvSummaryDonation);
    }
    // Runs only when rvSummaryDonation is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
