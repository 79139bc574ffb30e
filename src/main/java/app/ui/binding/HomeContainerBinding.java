package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds fifteen required children of fragment_home_container; bind returns only when every one is
 * present.
 */
public final class HomeContainerBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout clHomeToolbar;

    public final ConstraintLayout clSearch;

    public final ViewPager homeViewPager;

    public final ImageView ivInBox;

    public final ImageView ivRanking;

    public final ImageView ivSearch;

    public final ImageView ivWeekly;

    /**
     * llInbox is a ConstraintLayout while llRanking and llWeekly are LinearLayouts; the field
     * types must track the layout's element types.
     */
    public final ConstraintLayout llInbox;

    public final LinearLayout llRanking;

    public final LinearLayout llWeekly;

    /**
     * Both tab layouts are required children, so a layout that drops either one fails to bind.
     */
    public final TabLayout tabMenuBlack;

    public final TabLayout tabMenuWhite;

    public final TextView tvBadge;

    public final TextView tvSearch;

    public final View vGradient;

    public HomeContainerBinding(ConstraintLayout root, ConstraintLayout clHomeToolbar,
                                ConstraintLayout clSearch, ViewPager homeViewPager, ImageView ivInBox,
                                ImageView ivRanking, ImageView ivSearch, ImageView ivWeekly,
                                ConstraintLayout llInbox, LinearLayout llRanking, LinearLayout llWeekly,
                                TabLayout tabMenuBlack, TabLayout tabMenuWhite, TextView tvBadge,
                                TextView tvSearch, View vGradient) {
        this.root = root;
        this.clHomeToolbar = clHomeToolbar;
        this.clSearch = clSearch;
        this.homeViewPager = homeViewPager;
        this.ivInBox = ivInBox;
        this.ivRanking = ivRanking;
        this.ivSearch = ivSearch;
        this.ivWeekly = ivWeekly;
        this.llInbox = llInbox;
        this.llRanking = llRanking;
        this.llWeekly = llWeekly;
        this.tabMenuBlack = tabMenuBlack;
        this.tabMenuWhite = tabMenuWhite;
        this.tvBadge = tvBadge;
        this.tvSearch = tvSearch;
        this.vGradient = vGradient;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached and adds to parent afterwards so bind gets the fragment root;
     * attachToParent true with a null parent throws.
     */
    public static HomeContainerBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeContainerBinding bind(View rootView) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        // Fifteen ordered lookups; the first null breaks out with id set to that view's ID.
        missingId: {

            id = R.id.clHomeToolbar;
            ConstraintLayout clHomeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clHomeToolbar == null) {
                break missingId;
            }

            id = R.id.clSearch;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch == null) {
                break missingId;
            }

            id = R.id.homeViewPager;
            ViewPager homeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (homeViewPager == null) {
                break missingId;
            }

            id = R.id.ivInBox;
            ImageView ivInBox = ViewBindings.findChildViewById(rootView, id);
            if (ivInBox == null) {
                break missingId;
            }

            id = R.id.ivRanking;
            ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
            if (ivRanking == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ivWeekly;
            ImageView ivWeekly = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekly == null) {
                break missingId;
            }

            id = R.id.llInbox;
            // The llInbox lookup expects a ConstraintLayout; an element of another type under this
            // ID fails at the assignment rather than being reported missing.
            ConstraintLayout llInbox = ViewBindings.findChildViewById(rootView, id);
            if (llInbox == null) {
                break missingId;
            }

            id = R.id.llRanking;
            LinearLayout llRanking = ViewBindings.findChildViewById(rootView, id);
            if (llRanking == null) {
                break missingId;
            }

            id = R.id.llWeekly;
            LinearLayout llWeekly = ViewBindings.findChildViewById(rootView, id);
            if (llWeekly == null) {
                break missingId;
            }

            id = R.id.tabMenuBlack;
            TabLayout tabMenuBlack = ViewBindings.findChildViewById(rootView, id);
            if (tabMenuBlack == null) {
                break missingId;
            }

            id = R.id.tabMenuWhite;
            TabLayout tabMenuWhite = ViewBindings.findChildViewById(rootView, id);
            if (tabMenuWhite == null) {
                break missingId;
            }

            id = R.id.tvBadge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.vGradient;
            View vGradient = ViewBindings.findChildViewById(rootView, id);
            if (vGradient == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order exactly; several neighbours share a
            // type, so a swap would compile and bind wrong views.
            return new HomeContainerBinding((ConstraintLayout) rootView, clHomeToolbar, clSearch,
                    homeViewPager, ivInBox, ivRanking, ivSearch, ivWeekly, llInbox, llRanking,
                    llWeekly, tabMenuBlack, tabMenuWhite, tvBadge, tvSearch, vGradient);
        }
        // Only reached after a break, so id is always a required view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
