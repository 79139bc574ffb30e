package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of fragment_donation_register_status; the toolbar is an included layout exposed
 * as its own nested binding.
 */
public final class DonationRegisterStatusBinding {
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbar;
    public final TextView tvBankName;
    public final TextView tvBankNumber;
    public final TextView tvEmail;
    public final TextView tvIdCardExpire;
    public final TextView tvIdCardNumber;
    public final TextView tvName;
    public final TextView tvPhoneNumber;
    public final TextView tvWaiting;

    public DonationRegisterStatusBinding(ConstraintLayout rootView, ToolbarBinding toolbar,
            TextView tvBankName, TextView tvBankNumber, TextView tvEmail, TextView tvIdCardExpire,
            TextView tvIdCardNumber, TextView tvName, TextView tvPhoneNumber, TextView tvWaiting) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvBankName = tvBankName;
        this.tvBankNumber = tvBankNumber;
        this.tvEmail = tvEmail;
        this.tvIdCardExpire = tvIdCardExpire;
        this.tvIdCardNumber = tvIdCardNumber;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvWaiting = tvWaiting;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first missing id; ids are checked in field order,
     * toolbar first.
     */
    public static DonationRegisterStatusBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.toolbar;
            // Looked up as a plain View because its children are resolved by ToolbarBinding, which
            // throws with its own missing id.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a broken toolbar fails before any missing text
            // view is reported.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvBankName;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }

            id = R.id.tvBankNumber;
            TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBankNumber == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvIdCardExpire;
            TextView tvIdCardExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCardExpire == null) {
                break missingId;
            }

            id = R.id.tvIdCardNumber;
            TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCardNumber == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvWaiting;
            TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
            if (tvWaiting == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new DonationRegisterStatusBinding((ConstraintLayout) rootView, binding_toolbar,
                    tvBankName, tvBankNumber, tvEmail, tvIdCardExpire, tvIdCardNumber, tvName,
                    tvPhoneNumber, tvWaiting);
        }
        // Only reached via break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Attaching after bind would be wrong order here: the root is added to parent first, then
     * bound.
     */
    public static DonationRegisterStatusBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_donation_register_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
