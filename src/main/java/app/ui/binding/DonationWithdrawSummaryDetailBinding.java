package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of donation_withdraw_summary_detail_adapter_layout, including the Barrier br1,
 * which is looked up like any other required child.
 */
public final class DonationWithdrawSummaryDetailBinding {
    public final ConstraintLayout root;

    public final Barrier br1;

    public final ImageView ivCover;

    public final TextView tvDes1;

    public final TextView tvDes2;

    public final TextView tvDes3;

    public final TextView tvIncome;

    public final TextView tvTitle;

    public final TextView tvTotalCoins;

    public final TextView tvTotalGifts;

    public final View vLine;

    public DonationWithdrawSummaryDetailBinding(ConstraintLayout root, Barrier br1,
                                                ImageView ivCover, TextView tvDes1, TextView tvDes2,
                                                TextView tvDes3, TextView tvIncome, TextView tvTitle,
                                                TextView tvTotalCoins, TextView tvTotalGifts,
                                                View vLine) {
        this.root = root;
        this.br1 = br1;
        this.ivCover = ivCover;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
        this.tvDes3 = tvDes3;
        this.tvIncome = tvIncome;
        this.tvTitle = tvTitle;
        this.tvTotalCoins = tvTotalCoins;
        this.tvTotalGifts = tvTotalGifts;
        this.vLine = vLine;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is inflated detached and only added when asked, so bind sees its root;
     * attachToParent true requires a non-null parent.
     */
    public static DonationWithdrawSummaryDetailBinding inflate(LayoutInflater inflater,
                                                               ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.donation_withdraw_summary_detail_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DonationWithdrawSummaryDetailBinding bind(View rootView) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        // Ten lookups stop at the first null; id then names that view for the exception below.
        missingId: {

            id = R.id.br1;
            // br1 must be a Barrier; another element type under this ID would not bind.
            Barrier br1 = ViewBindings.findChildViewById(rootView, id);
            if (br1 == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tvDes1;
            TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = R.id.tvDes2;
            TextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes2 == null) {
                break missingId;
            }

            id = R.id.tvDes3;
            TextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDes3 == null) {
                break missingId;
            }

            id = R.id.tvIncome;
            TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalCoins;
            TextView tvTotalCoins = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCoins == null) {
                break missingId;
            }

            id = R.id.tvTotalGifts;
            TextView tvTotalGifts = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalGifts == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Many TextView parameters sit side by side in the constructor, so a reordering here
            // compiles but binds the wrong views; the root must be a ConstraintLayout.
            return new DonationWithdrawSummaryDetailBinding((ConstraintLayout) rootView, br1,
                    ivCover, tvDes1, tvDes2, tvDes3, tvIncome, tvTitle, tvTotalCoins, tvTotalGifts,
                    vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
