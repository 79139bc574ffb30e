package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the donation register agreement layout; every field is
 * found once in bind and is never null.
 */
public final class DonationRegisterAgreementBinding {
    public final ConstraintLayout root;

    public final ImageView checkBox1;

    public final ImageView checkBox2;

    public final ImageView checkBox3;

    public final LinearLayout agreement1Layout;

    public final LinearLayout agreement2Layout;

    public final LinearLayout agreement3Layout;

    public final ImageView loadingGif;

    public final ToolbarBinding toolbar;

    public final TextView agreementPolicyText;

    public final TextView personalDataPolicyText;

    public final TextView personalPolicyText;

    public final TextView submitText;

    public final WebView webView;

    public DonationRegisterAgreementBinding(ConstraintLayout root, ImageView checkBox1,
            ImageView checkBox2, ImageView checkBox3, LinearLayout agreement1Layout,
            LinearLayout agreement2Layout, LinearLayout agreement3Layout, ImageView loadingGif,
            ToolbarBinding toolbar, TextView agreementPolicyText, TextView personalDataPolicyText,
            TextView personalPolicyText, TextView submitText, WebView webView) {
        this.root = root;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.agreement1Layout = agreement1Layout;
        this.agreement2Layout = agreement2Layout;
        this.agreement3Layout = agreement3Layout;
        this.loadingGif = loadingGif;
        this.toolbar = toolbar;
        this.agreementPolicyText = agreementPolicyText;
        this.personalDataPolicyText = personalDataPolicyText;
        this.personalPolicyText = personalPolicyText;
        this.submitText = submitText;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The layout is always inflated detached, then added by hand only when attachToParent is true,
     * so parent must be non-null in that case.
     */
    public static DonationRegisterAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_donation_register_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is looked up in order, and the first one missing stops the search; later ids are not
     * checked.
     */
    public static DonationRegisterAgreementBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error below while id still
        // holds the failing resource.
        missingId: {
            id = R.id.ivCheckBox1;
            ImageView checkBox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }

            id = R.id.ivCheckBox2;
            ImageView checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.ivCheckBox3;
            ImageView checkBox3 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox3 == null) {
                break missingId;
            }

            id = R.id.llAgreement1;
            LinearLayout agreement1Layout = ViewBindings.findChildViewById(rootView, id);
            if (agreement1Layout == null) {
                break missingId;
            }

            id = R.id.llAgreement2;
            LinearLayout agreement2Layout = ViewBindings.findChildViewById(rootView, id);
            if (agreement2Layout == null) {
                break missingId;
            }

            id = R.id.llAgreement3;
            LinearLayout agreement3Layout = ViewBindings.findChildViewById(rootView, id);
            if (agreement3Layout == null) {
                break missingId;
            }

            id = R.id.loadingGif;
            ImageView loadingGif = ViewBindings.findChildViewById(rootView, id);
            if (loadingGif == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is an included layout, so it gets its own binding, which does its own
            // checks and can throw from there.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.tvAgreementPolicy;
            TextView agreementPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (agreementPolicyText == null) {
                break missingId;
            }

            id = R.id.tvPersonalDataPolicy;
            TextView personalDataPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (personalDataPolicyText == null) {
                break missingId;
            }

            id = R.id.tvPersonalPolicy;
            TextView personalPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (personalPolicyText == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new DonationRegisterAgreementBinding((ConstraintLayout) rootView, checkBox1,
                    checkBox2, checkBox3, agreement1Layout, agreement2Layout, agreement3Layout,
                    loadingGif, binding_toolbar, agreementPolicyText, personalDataPolicyText,
                    personalPolicyText, submitText, webView);
        }
        // The message names the first missing id, taken from the id variable set just before the
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
