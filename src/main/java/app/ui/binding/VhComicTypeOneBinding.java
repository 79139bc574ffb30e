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
 * Holds the views of R.layout.vh_comic_type_one.
 */
public final class VhComicTypeOneBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final ImageView ivSeeMore;

    public final ConstraintLayout rootContainer;

    public final RecyclerView recyclerView;

    public final LinearLayout titleLayout;

    public final TextView tvMainTitle;

    public VhComicTypeOneBinding(
            @NonNull ConstraintLayout rootView,
            ImageView ivSeeMore,
            ConstraintLayout rootContainer,
            RecyclerView recyclerView,
            LinearLayout titleLayout,
            TextView tvMainTitle
    ) {
        this.rootView = rootView;
        this.ivSeeMore = ivSeeMore;
        this.rootContainer = rootContainer;
        this.recyclerView = recyclerView;
        this.titleLayout = titleLayout;
        this.tvMainTitle = tvMainTitle;
    }

    @NonNull
    public static VhComicTypeOneBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then optionally added, so the returned binding always wraps the
        // layout's own root; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.vh_comic_type_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VhComicTypeOneBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named.
        int id;
        // A null lookup breaks out with id naming that view, which the code after the block turns
        // into the exception text.
        missingId: {
            id = R.id.ivSeeMore;
            ImageView ivSeeMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSeeMore == null) {
                break missingId;
            }

            // rootContainer is the root itself rather than a looked-up child, so it needs no null
            // check and leaves id unchanged.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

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

            id = R.id.tvMainTitle;
            TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMainTitle == null) {
                break missingId;
            }

            // rootView and rootContainer are the same object; changing either's layout changes
            // both.
            return new VhComicTypeOneBinding((ConstraintLayout) rootView, ivSeeMore, rootContainer,
                    recyclerView, titleLayout, tvMainTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
