package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;
import com.melnevex.ookbeecomics.android.modules.home.CustomSwipeRefreshLayout;

/**
 * Holds typed references to the children of the fragment_home_optimize layout, so callers never
 * repeat view lookups.
 */
public final class HomeOptimizeBinding {

    public final ConstraintLayout clBottomBanner;

    public final ConstraintLayout clPDPA;

    public final ConstraintLayout clTorneDexBanner;

    public final ImageView ivBg;

    public final ImageView ivBottomBanner;

    public final ImageView ivIcon;

    public final ImageView ivIconSecondary;

    public final LinearLayout llClose;

    public final LinearLayout llCloseBottomBanner;

    public final LinearLayout llCloseTorneDexBanner;

    /**
     * The inflated root itself; rootContainer refers to the same object, since bind passes the
     * root view for both.
     */
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind passes the cast root view in both positions.
     */
    public final ConstraintLayout rootContainer;

    public final RecyclerView rvHome;

    public final CustomSwipeRefreshLayout swipeRefreshHome;

    public final TextView tvAccept;

    public final TextView tvAnd;

    public final TextView tvCookies;

    public final TextView tvPrivacy;

    public final TextView tvText1;

    public final TextView tvText2;

    public final TextView tvText3;

    /**
     * Argument order differs from field order: the third argument is rootContainer and the fourth
     * is clPDPA. Keep any new call in step with these assignments, not with the declarations.
     */
    public HomeOptimizeBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, CustomSwipeRefreshLayout customSwipeRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = constraintLayout;
        this.clBottomBanner = constraintLayout2;
        this.rootContainer = constraintLayout3;
        this.clPDPA = constraintLayout4;
        this.clTorneDexBanner = constraintLayout5;
        this.ivBg = imageView;
        this.ivBottomBanner = imageView2;
        this.ivIcon = imageView3;
        this.ivIconSecondary = imageView4;
        this.llClose = linearLayout;
        this.llCloseBottomBanner = linearLayout2;
        this.llCloseTorneDexBanner = linearLayout3;
        this.rvHome = recyclerView;
        this.swipeRefreshHome = customSwipeRefreshLayout;
        this.tvText1 = textView;
        this.tvText2 = textView2;
        this.tvText3 = textView3;
        this.tvAccept = textView4;
        this.tvAnd = textView5;
        this.tvCookies = textView6;
        this.tvPrivacy = textView7;
    }

    // Looks up every required child view; throws naming the first one missing.
    public static HomeOptimizeBinding bind(View view) {
        // id is overwritten before each lookup, so when a lookup returns null it still holds the
        // ID that failed, and the exception message names that view.
        int id = R.id.clBottomBanner;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            // The root is cast without a check, so binding a view whose root is not a
            // ConstraintLayout throws ClassCastException, not the missing-view exception.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            id = R.id.clPDPA;
            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout3 != null) {
                id = R.id.clTorneDexBanner;
                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout4 != null) {
                    id = R.id.ivBg;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.ivBottomBanner;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = R.id.ivIcon;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imageView3 != null) {
                                // The ID read here is iv_ivIcon, not ivIcon. This is the view
                                // stored as ivIconSecondary, so renaming either ID in the layout
                                // breaks this lookup.
                                id = R.id.iv_ivIcon;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imageView4 != null) {
                                    id = R.id.llClose;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout != null) {
                                        id = R.id.llCloseBottomBanner;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout2 != null) {
                                            id = R.id.llCloseTorneDexBanner;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout3 != null) {
                                                id = R.id.rvHome;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                if (recyclerView != null) {
                                                    id = R.id.swipeRefreshHome;
                                                    CustomSwipeRefreshLayout customSwipeRefreshLayout = (CustomSwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                                    if (customSwipeRefreshLayout != null) {
                                                        // The IDs tv1, tv2 and tv3 fill tvText1, tvText2 and
                                                        // tvText3 in that order.
                                                        id = R.id.tv1;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView != null) {
                                                            id = R.id.tv2;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView2 != null) {
                                                                id = R.id.tv3;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView3 != null) {
                                                                    id = R.id.tvAccept;
                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView4 != null) {
                                                                        id = R.id.tvAnd;
                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView5 != null) {
                                                                            id = R.id.tvCookies;
                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView6 != null) {
                                                                                id = R.id.tvPrivacy;
                                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView7 != null) {
                                                                                    // The root view is passed twice, as rootView and
                                                                                    // rootContainer, and clBottomBanner is the second
                                                                                    // argument.
                                                                                    return new HomeOptimizeBinding(constraintLayout2, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, imageView, imageView2, imageView3, imageView4, linearLayout, linearLayout2, linearLayout3, recyclerView, customSwipeRefreshLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returns null. getResourceName throws its own exception if
        // the ID has no resource entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static HomeOptimizeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached and added by hand, so the returned root is the
        // inflated view and never the parent. Passing attachToParent true with a null viewGroup
        // throws NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_home_optimize, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
