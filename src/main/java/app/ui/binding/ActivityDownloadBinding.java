package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for R.layout.activity_download; the layout has no views with ids here, so only the root
 * is kept.
 */
public final class ActivityDownloadBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityDownloadBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then optionally added, so the root is returned; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View rootView) {
        // With no lookups to fail, a null root is the only case reported, named "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityDownloadBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
