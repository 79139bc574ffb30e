package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.model2.ItemCollectionModel
import app.ui.binding.CollectingEventCompleteDialogBinding
import app.util.getDrawableOrNull
import app.util.buildSmallUrl
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.ItemCollectionActivity
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

object CollectionPopupHelper {

    fun onCloseClick(dialog: AlertDialog, view: View) {
        trackEvent("close")

        dialog.dismiss()
    }

    /**
     * Opens the collection screen with index 1 preselected, then dismisses the dialog.
     */
    fun onCollectionClick(context: Context, dialog: AlertDialog, view: View) {

        val bundle = Bundle()
        bundle.putInt("index", 1)

        val intent = Intent(context, ItemCollectionActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)

        trackEvent("go_to_collection_page")

        dialog.dismiss()
    }

    fun showCollectionPopup(context: Context?, reward: ItemCollectionModel.Data.Reward) {
        // A null context means there is nothing to attach the dialog to, so the method returns
        // silently.
        context ?: return

        val binding = CollectingEventCompleteDialogBinding.inflate(LayoutInflater.from(context))

        val dialog = AlertDialog.Builder(context)
                .setView(binding.root)
                .create()

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        Glide.with(context)
                .load(buildSmallUrl(reward.imageUrl))
                .placeholder(context.getDrawableOrNull(R.drawable.placeholder_profile))
                .centerCrop()
                .into(binding.ivImage)

        // Thai prefix meaning "from" before the event name.
        binding.tvEventName.text = "จาก${reward.eventName}"
        binding.tvDescription.text = reward.name
        binding.tvRemark.text = reward.remark
        binding.tvClose.setOnClickListener { onCloseClick(dialog, it) }
        binding.tvGo.setOnClickListener { onCollectionClick(context, dialog, it) }

        // show can throw, for example when the host window is already gone. The exception is
        // swallowed, and the "show" event is tracked only after a successful show.
        try {
            dialog.show()

            trackEvent("show")
        } catch (e: Exception) {
            // the dialog could not be shown; ignore
        }
    }

    fun trackEvent(action: String) {
        AnalyticsUtil.getInstance().trackEvent("collection_pop_up", action, "android")
    }
}
