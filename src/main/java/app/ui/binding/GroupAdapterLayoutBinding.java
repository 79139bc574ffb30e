package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of group_02_adapter_layout; every field is non-null once built through bind,
 * since a missing child aborts construction.
 */
public final class GroupAdapterLayoutBinding {
    public final ConstraintLayout root;

    public final ImageView contentRate;

    public final RoundedImageView ivItem;

    public final TextView tvDiscount;

    public final TextView tvTag;

    public final TextView tvTagBadge;

    public final TextView tvTagPromotion;

    public GroupAdapterLayoutBinding(ConstraintLayout root, ImageView contentRate,
                                     RoundedImageView ivItem, TextView tvDiscount, TextView tvTag,
                                     TextView tvTagBadge, TextView tvTagPromotion) {
        this.root = root;
        this.contentRate = contentRate;
        this.ivItem = ivItem;
        this.tvDiscount = tvDiscount;
        this.tvTag = tvTag;
        this.tvTagBadge = tvTagBadge;
        this.tvTagPromotion = tvTagPromotion;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching and only then adds to parent, so bind always sees the layout root
     * rather than the parent; attachToParent true with a null parent throws.
     */
    public static GroupAdapterLayoutBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.group_02_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupAdapterLayoutBinding bind(View rootView) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        // Labelled block: any break leaves id holding the lookup that failed, which the code after
        // the block turns into a resource name.
        missingId: {

            id = R.id.contentRate;
            ImageView contentRate = ViewBindings.findChildViewById(rootView, id);
            if (contentRate == null) {
                break missingId;
            }

            id = R.id.ivItem;
            RoundedImageView ivItem = ViewBindings.findChildViewById(rootView, id);
            if (ivItem == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvTagBadge;
            TextView tvTagBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvTagBadge == null) {
                break missingId;
            }

            id = R.id.tvTagPromotion;
            TextView tvTagPromotion = ViewBindings.findChildViewById(rootView, id);
            if (tvTagPromotion == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; binding any other view fails
            // here with ClassCastException, not the missing-view error.
            return new GroupAdapterLayoutBinding((ConstraintLayout) rootView, contentRate, ivItem,
                    tvDiscount, tvTag, tvTagBadge, tvTagPromotion);
        }
        // Reached only by a break, so id is always one of the required IDs above, never unset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
