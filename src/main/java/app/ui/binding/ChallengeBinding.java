package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnevex.ookbeecomics.android.R;

/**
 * The activity_challenge layout has no bound children; the root FrameLayout is also exposed as
 * frameLayout.
 */
public final class ChallengeBinding {
    public final FrameLayout rootView;
    public final FrameLayout frameLayout;

    public ChallengeBinding(FrameLayout rootView, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings there is no child lookup, so a null root is rejected explicitly
     * here.
     */
    public static ChallengeBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout frameLayout = (FrameLayout) rootView;
        // Both fields receive the same FrameLayout instance.
        return new ChallengeBinding(frameLayout, frameLayout);
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    public static ChallengeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChallengeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
