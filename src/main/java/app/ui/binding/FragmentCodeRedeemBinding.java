package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for fragment_code_redeem.xml
 */
public final class FragmentCodeRedeemBinding {
    /**
     * Root of the redeem screen; the fields below are its required children.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AdView adView;
    /**
     * btnBack is a ConstraintLayout, not a Button, and the cast in bind depends on that.
     */
    @NonNull
    public final ConstraintLayout btnBack;
    @NonNull
    public final EditText edtCode;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivCloud;
    @NonNull
    public final LinearLayout llCloud;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;

    public FragmentCodeRedeemBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView, @NonNull ConstraintLayout btnBack, @NonNull EditText edtCode, @NonNull ImageView ivCenter, @NonNull ImageView ivCloud, @NonNull LinearLayout llCloud, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnBack = btnBack;
        this.edtCode = edtCode;
        this.ivCenter = ivCenter;
        this.ivCloud = ivCloud;
        this.llCloud = llCloud;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentCodeRedeemBinding bind(@NonNull View rootView) {
        // Kept outside the lookups so the error names the ID that failed.
        int id;
        id = R.id.adView;
        // AdView from Google Mobile Ads; the layout must declare that class for this ID.
        AdView adView = (AdView) ViewBindings.findChildViewById(rootView, id);
        if (adView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.btnBack;
        // Cast to ConstraintLayout; a different container type in the layout throws
        // ClassCastException.
        ConstraintLayout btnBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (btnBack == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.edtCode;
        EditText edtCode = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (edtCode == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ivCenter;
        ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCenter == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.ivCloud;
        ImageView ivCloud = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCloud == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.llCloud;
        LinearLayout llCloud = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llCloud == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvSubmit;
        TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvSubmit == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // The root cast requires the layout's top element to be a ConstraintLayout.
        return new FragmentCodeRedeemBinding((ConstraintLayout) rootView, adView, btnBack, edtCode, ivCenter, ivCloud, llCloud, tvSubmit, tvTitle);
    }

    @NonNull
    public static FragmentCodeRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching is done manually afterwards.
        View view = inflater.inflate(R.layout.fragment_code_redeem, parent, false);
        // Needs a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
