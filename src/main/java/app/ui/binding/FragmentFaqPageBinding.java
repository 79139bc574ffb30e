package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for fragment_faq_page.xml
 */
public final class FragmentFaqPageBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivFaq;
    @NonNull
    public final ShimmerFrameLayout shimmerContainer;
    /**
     * Nested binding for an included layout, bound from the view found under R.id.toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView tvDescription;

    public FragmentFaqPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFaq, @NonNull ShimmerFrameLayout shimmerContainer, @NonNull ToolbarBinding toolbar, @NonNull TextView tvDescription) {
        this.rootView = rootView;
        this.ivFaq = ivFaq;
        this.shimmerContainer = shimmerContainer;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static FragmentFaqPageBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.ivFaq;
        ImageView ivFaq = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivFaq == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.shimmerContainer;
        // Needs the Facebook Shimmer ShimmerFrameLayout class in the layout for this ID.
        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        id = R.id.toolbar;
        // Kept as a plain View because it is handed to ToolbarBinding.bind rather than cast here.
        View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // ToolbarBinding.bind performs its own checks on the included layout's children.
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        id = R.id.tvDescription;
        TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        // The root cast requires a ConstraintLayout at the top of the layout.
        return new FragmentFaqPageBinding((ConstraintLayout) rootView, ivFaq, shimmerContainer, toolbar, tvDescription);
    }

    @NonNull
    public static FragmentFaqPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachToParent is handled on the next line.
        View view = inflater.inflate(R.layout.fragment_faq_page, parent, false);
        // A null parent with attachToParent true throws.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }
}
