package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnevex.ookbeecomics.android.R;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds typed references to one writer_top_donation_adapter_layout row.
 */
public final class WriterTopDonationBinding {

    public final CircleImageView ivProfile;

    public final ConstraintLayout rootView;

    public final TextView tvCoins;

    public final TextView tvComment;

    public final TextView tvIndex;

    public final TextView tvName;

    /**
     * A plain View with no subtype. It is looked up last and must still be present, or bind
     * throws.
     */
    public final View viewClick;

    public WriterTopDonationBinding(ConstraintLayout constraintLayout, CircleImageView circleImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view) {
        this.rootView = constraintLayout;
        this.ivProfile = circleImageView;
        this.tvCoins = textView;
        this.tvComment = textView2;
        this.tvIndex = textView3;
        this.tvName = textView4;
        this.viewClick = view;
    }

    // Looks up every required child view; throws naming the first one missing.
    public static WriterTopDonationBinding bind(View view) {
        // id is updated before every lookup, so the thrown message names the first view that was
        // missing.
        int id = R.id.ivProfile;
        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
        if (circleImageView != null) {
            id = R.id.tvCoins;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tvComment;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.tvIndex;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.tvName;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView4 != null) {
                            id = R.id.viewClick;
                            View viewFindChildViewById = ViewBindings.findChildViewById(view, id);
                            if (viewFindChildViewById != null) {
                                // The root cast to ConstraintLayout happens only after all six
                                // children are found.
                                return new WriterTopDonationBinding((ConstraintLayout) view, circleImageView, textView, textView2, textView3, textView4, viewFindChildViewById);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static WriterTopDonationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached and added only on request. For RecyclerView rows,
        // attachToParent must be false, because the adapter attaches the row.
        View viewInflate = layoutInflater.inflate(R.layout.writer_top_donation_adapter_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
