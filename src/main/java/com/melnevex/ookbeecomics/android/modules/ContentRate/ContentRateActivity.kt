package com.melnevex.ookbeecomics.android.modules.ContentRate

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreUserProfileModel
import com.melnevex.ookbeecomics.android.models.setting.SetMatureModel
import com.melnevex.ookbeecomics.android.models.setting.SetMatureResponseModel
import com.zcw.togglebutton.ToggleButton

import app.misc.ApiErrorHandler
import app.misc.UserSession
import app.misc.UserSessionManager

import app.util.showToastLong

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.account2.ComicsApi

/**
 * Settings screen for unlocking mature content, driven by one toggle, a website link and a profile
 * reload when the user comes back.
 */
class ContentRateActivity : BaseActivity() {

    // Set once the user is sent to the website; the profile is reloaded on return.
    private var refreshOnResume = false
    /**
     * Read from the stored profile on each use, so the profile reloaded after the website counts.
     */
    private val unlockFeature
        get() = UserSession.getUserInfo(this).userProfileModel.isUnlockHiddenFeature
    private val accessToken by lazy {
        UserSession.getAccessToken2(this)
    }
    private val userId by lazy {
        UserSession.getAccountIdString(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_content_rate)
        findViewById<View>(R.id.toolbar)
                .findViewById<TextView>(R.id.title)
                .text = getString(R.string.content_rate)
        findViewById<View>(R.id.toolbar)
                .findViewById<ImageView>(R.id.backArrow)
                .setOnClickListener(this::onBackClicked)
        // The toggle is drawn from session state before the listener is attached.
        updateToggle()
        setupToggleListener()
    }

    override fun onResume() {
        super.onResume()
        // Cleared right after the fetch so each trip to the website causes only one profile
        // reload.
        if (refreshOnResume) {
            fetchUserProfile()
            refreshOnResume = false
        }
    }

    private fun updateToggle() {
        // The toggle is drawn from stored state: the stored unlock flag, the stored mature setting
        // and the login state are all required.
        if (isUnlockFeatureEnabled() && UserSession.getUserInfo(this).userProfileModel.isMature && UserSession.isUserLoggedIn(this)) {
            findViewById<ToggleButton>(R.id.contentRateToggleBtn).setToggleOn()
        } else {
            findViewById<ToggleButton>(R.id.contentRateToggleBtn).setToggleOff()
        }
    }

    private fun getSessionAccessToken(): String {
        return accessToken
    }

    private fun getAccountUserId(): String {
        return userId
    }

    private fun isUnlockFeatureEnabled(): Boolean {
        return unlockFeature
    }

    private fun onBackClicked(v: View) {
        val activity = this
        activity.onBackPressed()
    }

    /*
    *
    * Set mature content unlock
    * */
    private fun setupToggleListener() {
        // Turning the toggle on without the unlock flag opens the website dialog instead of
        // calling the API. Turning it off without the flag makes no call.
        findViewById<ToggleButton>(R.id.contentRateToggleBtn)
                .setOnToggleChanged { isOn ->
                    if (isOn) {
                        if (isUnlockFeatureEnabled()) {
                            updateMatureSetting(true)
                        } else {
                            showOpenFeatureDialog()
                        }
                    } else {
                        if (isUnlockFeatureEnabled()) {
                            updateMatureSetting(false)
                        }
                    }
                }
    }

    private fun showOpenFeatureDialog() {
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.content_rate_open_feature, null)
        val alertDialog = AlertDialog.Builder(this)
                .setView(dialogView)
                .create()
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancelable, so the dialog closes only through one of its two buttons.
        alertDialog.setCancelable(false)
        dialogView.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            alertDialog.dismiss()
            findViewById<ToggleButton>(R.id.contentRateToggleBtn).setToggleOff()
        }
        dialogView.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            openUrl("http://www.publisher.example/")
            alertDialog.dismiss()
            // Set after the browser is started so the next onResume, when the user comes back,
            // reloads the profile.
            refreshOnResume = true
        }

        alertDialog.show()

    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Shared by every profile reload. Each error path resets the toggle.
     */
    private val rateCallback = object : Callback<CoreUserProfileModel> {
        override fun onResponse(call: Call<CoreUserProfileModel>, response: Response<CoreUserProfileModel>) {
            if (response.isSuccessful) {
                val oldModel = UserSession.getUserInfo(activityContext)
                // The non-null assertion throws if a successful response has no body.
                val profile = response.body()!!.data
                // The stored user info is updated in place with the new profile and saved back to
                // the session.
                oldModel.userProfileModel = profile
                UserSessionManager.getInstance().saveUserInfo(this@ContentRateActivity, oldModel)
                // The session is read again after the save. If the profile is still not unlocked,
                // the toggle is reset.
                if (!UserSession.getUserInfo(activityContext).userProfileModel.isUnlockHiddenFeature) {
                    findViewById<ToggleButton>(R.id.contentRateToggleBtn).setToggleOff()
                }
            } else {
                ApiErrorHandler.handle(this@ContentRateActivity, response)
                findViewById<ToggleButton>(R.id.contentRateToggleBtn).setToggleOff()
            }
        }

        override fun onFailure(call: Call<CoreUserProfileModel>, t: Throwable) {
            showToastLong(this@ContentRateActivity, "ขออภัย การเชื่อมต่อมีปัญหา กรุณณาลองใหม่อีกครั้งค่ะ")
            findViewById<ToggleButton>(R.id.contentRateToggleBtn).setToggleOff()
        }
    }

    /**
     * Every outcome redraws the toggle from session state, so it shows the stored setting rather
     * than the tap that started the call.
     */
    private fun updateMatureSetting(status: Boolean) {
        OBUserAPI.getInstance().createServiceWithToken(ComicsApi::class.java, getSessionAccessToken())
                .unlockMatureContent(getAccountUserId(), SetMatureModel(status))
                .enqueue(object : Callback<SetMatureResponseModel> {
                    override fun onResponse(call: Call<SetMatureResponseModel>, response: Response<SetMatureResponseModel>) {
                        if (response.isSuccessful) {
                            // The stored info is saved back with the new setting.
                            val info = UserSession.getUserInfo(activityContext)
                            info.userProfileModel.isMature = status
                            UserSessionManager.getInstance().saveUserInfo(this@ContentRateActivity, info)
                            updateToggle()
                        } else {
                            ApiErrorHandler.handle(this@ContentRateActivity, response)
                            updateToggle()
                        }
                    }

                    override fun onFailure(call: Call<SetMatureResponseModel>, t: Throwable) {
                        showToastLong(this@ContentRateActivity, "ขออภัย การเชื่อมต่อมีปัญหา กรุณณาลองใหม่อีกครั้งค่ะ")
                        updateToggle()
                    }
                })
    }

    private fun fetchUserProfile() {
        OBUserAPI.getInstance().createServiceWithToken(ComicsApi::class.java, getSessionAccessToken())
                .getUserProfile(getAccountUserId())
                .enqueue(rateCallback)
    }
}
