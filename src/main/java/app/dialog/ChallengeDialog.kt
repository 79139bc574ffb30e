package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.Challenge.ChallengeActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.ChallengeCompleteDialogBinding
import app.util.buildMediumUrl

object ChallengeDialog {

    /**
     * Observable flag for other screens; it is set to false whenever this dialog is dismissed, and
     * set to true only through setShowState.
     */
    val showState: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()


    private val onCloseClick = { dialog: AlertDialog, _: View ->
        trackEvent("close")
        dialog.dismiss()
    }

    /**
     * Dismisses first, then opens the challenge screen with the completed group id.
     */
    private val onChallengeClick = { dialog: AlertDialog, context: Context, groupId: Int, _: View ->
        trackEvent("go_to_challenge_page")
        dialog.dismiss()
        val bundle = Bundle()
        bundle.putInt("SUCCEED_GROUP_ID", groupId)
        val intent = Intent(context, ChallengeActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Runs for every dismissal path, so showState is reset even when the dialog was closed by back
     * or outside touch.
     */
    private val onDismiss = { onClose: () -> Unit, _: DialogInterface ->
        showState.setValue(false)
        onClose()
    }

    fun setShowState(state: Boolean) {
        showState.setValue(state)
    }

    fun show(
        context: Context?,
        title: String?,
        message: String?,
        groupId: Int,
        onClose: () -> Unit
    ) {
        context?.let {
            val binding = ChallengeCompleteDialogBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            Glide.with(context)
                .load(message.buildMediumUrl())
                .centerInside()
                .into(binding.image)

            // A null title is passed straight to the format string.
            binding.descriptionText.setText(context.getString(R.string.from_challenge, title))
            binding.closeText.setOnClickListener { view -> onCloseClick(dialog, view) }
            binding.goText.setOnClickListener { view -> onChallengeClick(dialog, context, groupId, view) }

            // Attached before show so a dismissal during showing still resets state and calls
            // onClose.
            dialog.setOnDismissListener { dialogInterface -> onDismiss(onClose, dialogInterface) }

            // Showing can throw if the context is no longer valid; the show event is only tracked
            // when show succeeds.
            try {
                dialog.show()
                trackEvent("show")
            } catch (e: Exception) {
                // Failures while showing the dialog are ignored
            }
        }
    }

    fun trackEvent(action: String) {
        AnalyticsUtil.instanceLazy.trackEvent(
            "challenge_pop_up",
            action,
            "android"
        )
    }
}
