package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for geo_location_adapter_layout.xml
 * Provides typed access to views in the layout.
 */
public final class GeoLocationAdapterBinding {
    /**
     * Root of a list row holding a single text view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    public GeoLocationAdapterBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeoLocationAdapterBinding bind(@NonNull View rootView) {
        // find views
        int id;
        id = R.id.tvName;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) {
            // The resource name makes the missing ID readable in the crash message.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new GeoLocationAdapterBinding((ConstraintLayout) rootView, tvName);
    }

    @NonNull
    public static GeoLocationAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated detached; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.geo_location_adapter_layout, parent, false);
        // Manual attach, so a null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
