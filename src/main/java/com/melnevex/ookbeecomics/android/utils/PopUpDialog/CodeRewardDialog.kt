package com.melnevex.ookbeecomics.android.utils.PopUpDialog

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.CodeRewardDialogBinding
import app.util.showToast
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R

object CodeRewardDialog {
    fun show(
        context: Context?,
        message: String,
        code: String,
        imageUrl: String?,
        onClose: () -> Unit = {}
    ) {
        // A null context shows nothing and never calls onClose.
        context?.let { ctx ->
            val binding = LayoutInflater.from(ctx).let { CodeRewardDialogBinding.inflate(it) }

            val alertDialog = AlertDialog.Builder(ctx)
                .setView(binding.root)
                .create()

            alertDialog.window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            
            // imageUrl may be null. The load is passed to Glide as is.
            Glide.with(ctx).load(imageUrl).into(binding.ivImage)

            binding.tvMessage.text = message
            binding.tvCode.text = code
            binding.tvCopy.setOnClickListener {
                copyRewardCode(binding, ctx)
            }

            binding.tvClose.setOnClickListener {
                dismissDialog(alertDialog)
            }

            // onClose runs on every dismissal, whether from the close button, back or an outside
            // touch. It runs exactly once per dismissal.
            alertDialog.setOnDismissListener {
                invokeOnDismiss(onClose)
            }

            alertDialog.show()
        }
    }

    private fun copyRewardCode(binding: CodeRewardDialogBinding, ctx: Context) {
        // The copied text is read from the view at click time, so it matches what is displayed.
        val clipData = ClipData.newPlainText("Reward Code", binding.tvCode.text)
        val clipboardManager = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)

        ctx.showToast(ctx.getString(R.string.copied))
    }

    private fun dismissDialog(alertDialog: AlertDialog) {
        alertDialog.dismiss()
    }

    private fun invokeOnDismiss(onClose: () -> Unit) {
        onClose()
    }
}
