package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.RewardDialogBinding
import app.util.buildMediumUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate

object ImageDialogHelper {
    private fun onActionClick(context: Context, actionUrl: String?, dialog: AlertDialog, view: View) {

        // actionUrl may be null, and it is passed to the navigator as is.
        ActivityNavigate.getInstance().navigateByScheme(context, actionUrl)

        dialog.dismiss()
    }

    private fun onCancelClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * A null context returns without showing. An empty goButtonText keeps the layout's default
     * label.
     */
    fun showImageDialog(context: Context?, message: String?, imageUrl: String?, goButtonText: String?, actionUrl: String?) {
        context ?: return

        val binding = RewardDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
                .setView(binding.rootView)
                .create()

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        Glide.with(context)
                .load(buildMediumUrl(imageUrl))
                .centerCrop()
                .into(binding.image)

        binding.messageText.text = message

        val goButton = binding.goButton
        if (!TextUtils.isEmpty(goButtonText)) {
            goButton.text = goButtonText
        }

        goButton.setOnClickListener { onActionClick(context, actionUrl, dialog, it) }
        binding.laterButton.setOnClickListener { onCancelClick(dialog, it) }
        dialog.show()
    }
}
