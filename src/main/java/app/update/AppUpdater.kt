package app.update

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.misc.AppPreferences
import app.util.openAppStore
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.models.profile.AppUpdateModel
import com.melnevex.ookbeecomics.android.models.profile.CoreAppUpdateModel
import com.melnevex.ookbeecomics.android.utils.AppConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppUpdater(private val context: Context) {

    /**
     * This is assigned only in showUpdateDialog. The button handlers must not run before it.
     */
    lateinit var dialog: AlertDialog

    fun dismissDialog(view: View) {
        dialog.dismiss()
    }

    fun onLaterClick(view: View) {
        skipUpdate()
        dialog.dismiss()
    }

    fun openStore(view: View) {
        context.openAppStore()
    }

    fun checkForUpdate() {
        ComicsAPI.getInstance().createService(VersionApi::class.java)
            .fetchAppVersion("COMICS_102")
            .enqueue(object : Callback<CoreAppUpdateModel> {
                override fun onResponse(call: Call<CoreAppUpdateModel>, response: Response<CoreAppUpdateModel>) {
                    if (response.isSuccessful) {
                        // A non-2xx response, an empty body or a null data field ends the check
                        // without a dialog.
                        response.body()?.data?.let { handleUpdateModel(it) }
                    }
                }

                // A failed request is dropped silently, so no dialog shows and no retry happens.
                override fun onFailure(call: Call<CoreAppUpdateModel>?, t: Throwable?) {}
            })
    }

    // Compares versions part by part as integers, splitting on the dots
    fun isOlderVersion(oldString: String, newString: String): Boolean {
        // Each dot-separated part is compared numerically, so "1.2.10" counts as older than
        // "1.3.0". A missing or non-numeric part falls back to 0.
        val old = oldString.split(".").map { it.toIntOrNull() ?: 0 }
        val new = newString.split(".").map { it.toIntOrNull() ?: 0 }

        for (i in 0 until maxOf(old.size, new.size)) {
            val o = old.getOrElse(i) { 0 }
            val n = new.getOrElse(i) { 0 }
            if (o != n) return o < n
        }
        return false
    }

    fun isUpdateSkipped(): Boolean {
        return AppPreferences.instance.isAppUpdatePopupShown(context)
    }

    fun skipUpdate() {
        // This sets one flag that is not tied to a version, so a later "later" tap also hides
        // warnings for newer versions.
        AppPreferences.instance.setAppUpdatePopupShown(context, true)
    }

    fun isActivityDestroyed(): Boolean {
        // This requires the context to be an Activity. Any other context throws ClassCastException
        // here.
        return (context as Activity).isDestroyed
    }

    fun showUpdateDialog(appUpdate: AppUpdateModel, isForce: Boolean, isWarning: Boolean) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_app_updater, null)
        dialog = AlertDialog.Builder(context).setView(view).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        view.findViewById<TextView>(R.id.tv_description).text= context.getString(R.string.description_new_update_app_available, appUpdate.version)
        view.findViewById<TextView>(R.id.tv_close).setOnClickListener {
            dismissDialog(it)
        }
        view.findViewById<TextView>(R.id.tv_later).setOnClickListener {
            onLaterClick(it)
        }
        view.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            openStore(it)
        }

        // A forced update hides both the close and later buttons and blocks back-press cancel. It
        // ignores the warning flag and any earlier skip, so it reappears on every check.
        if (isForce) {
            view.findViewById<TextView>(R.id.tv_close).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_later).visibility = View.GONE
            dialog.setCancelable(false)
            if (!isActivityDestroyed()) dialog.show()

        } else {
            // An optional update shows only when the server marks it as a warning and the user has
            // not pressed later before.
            if (isWarning && !isUpdateSkipped() && !isActivityDestroyed()) {
                dialog.show()
            }
        }
    }

    fun handleUpdateModel(model: AppUpdateModel) {
        // The dialog appears only when the installed version parses lower than the server version.
        // Equal or higher values show nothing.
        if (isOlderVersion(AppConfig.instance.getAppVersion(), model.version)) {
            showUpdateDialog(model, model.isForceUpdate, model.isWarning)
        }
    }
}
