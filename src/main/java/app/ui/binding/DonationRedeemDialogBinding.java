package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of donation_redeem_dialog_layout. Every field is required, and bind() throws
 * rather than return a partial binding.
 */
public final class DonationRedeemDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvDes1;
    @NonNull
    public final TextView tvDes2;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order differs from field order: divider comes last, matching the last lookup in
     * bind().
     */
    public DonationRedeemDialogBinding(@NonNull final ConstraintLayout rootView, @NonNull final CardView cardView, @NonNull final TextView tvCancel, @NonNull final TextView tvDes1, @NonNull final TextView tvDes2, @NonNull final TextView tvSubmit, @NonNull final TextView tvTitle, @NonNull final View divider
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.tvCancel = tvCancel;
        this.tvDes1 = tvDes1;
        this.tvDes2 = tvDes2;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DonationRedeemDialogBinding bind(@NonNull final View rootView) {
        // The cardView field is looked up under R.id.cardView2, not R.id.cardView.
        int id = R.id.cardView2;
        final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.tvCancel;
            final TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tvDes1;
                final TextView tvDes1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvDes1 != null) {
                    id = R.id.tvDes2;
                    final TextView tvDes2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvDes2 != null) {
                        id = R.id.tvSubmit;
                        final TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvSubmit != null) {
                            id = R.id.tvTitle;
                            final TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // The divider field is looked up under R.id.view. Renaming either
                                // ID in the layout must be mirrored here.
                                id = R.id.view;
                                final View viewById = ViewBindings.findChildViewById(rootView, id);
                                if (viewById != null) {
                                    // The cast requires the layout root to be a ConstraintLayout,
                                    // otherwise ClassCastException.
                                    return new DonationRedeemDialogBinding((ConstraintLayout) rootView, cardView, tvCancel, tvDes1, tvDes2, tvSubmit, tvTitle, viewById);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID whose lookup failed, so the message names the first missing view
        // in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DonationRedeemDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DonationRedeemDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // The view is inflated unattached and added below only when asked, so bind() always
        // receives the inflated root. With attachToRoot true and a null viewGroup, addView throws
        // NullPointerException.
        final View inflate = layoutInflater.inflate(R.layout.donation_redeem_dialog_layout, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
