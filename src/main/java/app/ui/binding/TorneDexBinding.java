package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * View binding for the {@code activity_read_free} layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate or {@link #bind(View)}
 * to wrap an existing view.
 */
public final class TorneDexBinding {
    /**
     * bind() casts the passed view to ConstraintLayout, so the root of activity_read_free must
     * stay one.
     */
    public final ConstraintLayout rootView;

    /**
     * Bound from ID flContainer, a FrameLayout that can be used as a container to host other
     * views.
     */
    public final FrameLayout containerFrame;

    public TorneDexBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerFrame) {
        this.rootView = rootView;
        this.containerFrame = containerFrame;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, as for an activity's content view.
     */
    @NonNull
    public static TorneDexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static TorneDexBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        android.view.View v = inflater.inflate(R.layout.activity_read_free, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static TorneDexBinding bind(@NonNull android.view.View view) {
        // Searches all descendants of view for flContainer.
        FrameLayout containerFrame = ViewBindings.findChildViewById(view, R.id.flContainer);
        if (containerFrame == null) {
            // The message names flContainer through getResourceName so the missing ID shows in the
            // exception.
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.flContainer));
        }
        return new TorneDexBinding((ConstraintLayout) view, containerFrame);
    }
}
