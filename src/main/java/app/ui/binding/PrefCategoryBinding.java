package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_pref_category; every field is set once in the constructor
 * and never reassigned.
 */
public final class PrefCategoryBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final RecyclerView rvCategory;

    public final ToolbarBinding toolbar;

    public final TextView tvNext;

    public PrefCategoryBinding(
            @NonNull ConstraintLayout rootView,
            RecyclerView rvCategory,
            ToolbarBinding toolbar,
            TextView tvNext
    ) {
        this.rootView = rootView;
        this.rvCategory = rvCategory;
        this.toolbar = toolbar;
        this.tvNext = tvNext;
    }

    @NonNull
    public static PrefCategoryBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds by hand, so the returned root is the inflated view
        // itself and not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pref_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrefCategoryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named.
        int id;
        // Each lookup that fails breaks out with id still set to that view, so the message names
        // the first missing view in lookup order.
        missingId: {
            id = R.id.rvCategory;
            RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is an included layout, so its own binding is built from the found view
            // and any view missing inside it throws from there.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvNext;
            TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root fails with
            // ClassCastException here.
            return new PrefCategoryBinding((ConstraintLayout) rootView, rvCategory,
                    binding_toolbar, tvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
