package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for footer_layout, whose root must be a LinearLayout holding a child with id ivGif.
 */
public final class FooterBinding {
    public final ImageView ivGif;

    public LinearLayout getRoot() {
        return this.root;
    }

    public final LinearLayout root;

    public FooterBinding(LinearLayout root, ImageView ivGif) {
        this.root = root;
        this.ivGif = ivGif;
    }

    public static FooterBinding bind(View view) {
        int id = R.id.ivGif;
        // The lookup result is checked before use, so a layout without ivGif fails here with the
        // resource name rather than later at first access.
        ImageView ivGif = (ImageView)ViewBindings.findChildViewById(view, id);
        if (ivGif == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FooterBinding((LinearLayout)view, ivGif);
    }

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int layout = R.layout.footer_layout;
        // Inflated detached so that bind() always receives the layout root itself, not the parent,
        // and the root cast stays valid.
        View view = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
