package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import app.ui.binding.DiscountCouponRewardDialogBinding

/**
 * Reward dialog for a coupon; nothing is shown when context is null.
 */
object CouponDialog {

    private val onNavigateClick = { context: Context, scheme: String?, dialog: AlertDialog, _: View ->
        ActivityNavigate.instanceLazy.navigateByScheme(context, scheme)
        dialog.dismiss()
    }

    private val onCancelClick = { dialog: AlertDialog, _: View ->
        dialog.dismiss()
    }

    fun show(
        context: Context?,
        message1: String?,
        message2: String?,
        expireDate: String?,
        goLabel: String?,
        scheme: String?
    ) {
        context?.let {
            val binding = DiscountCouponRewardDialogBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.tvMessage1.setText(message1.orEmpty())
            binding.tvMessage2.setText(message2.orEmpty())
            // A null expireDate leaves the text empty instead of formatting the "until" string
            // with null.
            binding.tvExpire.setText(expireDate?.let { date ->
                context.getString(R.string.can_use_discount_coupon_until, date)
            }.orEmpty())
            binding.tvGo.apply {
                // An empty or null label keeps the layout's default text on the button.
                if (!TextUtils.isEmpty(goLabel)) {
                    setText(goLabel)
                }
                // The scheme is passed as is, null included, and the dialog is dismissed after
                // navigating.
                setOnClickListener { view -> onNavigateClick(context, scheme, dialog, view) }
            }
            binding.tvLater.setOnClickListener { view -> onCancelClick(dialog, view) }

            dialog.show()
        }
    }
}
