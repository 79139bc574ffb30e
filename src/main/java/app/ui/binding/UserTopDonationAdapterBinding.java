package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one user_top_donation_adapter_layout row, which contains its own nested RecyclerView.
 */
public final class UserTopDonationAdapterBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final RecyclerView rvTopUserDonation;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  public UserTopDonationAdapterBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView ivProfile, @NonNull RecyclerView rvTopUserDonation,
      @NonNull TextView tvIndex, @NonNull TextView tvName) {
    this.root = root;
    this.ivProfile = ivProfile;
    this.rvTopUserDonation = rvTopUserDonation;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserTopDonationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the row's root. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.user_top_donation_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTopDonationAdapterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivProfile;
      CircleImageView ivProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.rvTopUserDonation;
      RecyclerView rvTopUserDonation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTopUserDonation == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new UserTopDonationAdapterBinding((ConstraintLayout) rootView, ivProfile,
          rvTopUserDonation, tvIndex, tvName);
    }
    // Runs only after a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
