package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the twenty-two views of R.layout.fragment_coins_shop; bind either finds all of them or
 * throws.
 */
public final class FragmentCoinsShopBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final CardView clCode;

    public final ConstraintLayout clEldeLinBanner;

    public final ConstraintLayout clContainer;

    public final CardView clContact;

    public final CardView clHowto;

    public final LinearLayout clKey;

    public final ConstraintLayout clMorePayment;

    public final CardView cvHistory;

    public final ImageView ivBack;

    public final ImageView ivCoin;

    public final ImageView ivMorePayment;

    public final ImageView ivRoof;

    public final ConstraintLayout llOption;

    public final RecyclerView rvProduct;

    public final ConstraintLayout toolbar;

    public final TextView tvCoinBalance;

    public final TextView tvMoreCode;

    public final TextView tvMoreContact;

    public final TextView tvMorePayment;

    public final TextView tvTitle;

    public final NestedScrollView viewMain;

    public final View viewSeparate;

    public FragmentCoinsShopBinding(
            @NonNull ConstraintLayout rootView,
            CardView clCode,
            ConstraintLayout clEldeLinBanner,
            ConstraintLayout clContainer,
            CardView clContact,
            CardView clHowto,
            LinearLayout clKey,
            ConstraintLayout clMorePayment,
            CardView cvHistory,
            ImageView ivBack,
            ImageView ivCoin,
            ImageView ivMorePayment,
            ImageView ivRoof,
            ConstraintLayout llOption,
            RecyclerView rvProduct,
            ConstraintLayout toolbar,
            TextView tvCoinBalance,
            TextView tvMoreCode,
            TextView tvMoreContact,
            TextView tvMorePayment,
            TextView tvTitle,
            NestedScrollView viewMain,
            View viewSeparate
    ) {
        this.rootView = rootView;
        this.clCode = clCode;
        this.clEldeLinBanner = clEldeLinBanner;
        this.clContainer = clContainer;
        this.clContact = clContact;
        this.clHowto = clHowto;
        this.clKey = clKey;
        this.clMorePayment = clMorePayment;
        this.cvHistory = cvHistory;
        this.ivBack = ivBack;
        this.ivCoin = ivCoin;
        this.ivMorePayment = ivMorePayment;
        this.ivRoof = ivRoof;
        this.llOption = llOption;
        this.rvProduct = rvProduct;
        this.toolbar = toolbar;
        this.tvCoinBalance = tvCoinBalance;
        this.tvMoreCode = tvMoreCode;
        this.tvMoreContact = tvMoreContact;
        this.tvMorePayment = tvMorePayment;
        this.tvTitle = tvTitle;
        this.viewMain = viewMain;
        this.viewSeparate = viewSeparate;
    }

    @NonNull
    public static FragmentCoinsShopBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind gets the fragment's own root; attachToParent true
        // then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_coins_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoinsShopBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named.
        int id;
        // Lookups run in field order; the first null breaks out with id still set, so the
        // exception names just that view and later ones go unchecked.
        missingId: {
            id = R.id.clCode;
            CardView clCode = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (clCode == null) {
                break missingId;
            }

            id = R.id.clEldeLinBanner;
            ConstraintLayout clEldeLinBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clEldeLinBanner == null) {
                break missingId;
            }

            // clContainer is the root itself, not a child lookup, so it has no null check and
            // leaves id unchanged; it is the same object as rootView.
            ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.clContact;
            CardView clContact = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (clContact == null) {
                break missingId;
            }

            id = R.id.clHowto;
            CardView clHowto = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (clHowto == null) {
                break missingId;
            }

            id = R.id.clKey;
            LinearLayout clKey = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clKey == null) {
                break missingId;
            }

            id = R.id.clMorePayment;
            ConstraintLayout clMorePayment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clMorePayment == null) {
                break missingId;
            }

            id = R.id.cvHistory;
            CardView cvHistory = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvHistory == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivCoin;
            ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.ivMorePayment;
            ImageView ivMorePayment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMorePayment == null) {
                break missingId;
            }

            id = R.id.ivRoof;
            ImageView ivRoof = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRoof == null) {
                break missingId;
            }

            id = R.id.llOption;
            ConstraintLayout llOption = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOption == null) {
                break missingId;
            }

            id = R.id.rvProduct;
            RecyclerView rvProduct = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvProduct == null) {
                break missingId;
            }

            // toolbar here is a plain ConstraintLayout, not an included binding, so its child
            // views are not bound through this class.
            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvCoinBalance;
            TextView tvCoinBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoinBalance == null) {
                break missingId;
            }

            id = R.id.tvMoreCode;
            TextView tvMoreCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMoreCode == null) {
                break missingId;
            }

            id = R.id.tvMoreContact;
            TextView tvMoreContact = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMoreContact == null) {
                break missingId;
            }

            id = R.id.tvMorePayment;
            TextView tvMorePayment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMorePayment == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewMain;
            NestedScrollView viewMain = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (viewMain == null) {
                break missingId;
            }

            id = R.id.viewSeparate;
            // viewSeparate is kept as a plain View, so no cast can fail for it.
            View viewSeparate = ViewBindings.findChildViewById(rootView, id);
            if (viewSeparate == null) {
                break missingId;
            }

            // The root is cast without a check, so the layout's top element must stay a
            // ConstraintLayout.
            return new FragmentCoinsShopBinding((ConstraintLayout) rootView, clCode,
                    clEldeLinBanner, clContainer, clContact, clHowto, clKey, clMorePayment,
                    cvHistory, ivBack, ivCoin, ivMorePayment, ivRoof, llOption, rvProduct, toolbar,
                    tvCoinBalance, tvMoreCode, tvMoreContact, tvMorePayment, tvTitle, viewMain,
                    viewSeparate);
        }
        // Reached only through a break, so id always names a view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
