package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melnevex.ookbeecomics.android.R;

/**
 * Binding for a layout whose only bound view is its FrameLayout root; rootAlias is the same object
 * as root.
 */
public final class ActivityMessageDetailBinding {
    public final FrameLayout root;

    public final FrameLayout rootAlias;

    public ActivityMessageDetailBinding(FrameLayout root, FrameLayout rootAlias) {
        this.root = root;
        this.rootAlias = rootAlias;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityMessageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMessageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no child lookups, a null rootView is the only failure checked before the cast.
     */
    public static ActivityMessageDetailBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout root = (FrameLayout) rootView;
        // Both fields point to one view, so changes through either affect the same FrameLayout.
        FrameLayout rootAlias = root;

        return new ActivityMessageDetailBinding(root, rootAlias);
    }
}
