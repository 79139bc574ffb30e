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
 * View binding for the {@code activity_crop_image} layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate or {@link #bind(View)}
 * to wrap an existing view.
 */
public final class CropImageBinding {
    /**
     * The layout has no views with IDs besides the root, so the binding holds only the root.
     */
    public final ConstraintLayout rootView;

    public CropImageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;

    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent; meant for use as
     * an activity's content view.
     */
    @NonNull
    public static CropImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static CropImageBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        android.view.View v = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static CropImageBinding bind(@NonNull android.view.View view) {

        // With no child lookups, this is the only check; a null view throws NullPointerException
        // with message rootView.
        Objects.requireNonNull(view, "rootView");


        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new CropImageBinding((ConstraintLayout) view);

    }
}
