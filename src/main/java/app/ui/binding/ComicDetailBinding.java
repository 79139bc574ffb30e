package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

/**
 * Wraps only the root; this layout exposes no child views, so bind cannot fail on a missing id.
 */
public final class ComicDetailBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ComicDetailBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout params from the root element are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_comic_detail_optimize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComicDetailBinding bind(@NonNull View rootView) {
        // Explicit check so a null root fails with a named message instead of a bare cast failure.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ComicDetailBinding((ConstraintLayout) rootView);
    }
}
