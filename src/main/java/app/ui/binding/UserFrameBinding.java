package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of fragment_user_frame; same shape as the lucky draw binding but with rvFrame
 * and no loading image.
 */
public final class UserFrameBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout emptyView;
    public final ImageView ivEmpty;
    public final RecyclerView rvFrame;
    public final TextView tvError;

    public UserFrameBinding(ConstraintLayout rootView, ConstraintLayout emptyView,
            ImageView ivEmpty, RecyclerView rvFrame, TextView tvError) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.ivEmpty = ivEmpty;
        this.rvFrame = rvFrame;
        this.tvError = tvError;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first missing id, checked in declaration order.
     */
    public static UserFrameBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.emptyView;
            ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.rvFrame;
            RecyclerView rvFrame = ViewBindings.findChildViewById(rootView, id);
            if (rvFrame == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The root is cast, not looked up; a non-ConstraintLayout root throws
            // ClassCastException.
            return new UserFrameBinding((ConstraintLayout) rootView, emptyView, ivEmpty, rvFrame,
                    tvError);
        }
        // Only reached through a break, so id is the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static UserFrameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
