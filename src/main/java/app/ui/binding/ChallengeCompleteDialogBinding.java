package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the challenge complete dialog: card, image, texts, footer and two separator
 * lines.
 */
public final class ChallengeCompleteDialogBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView mainCard;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView goText;

    @NonNull
    public final TextView starReceivedText;

    @NonNull
    public final View firstLine;

    @NonNull
    public final View secondLine;

    public ChallengeCompleteDialogBinding(@NonNull ConstraintLayout root,
            @NonNull CardView mainCard, @NonNull ImageView image, @NonNull LinearLayout footer,
            @NonNull TextView closeText, @NonNull TextView descriptionText,
            @NonNull TextView goText, @NonNull TextView starReceivedText, @NonNull View firstLine,
            @NonNull View secondLine) {
        this.root = root;
        this.mainCard = mainCard;
        this.image = image;
        this.footer = footer;
        this.closeText = closeText;
        this.descriptionText = descriptionText;
        this.goText = goText;
        this.starReceivedText = starReceivedText;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChallengeCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root layout params from XML are ignored and the caller attaches the
        // view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChallengeCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached so bind sees the dialog root.
        View root = inflater.inflate(R.layout.challenge_complete_dialog_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallengeCompleteDialogBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Lookups stop at the first missing id, in the order below, and that id alone is reported.
        missingId: {
            id = R.id.cvMain;
            CardView mainCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (mainCard == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.llFooter;
            LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView closeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvGo;
            TextView goText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goText == null) {
                break missingId;
            }

            id = R.id.tvStarReceived;
            TextView starReceivedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (starReceivedText == null) {
                break missingId;
            }

            // Both line views are typed as plain View, so only their presence is checked.
            id = R.id.vLine1;
            View firstLine = ViewBindings.findChildViewById(rootView, id);
            if (firstLine == null) {
                break missingId;
            }

            id = R.id.vLine2;
            View secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }

            // The root must stay a ConstraintLayout or this cast throws ClassCastException.
            return new ChallengeCompleteDialogBinding((ConstraintLayout) rootView, mainCard, image,
                    footer, closeText, descriptionText, goText, starReceivedText, firstLine,
                    secondLine);
        }
        // Resource name of the failing id, used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
