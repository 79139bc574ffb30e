package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.utils.CustomView.SliderImageW2H1;

/**
 * View binding for spotlight_02_layout.
 * Exposes {@link #sliderSpotlight} (a {@link SliderImageW2H1}).
 */
public final class Spotlight02Binding {
    /**
     * The root is the inflated layout's top view, cast to ConstraintLayout in bind.
     */
    public final ConstraintLayout root;
    public final SliderImageW2H1 sliderSpotlight;

    public Spotlight02Binding(@NonNull final ConstraintLayout rootView,
            @NonNull final SliderImageW2H1 sliderSpotlight) {
        this.root = rootView;
        this.sliderSpotlight = sliderSpotlight;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static Spotlight02Binding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToParent false so the root is returned rather than the parent;
        // attaching happens below only when asked.
        final View root = inflater.inflate(R.layout.spotlight_02_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Spotlight02Binding bind(@NonNull final View rootView) {
        final SliderImageW2H1 sliderSpotlight =
                ViewBindings.findChildViewById(rootView, R.id.sliderSpotlight02);
        // A layout without this id fails here at bind time, naming the missing resource.
        if (sliderSpotlight == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(
                            R.id.sliderSpotlight02));
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new Spotlight02Binding((ConstraintLayout) rootView, sliderSpotlight);
    }
}
