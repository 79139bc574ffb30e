package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the RecyclerView and SwipeRefreshLayout of fragment_comic_list; both are non-null once
 * bind returns.
 */
public final class ComicListBinding {
    public final ConstraintLayout root;

    public final RecyclerView rvComicList;

    public final SwipeRefreshLayout swipeRefreshMission;

    public ComicListBinding(ConstraintLayout root, RecyclerView rvComicList,
                            SwipeRefreshLayout swipeRefreshMission) {
        this.root = root;
        this.rvComicList = rvComicList;
        this.swipeRefreshMission = swipeRefreshMission;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Detached inflation then optional addView keeps the root as the layout's own view; a null
     * parent with attachToParent true throws.
     */
    public static ComicListBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_comic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ComicListBinding bind(View rootView) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        // The RecyclerView is checked before the SwipeRefreshLayout, so if both are gone only
        // rvComicList is reported.
        missingId: {

            id = R.id.rvComicList;
            RecyclerView rvComicList = ViewBindings.findChildViewById(rootView, id);
            if (rvComicList == null) {
                break missingId;
            }

            id = R.id.swipeRefreshMission;
            SwipeRefreshLayout swipeRefreshMission = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshMission == null) {
                break missingId;
            }

            // Root must be a ConstraintLayout or the cast throws ClassCastException.
            return new ComicListBinding((ConstraintLayout) rootView, rvComicList, swipeRefreshMission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
