package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for R.layout.activity_top_rank_comics, where the root doubles as the content container.
 */
public final class ActivityTopRankComicsBinding {
    @NonNull
    public final FrameLayout rootView;

    public final FrameLayout content;

    public ActivityTopRankComicsBinding(@NonNull FrameLayout rootView, FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    public static ActivityTopRankComicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopRankComicsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_top_rank_comics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopRankComicsBinding bind(@NonNull View rootView) {
        // A null root is rejected up front, since no view lookup runs to catch it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // content is the root itself, so both fields refer to the same FrameLayout.
        FrameLayout content = (FrameLayout) rootView;
        return new ActivityTopRankComicsBinding((FrameLayout) rootView, content);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
