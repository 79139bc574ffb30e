package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melnevex.ookbeecomics.android.R;

/**
 * Holds the views of redeem_history_adapter_layout; all eight fields are non-null after bind
 * returns.
 */
public final class RedeemHistoryItemBinding {
    public final LinearLayout root;

    public final LinearLayout llColumn;

    public final TextView tvOrderId;

    public final TextView tvRedeemAmount;

    public final TextView tvRedeemDate;

    public final TextView tvRedeemStatus;

    public final TextView tvTransferDate;

    public final View vLine;

    public RedeemHistoryItemBinding(LinearLayout root, LinearLayout llColumn, TextView tvOrderId,
                                    TextView tvRedeemAmount, TextView tvRedeemDate,
                                    TextView tvRedeemStatus, TextView tvTransferDate, View vLine) {
        this.root = root;
        this.llColumn = llColumn;
        this.tvOrderId = tvOrderId;
        this.tvRedeemAmount = tvRedeemAmount;
        this.tvRedeemDate = tvRedeemDate;
        this.tvRedeemStatus = tvRedeemStatus;
        this.tvTransferDate = tvTransferDate;
        this.vLine = vLine;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passing false to inflate and adding the view afterwards keeps the returned root as the item
     * view itself, which bind requires; a null parent with attachToParent true throws.
     */
    public static RedeemHistoryItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.redeem_history_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RedeemHistoryItemBinding bind(View rootView) {
        // Required children are looked up in order; the first missing one is reported by name.
        int id;
        // Lookups run in declaration order and stop at the first null, so only the earliest absent
        // view is named even if several are gone.
        missingId: {

            id = R.id.llColumn;
            LinearLayout llColumn = ViewBindings.findChildViewById(rootView, id);
            if (llColumn == null) {
                break missingId;
            }

            id = R.id.tvOrderId;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tvRedeemAmount;
            TextView tvRedeemAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemAmount == null) {
                break missingId;
            }

            id = R.id.tvRedeemDate;
            TextView tvRedeemDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemDate == null) {
                break missingId;
            }

            id = R.id.tvRedeemStatus;
            TextView tvRedeemStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemStatus == null) {
                break missingId;
            }

            id = R.id.tvTransferDate;
            TextView tvTransferDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferDate == null) {
                break missingId;
            }

            id = R.id.vLine;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a different root type throws ClassCastException
            // here after all children were found.
            return new RedeemHistoryItemBinding((LinearLayout) rootView, llColumn, tvOrderId,
                    tvRedeemAmount, tvRedeemDate, tvRedeemStatus, tvTransferDate, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
