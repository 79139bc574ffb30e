package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for one achievement row; iconImage must be a SimpleDraweeView in the layout.
 */
public final class AchievementAdapterLayoutBinding {
    public final ConstraintLayout root;

    public final SimpleDraweeView iconImage;

    public final LinearLayout descriptionLayout;

    public final TextView descriptionText;

    public final TextView expireText;

    public final TextView submitText;

    public final TextView titleText;

    public AchievementAdapterLayoutBinding(ConstraintLayout root, SimpleDraweeView iconImage,
            LinearLayout descriptionLayout, TextView descriptionText, TextView expireText,
            TextView submitText, TextView titleText) {
        this.root = root;
        this.iconImage = iconImage;
        this.descriptionLayout = descriptionLayout;
        this.descriptionText = descriptionText;
        this.expireText = expireText;
        this.submitText = submitText;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The row is inflated detached, so for list items attachToParent is normally false and the
     * list attaches it.
     */
    public static AchievementAdapterLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.achievement_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup must succeed in turn; the first null lookup skips to the error with its id still
     * set.
     */
    public static AchievementAdapterLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivIcon;
            SimpleDraweeView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.llDes;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvExpire;
            TextView expireText = ViewBindings.findChildViewById(rootView, id);
            if (expireText == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to work.
            return new AchievementAdapterLayoutBinding((ConstraintLayout) rootView, iconImage,
                    descriptionLayout, descriptionText, expireText, submitText, titleText);
        }
        // Only the first missing id is named in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
