package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the decision dialog: card, title, message, submit and cancel texts, divider
 * and icon.
 */
public final class DecisionDialogBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView card;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView visibilityIcon;

    public DecisionDialogBinding(@NonNull ConstraintLayout root, @NonNull CardView card,
            @NonNull TextView cancelText, @NonNull TextView messageText,
            @NonNull TextView submitText, @NonNull TextView titleText, @NonNull View divider,
            @NonNull ImageView visibilityIcon) {
        this.root = root;
        this.card = card;
        this.cancelText = cancelText;
        this.messageText = messageText;
        this.submitText = submitText;
        this.titleText = titleText;
        this.divider = divider;
        this.visibilityIcon = visibilityIcon;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DecisionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller adds the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DecisionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the dialog layout itself.
        View root = inflater.inflate(R.layout.decision_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DecisionDialogBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Ids are tried in the order below; the first absent one breaks out and is named in the
        // error.
        missingId: {
            id = R.id.cardView2;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView submitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The divider only needs to exist; its type is never checked.
            id = R.id.view;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.visi;
            ImageView visibilityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (visibilityIcon == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to stay a ConstraintLayout.
            return new DecisionDialogBinding((ConstraintLayout) rootView, card, cancelText,
                    messageText, submitText, titleText, divider, visibilityIcon);
        }
        // Turns the failing numeric id into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
