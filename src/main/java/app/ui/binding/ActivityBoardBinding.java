package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.google.android.gms.ads.AdView;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.utils.CustomView.SliderImageW3H1;

/**
 * Holds the views of the fragment_activity_board layout, whose root is a SwipeRefreshLayout; every
 * field is non-null once bind returns.
 */
public final class ActivityBoardBinding {
    public final AdView adView;
    public final AdView adViewSmall;
    public final CardView cvHistory;
    public final CardView cvStarExpire;
    public final LinearLayout llHistory;
    public final LinearLayout llStarBalance;
    public final LinearLayout llStarExpire;
    /**
     * The layout root; the same object is also stored in swipeRefreshLayout.
     */
    public final SwipeRefreshLayout rootView;
    public final RecyclerView rvReceiveActivity;
    public final RecyclerView rvSpecialActivity;
    public final RecyclerView rvSpendActivity;
    public final SliderImageW3H1 sliderImage;
    public final PagerIndicator sliderIndicator;
    /**
     * Same instance as rootView, because the root view itself carries this id.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvSpecialActivity;
    public final TextView tvStarBalance;

    public ActivityBoardBinding(SwipeRefreshLayout rootView, AdView adView, AdView adViewSmall,
            CardView cvHistory, CardView cvStarExpire, LinearLayout llHistory,
            LinearLayout llStarBalance, LinearLayout llStarExpire, RecyclerView rvReceiveActivity,
            RecyclerView rvSpecialActivity, RecyclerView rvSpendActivity,
            SliderImageW3H1 sliderImage, PagerIndicator sliderIndicator,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvSpecialActivity,
            TextView tvStarBalance) {
        this.rootView = rootView;
        this.adView = adView;
        this.adViewSmall = adViewSmall;
        this.cvHistory = cvHistory;
        this.cvStarExpire = cvStarExpire;
        this.llHistory = llHistory;
        this.llStarBalance = llStarBalance;
        this.llStarExpire = llStarExpire;
        this.rvReceiveActivity = rvReceiveActivity;
        this.rvSpecialActivity = rvSpecialActivity;
        this.rvSpendActivity = rvSpendActivity;
        this.sliderImage = sliderImage;
        this.sliderIndicator = sliderIndicator;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvSpecialActivity = tvSpecialActivity;
        this.tvStarBalance = tvStarBalance;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child in a fixed order and throws on the first one not found, so a
     * layout missing several ids reports only the earliest in this order.
     */
    public static ActivityBoardBinding bind(View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.adViewSmall;
            AdView adViewSmall = ViewBindings.findChildViewById(rootView, id);
            if (adViewSmall == null) {
                break missingId;
            }

            id = R.id.cvHistory;
            CardView cvHistory = ViewBindings.findChildViewById(rootView, id);
            if (cvHistory == null) {
                break missingId;
            }

            id = R.id.cvStarExpire;
            CardView cvStarExpire = ViewBindings.findChildViewById(rootView, id);
            if (cvStarExpire == null) {
                break missingId;
            }

            id = R.id.llHistory;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.llStarBalance;
            LinearLayout llStarBalance = ViewBindings.findChildViewById(rootView, id);
            if (llStarBalance == null) {
                break missingId;
            }

            id = R.id.llStarExpire;
            LinearLayout llStarExpire = ViewBindings.findChildViewById(rootView, id);
            if (llStarExpire == null) {
                break missingId;
            }

            id = R.id.rvReceiveActivity;
            RecyclerView rvReceiveActivity = ViewBindings.findChildViewById(rootView, id);
            if (rvReceiveActivity == null) {
                break missingId;
            }

            id = R.id.rvSpecialActivity;
            RecyclerView rvSpecialActivity = ViewBindings.findChildViewById(rootView, id);
            if (rvSpecialActivity == null) {
                break missingId;
            }

            id = R.id.rvSpendActivity;
            RecyclerView rvSpendActivity = ViewBindings.findChildViewById(rootView, id);
            if (rvSpendActivity == null) {
                break missingId;
            }

            id = R.id.sliderImage;
            SliderImageW3H1 sliderImage = ViewBindings.findChildViewById(rootView, id);
            if (sliderImage == null) {
                break missingId;
            }

            id = R.id.sliderIndicator;
            PagerIndicator sliderIndicator = ViewBindings.findChildViewById(rootView, id);
            if (sliderIndicator == null) {
                break missingId;
            }

            // The refresh layout is the root itself, so no lookup is done and no missing-id check
            // applies; a root of another type fails here with ClassCastException.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tvSpecialActivity;
            TextView tvSpecialActivity = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialActivity == null) {
                break missingId;
            }

            id = R.id.tvStarBalance;
            TextView tvStarBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvStarBalance == null) {
                break missingId;
            }

            // Argument order must match the constructor, where rootView and swipeRefreshLayout
            // receive the same view.
            return new ActivityBoardBinding((SwipeRefreshLayout) rootView, adView, adViewSmall,
                    cvHistory, cvStarExpire, llHistory, llStarBalance, llStarExpire,
                    rvReceiveActivity, rvSpecialActivity, rvSpendActivity, sliderImage,
                    sliderIndicator, swipeRefreshLayout, tvSpecialActivity, tvStarBalance);
        }
        // Reached only through a break, so id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Kept as NullPointerException so callers see the same failure type for every binding; the
        // message carries the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without attaching so bind runs on the detached root; attachToParent true with a
     * null parent throws from addView.
     */
    public static ActivityBoardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false still lets the inflater apply the parent's layout
        // params to the root.
        View root = inflater.inflate(R.layout.fragment_activity_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
