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
 * Holds the views of fragment_lucky_draw_child; all five children are required, none optional.
 */
public final class LuckyDrawChildBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout emptyView;
    public final ImageView ivEmpty;
    public final ImageView ivLoading;
    public final RecyclerView rvItemList;
    public final TextView tvError;

    public LuckyDrawChildBinding(ConstraintLayout rootView, ConstraintLayout emptyView,
            ImageView ivEmpty, ImageView ivLoading, RecyclerView rvItemList, TextView tvError) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.ivEmpty = ivEmpty;
        this.ivLoading = ivLoading;
        this.rvItemList = rvItemList;
        this.tvError = tvError;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException on the first missing child, in order emptyView, ivEmpty,
     * ivLoading, rvItemList, tvError.
     */
    public static LuckyDrawChildBinding bind(View rootView) {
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

            id = R.id.ivLoading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.rvItemList;
            RecyclerView rvItemList = ViewBindings.findChildViewById(rootView, id);
            if (rvItemList == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so it has no id check and a wrong root type
            // throws ClassCastException.
            return new LuckyDrawChildBinding((ConstraintLayout) rootView, emptyView, ivEmpty,
                    ivLoading, rvItemList, tvError);
        }
        // id is the one whose lookup returned null when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates detached, adds to parent only when attachToParent is true, then binds.
     */
    public static LuckyDrawChildBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lucky_draw_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
