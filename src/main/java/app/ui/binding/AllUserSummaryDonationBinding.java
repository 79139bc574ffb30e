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
 * Holds the summary list and the included toolbar binding for the donation summary screen.
 */
public final class AllUserSummaryDonationBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView summaryList;

    @NonNull
    public final ToolbarBinding toolbar;

    public AllUserSummaryDonationBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView summaryList, @NonNull ToolbarBinding toolbar) {
        this.root = root;
        this.summaryList = summaryList;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AllUserSummaryDonationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always receives this fragment's root view.
        View root = inflater.inflate(R.layout.fragment_all_user_summary_donation, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllUserSummaryDonationBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // The list is checked before the toolbar; the first missing id is reported.
        missingId: {
            id = R.id.rvSummaryDonation;
            RecyclerView summaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (summaryList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar id points at an included layout, so it is wrapped in its own binding;
            // that bind can throw its own missing-view error.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The root must stay a ConstraintLayout or the cast throws.
            return new AllUserSummaryDonationBinding((ConstraintLayout) rootView, summaryList,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
