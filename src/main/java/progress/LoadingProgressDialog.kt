package progress

import android.app.Dialog
import android.content.Context
import com.melnevex.ookbeecomics.android.R

/**
 * A dialog that shows the loading layout on a transparent window and can't be cancelled by the
 * user.
 */
class LoadingProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(R.layout.loading_dialog_layout)
        setCancelable(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
