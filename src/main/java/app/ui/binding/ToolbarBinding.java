package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binds an included toolbar layout; it has no inflate or getRoot, so it is only built from a view
 * found inside another layout.
 */
public final class ToolbarBinding {
    public final ImageView back;
    public final ConstraintLayout rootView;
    public final TextView tvMainTitle;
    public final View viewSeparate;

    public ToolbarBinding(ConstraintLayout rootView, ImageView back, TextView tvMainTitle,
            View viewSeparate) {
        this.rootView = rootView;
        this.back = back;
        this.tvMainTitle = tvMainTitle;
        this.viewSeparate = viewSeparate;
    }

    /**
     * Throws NullPointerException naming the first missing child, in order back, tvMainTitle,
     * viewSeparate.
     */
    public static ToolbarBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.tvMainTitle;
            TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            id = R.id.viewSeparate;
            View viewSeparate = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparate == null) {
                break missingId;
            }

            // The included root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ToolbarBinding((ConstraintLayout) rootView, back, tvMainTitle, viewSeparate);
        }
        // Only reached via break, with id set to the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
