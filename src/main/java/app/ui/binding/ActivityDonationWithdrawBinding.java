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
 * ViewBinding for activity_donation_withdraw.xml
 */
public final class ActivityDonationWithdrawBinding {
    /**
     * Root of the withdraw screen; this binding exposes no child views.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityDonationWithdrawBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ActivityDonationWithdrawBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ActivityDonationWithdrawBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ActivityDonationWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDonationWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; attaching is a separate step.
        View view = inflater.inflate(R.layout.activity_donation_withdraw, parent, false);
        // attachToParent requires a non-null parent.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
