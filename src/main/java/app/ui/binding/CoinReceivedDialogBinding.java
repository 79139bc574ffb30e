package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the coin_received_dialog layout. bind() looks up every field and only
 * constructs the binding once all of them are found, so no field is ever null.
 */
public final class CoinReceivedDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    public CoinReceivedDialogBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView ivProfile, @NonNull final TextView tvClose, @NonNull final TextView tvMessage, @NonNull final TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivProfile = ivProfile;
        this.tvClose = tvClose;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CoinReceivedDialogBinding bind(@NonNull final View rootView) {
        // id always holds the last ID looked up, so the exception below names the first required
        // view that is missing. The lookup order only decides which missing view gets reported.
        int id = R.id.ivProfile;
        final ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivProfile != null) {
            id = R.id.tvClose;
            final TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvClose != null) {
                id = R.id.tvMessage;
                final TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvMessage != null) {
                    id = R.id.tvTitle;
                    final TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The cast assumes the layout's root element is a ConstraintLayout; any
                        // other root type throws ClassCastException here.
                        return new CoinReceivedDialogBinding((ConstraintLayout) rootView, ivProfile, tvClose, tvMessage, tvTitle);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the numeric ID
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CoinReceivedDialogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CoinReceivedDialogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // The view is inflated unattached, with the parent passed only for its layout params, and
        // is added by hand below. This keeps bind() working on the inflated root itself rather
        // than on the parent.
        final View inflate = layoutInflater.inflate(R.layout.coin_received_dialog, viewGroup, false);
        if (attachToRoot) {
            // If attachToRoot is true, viewGroup must not be null, or this line throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
