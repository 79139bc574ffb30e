package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * View binding for the {@code user_donation_item_adapter_layout} layout.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} to inflate or {@link #bind(View)}
 * to wrap an existing view.
 */
public final class DonationItemBinding {
    /**
     * Root of the row; bind() casts the view to LinearLayout, so the layout's root must stay one.
     */
    public final LinearLayout rootView;
    public final ImageView donationItemImage;

    public DonationItemBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView donationItemImage) {
        this.rootView = rootView;

        this.donationItemImage = donationItemImage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static DonationItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated unattached so the parent only provides layout params.
        android.view.View v = inflater.inflate(R.layout.user_donation_item_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    /**
     * Throws NullPointerException if ivDonationItem is not under view, or ClassCastException if
     * view is not a LinearLayout.
     */
    @NonNull
    public static DonationItemBinding bind(@NonNull android.view.View view) {
        int id;
        id = R.id.ivDonationItem;

        ImageView donationItemImage = ViewBindings.findChildViewById(view, id);
        if (donationItemImage != null) {

            return new DonationItemBinding((LinearLayout) view,
                    donationItemImage);


        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
