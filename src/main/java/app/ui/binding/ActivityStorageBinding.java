package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import java.util.Objects;

/**
 * ViewBinding for activity_storage.xml
 */
public final class ActivityStorageBinding {
    /**
     * Root of the storage screen; no child views are bound.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityStorageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityStorageBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityStorageBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then attached by hand if requested.
        View view = inflater.inflate(R.layout.activity_storage, parent, false);
        // A null parent with attachToParent true throws.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
