package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the four menu icons of icon_menu_01_layout.
 */
public final class IconMenu01Binding {

    public final ImageView ivMenu1;

    public final ImageView ivMenu2;

    public final ImageView ivMenu3;

    public final ImageView ivMenu4;

    public final LinearLayout rootView;

    public IconMenu01Binding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        this.rootView = linearLayout;
        this.ivMenu1 = imageView;
        this.ivMenu2 = imageView2;
        this.ivMenu3 = imageView3;
        this.ivMenu4 = imageView4;
    }

    // Looks up every required child view; throws naming the first one missing.
    public static IconMenu01Binding bind(View view) {
        // Each lookup overwrites id first, so the exception names the first icon that was not
        // found.
        int id = R.id.ivMenu1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.ivMenu2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                id = R.id.ivMenu3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView3 != null) {
                    id = R.id.ivMenu4;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView4 != null) {
                        // The root is cast to LinearLayout only after all four icons are found, so
                        // a wrong root type fails late, with ClassCastException.
                        return new IconMenu01Binding((LinearLayout) view, imageView, imageView2, imageView3, imageView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IconMenu01Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached and added only on request. A null viewGroup with
        // attachToParent true throws NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.icon_menu_01_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
