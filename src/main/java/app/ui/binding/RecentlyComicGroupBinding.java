package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.recently_comic_group, all looked up under the given root.
 */
public final class RecentlyComicGroupBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final ImageView ivSeeHistory;

    public final RecyclerView recyclerView;

    public final LinearLayout titleLayout;

    public final TextView tvTitle;

    public RecentlyComicGroupBinding(
            @NonNull ConstraintLayout rootView,
            ImageView ivSeeHistory,
            RecyclerView recyclerView,
            LinearLayout titleLayout,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.ivSeeHistory = ivSeeHistory;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RecentlyComicGroupBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is always inflated detached and only then added, so bind receives the layout's
        // own root rather than the parent.
        View root = inflater.inflate(R.layout.recently_comic_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentlyComicGroupBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named.
        int id;
        // Views are checked in field order; when several are missing, only the first one reached
        // is named in the exception.
        missingId: {
            id = R.id.ivSeeHistory;
            ImageView ivSeeHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeeHistory == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast without a check, so the layout's top element must stay a
            // ConstraintLayout.
            return new RecentlyComicGroupBinding((ConstraintLayout) rootView, ivSeeHistory,
                    recyclerView, titleLayout, tvTitle);
        }
        // getResourceName gives the package-qualified name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
