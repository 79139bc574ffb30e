package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for one writer summary donation row; container is the root view itself, not a child.
 */
public final class AllWriterSummaryDonationAdapterLayoutBinding {
    public final ConstraintLayout root;

    public final CircleImageView profileImage;

    public final ConstraintLayout container;

    public final RecyclerView donationRecyclerView;

    public final TextView coinsText;

    public final TextView indexText;

    public final TextView nameText;

    public final View clickView;

    public AllWriterSummaryDonationAdapterLayoutBinding(ConstraintLayout root,
            CircleImageView profileImage, ConstraintLayout container,
            RecyclerView donationRecyclerView, TextView coinsText, TextView indexText,
            TextView nameText, View clickView) {
        this.root = root;
        this.profileImage = profileImage;
        this.container = container;
        this.donationRecyclerView = donationRecyclerView;
        this.coinsText = coinsText;
        this.indexText = indexText;
        this.nameText = nameText;
        this.clickView = clickView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AllWriterSummaryDonationAdapterLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.all_writer_summary_donation_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first missing id, which the exception below then names.
     */
    public static AllWriterSummaryDonationAdapterLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivProfile;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // The root is reused as container with no lookup, so it can never be the missing id.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.rvTopUserDonation;
            RecyclerView donationRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (donationRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvCoins;
            TextView coinsText = ViewBindings.findChildViewById(rootView, id);
            if (coinsText == null) {
                break missingId;
            }

            id = R.id.tvIndex;
            TextView indexText = ViewBindings.findChildViewById(rootView, id);
            if (indexText == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.viewClick;
            View clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }

            // root and container are the same ConstraintLayout, passed in twice.
            return new AllWriterSummaryDonationAdapterLayoutBinding((ConstraintLayout) rootView,
                    profileImage, container, donationRecyclerView, coinsText, indexText, nameText,
                    clickView);
        }
        // The message carries the resource name of the last id that was tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
