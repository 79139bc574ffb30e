package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the star expire dialog layout, with six required child views.
 */
public final class StarExpireDialogBinding {
    public final ConstraintLayout root;

    public final ImageView profileImage;

    public final TextView closeText;

    public final TextView dateText;

    public final TextView messageText;

    public final TextView starBalanceText;

    public final TextView titleText;

    public StarExpireDialogBinding(ConstraintLayout root, ImageView profileImage,
            TextView closeText, TextView dateText, TextView messageText, TextView starBalanceText,
            TextView titleText) {
        this.root = root;
        this.profileImage = profileImage;
        this.closeText = closeText;
        this.dateText = dateText;
        this.messageText = messageText;
        this.starBalanceText = starBalanceText;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Builds the view with no parent, as a dialog content view needs.
     */
    public static StarExpireDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    public static StarExpireDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.star_expire_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in the listed order and the first absent one ends the lookup with an
     * exception.
     */
    public static StarExpireDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivProfile;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView closeText = ViewBindings.findChildViewById(rootView, id);
            if (closeText == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.tvStarBalance;
            TextView starBalanceText = ViewBindings.findChildViewById(rootView, id);
            if (starBalanceText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new StarExpireDialogBinding((ConstraintLayout) rootView, profileImage,
                    closeText, dateText, messageText, starBalanceText, titleText);
        }
        // The thrown message holds the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
