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
 * ViewBinding for activity_donation_status.xml
 */
public final class DonationStatusBinding {
    /**
     * Root view of the inflated layout; this binding exposes no child views.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public DonationStatusBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static DonationStatusBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new DonationStatusBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static DonationStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DonationStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached; attaching is done separately below so bind sees the layout's
        // own root.
        View view = inflater.inflate(R.layout.activity_donation_status, parent, false);
        // Parent must be non-null when attachToParent is true, or this throws.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
