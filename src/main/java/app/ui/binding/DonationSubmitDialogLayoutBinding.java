package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.donation_submit_dialog_layout; bind either returns all eleven or
 * throws.
 */
public final class DonationSubmitDialogLayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final CardView cardView2;

    public final ImageView ivGift;

    public final LinearLayout llName;

    public final LinearLayout llPrice;

    public final TextView tvAmount;

    public final TextView tvCancel;

    public final TextView tvCoins;

    public final TextView tvGiftName;

    public final TextView tvSubmit;

    public final TextView tvTitle;

    public final View view;

    public DonationSubmitDialogLayoutBinding(
            @NonNull ConstraintLayout rootView,
            CardView cardView2,
            ImageView ivGift,
            LinearLayout llName,
            LinearLayout llPrice,
            TextView tvAmount,
            TextView tvCancel,
            TextView tvCoins,
            TextView tvGiftName,
            TextView tvSubmit,
            TextView tvTitle,
            View view
    ) {
        this.rootView = rootView;
        this.cardView2 = cardView2;
        this.ivGift = ivGift;
        this.llName = llName;
        this.llPrice = llPrice;
        this.tvAmount = tvAmount;
        this.tvCancel = tvCancel;
        this.tvCoins = tvCoins;
        this.tvGiftName = tvGiftName;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @NonNull
    public static DonationSubmitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns a detached root, as used for dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DonationSubmitDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned root is this layout's own view; adding to the parent
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.donation_submit_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DonationSubmitDialogLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named.
        int id;
        // Each lookup sets id before searching, so a break leaves id on the first view not found
        // and the later ones are not checked.
        missingId: {
            id = R.id.cardView2;
            CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView2 == null) {
                break missingId;
            }

            id = R.id.ivGift;
            ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.llName;
            LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.llPrice;
            LinearLayout llPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvCoins;
            TextView tvCoins = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoins == null) {
                break missingId;
            }

            id = R.id.tvGiftName;
            TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            // This view is kept as a plain View, so no cast can fail for it.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast without a check and must stay a ConstraintLayout.
            return new DonationSubmitDialogLayoutBinding((ConstraintLayout) rootView, cardView2,
                    ivGift, llName, llPrice, tvAmount, tvCancel, tvCoins, tvGiftName, tvSubmit,
                    tvTitle, view);
        }
        // getResourceName turns the failing id into its package-qualified name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
