package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;
import com.skydoves.expandablelayout.ExpandableLayout;

/**
 * View binding for the {@code challenge_group_adapter_layout} layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate or {@link #bind(View)}
 * to wrap an existing view.
 */
public final class ChallengeGroupBinding {
    /**
     * Row root; bind() casts the view to CardView, so the layout's root must stay a CardView.
     */
    public final CardView rootView;
    /**
     * Bound from ID expandContainer; the view under that ID must be an ExpandableLayout.
     */
    public final ExpandableLayout expandContainer;

    public ChallengeGroupBinding(@NonNull CardView rootView,
                                 @NonNull ExpandableLayout expandContainer) {
        this.rootView = rootView;
        this.expandContainer = expandContainer;
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static ChallengeGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated unattached so parent supplies layout params and bind() gets the card root.
        android.view.View v = inflater.inflate(R.layout.challenge_group_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static ChallengeGroupBinding bind(@NonNull android.view.View view) {
        // Searches all descendants of view, so the expandable part may be nested inside the card.
        ExpandableLayout expandContainer = ViewBindings.findChildViewById(view, R.id.expandContainer);
        if (expandContainer == null) {
            // Thrown when expandContainer is absent, naming it by its resource name.
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.expandContainer));
        }
        return new ChallengeGroupBinding((CardView) view, expandContainer);
    }
}
