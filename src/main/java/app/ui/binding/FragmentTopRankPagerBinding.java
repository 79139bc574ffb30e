package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the top rank pager page: a list plus an empty state view, image and error text.
 */
public final class FragmentTopRankPagerBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout emptyView;

    public final ImageView emptyImage;

    public final RecyclerView comicsRecyclerView;

    public final TextView errorText;

    public FragmentTopRankPagerBinding(ConstraintLayout root, ConstraintLayout emptyView,
            ImageView emptyImage, RecyclerView comicsRecyclerView, TextView errorText) {
        this.root = root;
        this.emptyView = emptyView;
        this.emptyImage = emptyImage;
        this.comicsRecyclerView = comicsRecyclerView;
        this.errorText = errorText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentTopRankPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_top_rank_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All four children are required; a layout that leaves out the empty or error views makes this
     * throw rather than return a partial binding.
     */
    public static FragmentTopRankPagerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.ivEmpty;
            ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.rvComics;
            RecyclerView comicsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (comicsRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            return new FragmentTopRankPagerBinding((ConstraintLayout) rootView, emptyView,
                    emptyImage, comicsRecyclerView, errorText);
        }
        // id still holds the lookup that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
