package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_donation_register_description; every view field is required and the root
 * must be a ConstraintLayout.
 */
public final class DonationRegisterDescriptionBinding {
    public final ConstraintLayout root;

    public final ImageView ivBanner;

    public final ToolbarBinding toolbar;

    public final TextView tvDescription;

    public final TextView tvHowToRegister;

    public final TextView tvMoreInfo;

    public final TextView tvRegisterDescription;

    public final TextView tvSubmit;

    public final TextView tvWhatIsDonation;

    public DonationRegisterDescriptionBinding(ConstraintLayout root, ImageView ivBanner,
            ToolbarBinding toolbar, TextView tvDescription, TextView tvHowToRegister,
            TextView tvMoreInfo, TextView tvRegisterDescription, TextView tvSubmit,
            TextView tvWhatIsDonation) {
        this.root = root;
        this.ivBanner = ivBanner;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvHowToRegister = tvHowToRegister;
        this.tvMoreInfo = tvMoreInfo;
        this.tvRegisterDescription = tvRegisterDescription;
        this.tvSubmit = tvSubmit;
        this.tvWhatIsDonation = tvWhatIsDonation;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DonationRegisterDescriptionBinding bind(View view) {
        int id;
        // Each lookup stores its id before checking, so on break the shared id names exactly the
        // first missing view and the error message reports it.
        missingId: {
            id = R.id.ivBanner;
            ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because it is the root of an included layout, which
            // ToolbarBinding then binds in turn.
            View toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs before the remaining lookups, so a fault inside the toolbar
            // layout surfaces from there first.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvDescription;
            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvHowToRegister;
            TextView tvHowToRegister = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvHowToRegister == null) {
                break missingId;
            }

            id = R.id.tvMoreInfo;
            TextView tvMoreInfo = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMoreInfo == null) {
                break missingId;
            }

            id = R.id.tvRegisterDescription;
            TextView tvRegisterDescription = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRegisterDescription == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tvWhatIsDonation;
            TextView tvWhatIsDonation = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvWhatIsDonation == null) {
                break missingId;
            }

            return new DonationRegisterDescriptionBinding((ConstraintLayout) view, ivBanner,
                    binding_toolbar, tvDescription, tvHowToRegister, tvMoreInfo,
                    tvRegisterDescription, tvSubmit, tvWhatIsDonation);
        }
        // Reached only through a break; getResourceName resolves the id of the first view found
        // missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DonationRegisterDescriptionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout root; adding
        // it to the parent by hand afterwards gives the same tree.
        View root = inflater.inflate(R.layout.fragment_donation_register_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
