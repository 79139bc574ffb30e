package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the eleven views of R.layout.coins_shop_adapter_layout; bind either finds all of them or
 * throws.
 */
public final class CoinsShopAdapterLayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public final TextView coin;

    public final ImageView coinPic;

    public final ImageView ivBonusIcon;

    public final LinearLayout coinRow;

    public final LinearLayout llTopUpBonus;

    public final TextView tvCoinBonus;

    public final TextView tvPercentage;

    public final TextView tvPrefix;

    public final TextView tvPrice;

    public final TextView tvRecommended;

    public final TextView tvTopUpBonus;

    public CoinsShopAdapterLayoutBinding(
            @NonNull ConstraintLayout rootView,
            TextView coin,
            ImageView coinPic,
            ImageView ivBonusIcon,
            LinearLayout coinRow,
            LinearLayout llTopUpBonus,
            TextView tvCoinBonus,
            TextView tvPercentage,
            TextView tvPrefix,
            TextView tvPrice,
            TextView tvRecommended,
            TextView tvTopUpBonus
    ) {
        this.rootView = rootView;
        this.coin = coin;
        this.coinPic = coinPic;
        this.ivBonusIcon = ivBonusIcon;
        this.coinRow = coinRow;
        this.llTopUpBonus = llTopUpBonus;
        this.tvCoinBonus = tvCoinBonus;
        this.tvPercentage = tvPercentage;
        this.tvPrefix = tvPrefix;
        this.tvPrice = tvPrice;
        this.tvRecommended = tvRecommended;
        this.tvTopUpBonus = tvTopUpBonus;
    }

    @NonNull
    public static CoinsShopAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so bind sees the item's own root; the manual add needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.coins_shop_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoinsShopAdapterLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named.
        int id;
        // Lookups run in field order and the first null breaks out with id still on that view, so
        // only one missing view is reported even if several are absent.
        missingId: {
            id = R.id.coin;
            TextView coin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (coin == null) {
                break missingId;
            }

            id = R.id.coinPic;
            ImageView coinPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (coinPic == null) {
                break missingId;
            }

            id = R.id.ivBonusIcon;
            ImageView ivBonusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBonusIcon == null) {
                break missingId;
            }

            // The field coinRow is found under the id linearLayout4; renaming either the field or
            // the id does not change the other.
            id = R.id.linearLayout4;
            LinearLayout coinRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (coinRow == null) {
                break missingId;
            }

            id = R.id.llTopUpBonus;
            LinearLayout llTopUpBonus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTopUpBonus == null) {
                break missingId;
            }

            id = R.id.tvCoinBonus;
            TextView tvCoinBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoinBonus == null) {
                break missingId;
            }

            id = R.id.tvPercentage;
            TextView tvPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.tvPrefix;
            TextView tvPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrefix == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvRecommended;
            TextView tvRecommended = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecommended == null) {
                break missingId;
            }

            id = R.id.tvTopUpBonus;
            TextView tvTopUpBonus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTopUpBonus == null) {
                break missingId;
            }

            // The root is cast without a check and must be a ConstraintLayout.
            return new CoinsShopAdapterLayoutBinding((ConstraintLayout) rootView, coin, coinPic,
                    ivBonusIcon, coinRow, llTopUpBonus, tvCoinBonus, tvPercentage, tvPrefix, tvPrice,
                    tvRecommended, tvTopUpBonus);
        }
        // Reached only through a break, so id always holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
