package dialog

import android.content.Context
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog

/**
 * The outcome of a lucky draw submit or exchange: a congratulation or a sorry title over the
 * server's message.
 */
class ResultDialog(private val context: Context, private val succeeded: Boolean, private val message: String?) {

    fun show() {
        val title = context.getString(if (succeeded) R.string.congratulation else R.string.sorry)
        FailureDialog.show(context, title, message)
    }
}
