package dialog.unlock

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R

object UnlockResponseDialog {

    fun showUnlockDialog(context: Context, isUnlocked: Boolean, message: String?, onClose: () -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.unlock_response_dialog, null)
        val dialog = AlertDialog.Builder(context).setView(view).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog cannot be cancelled by back press or an outside tap, so the close button is
        // the only way out.
        dialog.setCancelable(false)

        // A null or empty message keeps the layout's default text.
        if (!TextUtils.isEmpty(message)) {
            view.findViewById<TextView>(R.id.tv_message).text = message
        }
        // The layout's other close button belongs to showUnlockResponseDialog of the base screens.
        view.findViewById<View>(R.id.closeButton).visibility = View.GONE
        if (isUnlocked) {
            view.findViewById<TextView>(R.id.tv_close).setOnClickListener {
                closeDialogOnClick(dialog, it)
            }
        } else {
            view.findViewById<TextView>(R.id.tv_title_locked).text = context.getString(R.string.sry)
            view.findViewById<ImageView>(R.id.img_icon).setImageResource(R.drawable.img_locked)
            view.findViewById<TextView>(R.id.tv_close).setOnClickListener {
                closeLockedDialogOnClick(dialog, it)
            }
        }

        // onClose runs on every dismissal, whichever branch set up the close button.
        dialog.setOnDismissListener {
            onDialogDismissed(onClose)
        }

        dialog.show()
    }

    private fun closeDialogOnClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun closeLockedDialogOnClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    private fun onDialogDismissed(onClose: () -> Unit) {
        onClose()
    }
}
