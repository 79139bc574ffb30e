package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for one reward row; only bind is given, so the caller inflates the view itself.
 */
public final class ItemRewardBinding {
    public final LinearLayout rootView;

    public final ImageView itemImage;

    public final TextView amountText;

    public final TextView descriptionText;

    public ItemRewardBinding(LinearLayout rootView, ImageView itemImage, TextView amountText,
            TextView descriptionText) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout that contains all three ids, or this throws.
     */
    public static ItemRewardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivItem;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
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

            return new ItemRewardBinding((LinearLayout) rootView, itemImage, amountText,
                    descriptionText);
        }
        // Reports only the first missing id of the three.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
