package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the title and red dot views of one tutorial row.
 */
public final class TutorialItemBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView redDotText;

    @NonNull
    public final TextView titleText;

    public TutorialItemBinding(@NonNull ConstraintLayout root, @NonNull TextView redDotText,
            @NonNull TextView titleText) {
        this.root = root;
        this.redDotText = redDotText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TutorialItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind always gets the layout's own root; attachment follows only
        // when asked.
        View root = inflater.inflate(R.layout.tutorial_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialItemBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // The red dot is checked before the title, so if both are missing the error names the red
        // dot id.
        missingId: {
            id = R.id.tvRedDot;
            TextView redDotText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (redDotText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Casting to ConstraintLayout fails if the layout's root element changes type.
            return new TutorialItemBinding((ConstraintLayout) rootView, redDotText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
