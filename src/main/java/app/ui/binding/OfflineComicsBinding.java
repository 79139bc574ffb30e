package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the activity_offline_comics root and its included toolbar as a nested binding.
 */
public final class OfflineComicsBinding {
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;

    public OfflineComicsBinding(ConstraintLayout rootView, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Fails with NullPointerException naming toolbar when that child is absent; missing toolbar
     * children are reported by ToolbarBinding.bind instead.
     */
    public static OfflineComicsBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind throws on its own, so an incomplete toolbar never reaches the
            // constructor.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new OfflineComicsBinding((ConstraintLayout) rootView, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    public static OfflineComicsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OfflineComicsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offline_comics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
