package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.utils.CustomView.ImageRatioView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the item collection container layout; all fifteen views must be
 * present or bind throws.
 */
public final class FragmentItemCollectionContainerBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout btnBack;

    public final ConstraintLayout btnTerms;

    public final ImageView backgroundImage;

    public final ImageRatioView coverImage;

    public final ImageView itemImage;

    public final LinearLayout amountLayout;

    public final LinearLayout infoLayout;

    public final ProgressBar progressBar;

    public final TabLayout tabLayout;

    public final TextView amountText;

    public final TextView descriptionText;

    public final TextView eventNameText;

    public final View divider;

    public final ViewPager2 viewPager;

    public FragmentItemCollectionContainerBinding(ConstraintLayout root,
            ConstraintLayout btnBack, ConstraintLayout btnTerms, ImageView backgroundImage,
            ImageRatioView coverImage, ImageView itemImage, LinearLayout amountLayout,
            LinearLayout infoLayout, ProgressBar progressBar, TabLayout tabLayout,
            TextView amountText, TextView descriptionText, TextView eventNameText, View divider,
            ViewPager2 viewPager) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnTerms = btnTerms;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.itemImage = itemImage;
        this.amountLayout = amountLayout;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.eventNameText = eventNameText;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with attachToParent false keeps the root unattached, which suits fragments and
     * adapters that attach it later.
     */
    public static FragmentItemCollectionContainerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_collection_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and fail fast, so the exception reports only the first id
     * absent from the layout.
     */
    public static FragmentItemCollectionContainerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnBack;
            ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnTerms;
            ConstraintLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
            if (btnTerms == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.ivCover;
            // coverImage must be an ImageRatioView in the layout; a plain ImageView with this id
            // would fail the generic cast here.
            ImageRatioView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.ivItem;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.llAmount;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.llInfo;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvEventName;
            TextView eventNameText = ViewBindings.findChildViewById(rootView, id);
            if (eventNameText == null) {
                break missingId;
            }

            id = R.id.vLine;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout, so the layout root has to stay that type.
            return new FragmentItemCollectionContainerBinding((ConstraintLayout) rootView, btnBack,
                    btnTerms, backgroundImage, coverImage, itemImage, amountLayout, infoLayout,
                    progressBar, tabLayout, amountText, descriptionText, eventNameText, divider,
                    viewPager);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
