package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.geo_location_dialog_layout, built only through bind after every
 * required view is found.
 */
public final class GeoLocationDialogBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final CardView cvMain;

    public final ImageView ivClose;

    public final RecyclerView rvGeoLocation;

    public GeoLocationDialogBinding(
            @NonNull ConstraintLayout rootView,
            CardView cvMain,
            ImageView ivClose,
            RecyclerView rvGeoLocation
    ) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.ivClose = ivClose;
        this.rvGeoLocation = rvGeoLocation;
    }

    @NonNull
    public static GeoLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false gives a detached root, as for dialog content set later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeoLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the inflated view as the return value; adding it
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.geo_location_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeoLocationDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named.
        int id;
        // The labelled block exits at the first null lookup, leaving id on the missing view so the
        // thrown message can name it.
        missingId: {
            id = R.id.cvMain;
            CardView cvMain = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvMain == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rvGeoLocation;
            RecyclerView rvGeoLocation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGeoLocation == null) {
                break missingId;
            }

            // The root is cast without a check and must be a ConstraintLayout.
            return new GeoLocationDialogBinding((ConstraintLayout) rootView, cvMain, ivClose,
                    rvGeoLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
