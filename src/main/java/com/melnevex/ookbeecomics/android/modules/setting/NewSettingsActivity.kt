package com.melnevex.ookbeecomics.android.modules.setting

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.View.EditPreferences.EditPreferencesActivity
import com.melnevex.ookbeecomics.android.MVVM.View.ImageQualitySettings.ImageQualityActivity
import com.melnevex.ookbeecomics.android.MVVM.View.ReportAdmin.ReportAdminActivity
import com.melnevex.ookbeecomics.android.MVVM.View.Storage.StorageActivity
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.modules.ChangePassword.ChangePasswordActivity
import com.melnevex.ookbeecomics.android.modules.ContentRate.ContentRateActivity
import com.melnevex.ookbeecomics.android.modules.EditProfile.EditProfileActivity
import com.melnevex.ookbeecomics.android.utils.AppConfig
import app.account2.SignOutClient
import app.ui.binding.LogoutDialogBinding
import app.ui.binding.NewSettingsBinding
import app.util.getSessionToken
import app.util.getUserIdOrZero
import app.util.openAppStore

/**
 * Settings screen; one click listener dispatches by comparing the clicked view against the bound
 * views.
 */
class NewSettingsActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: NewSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        binding.toolbarBinding.tvMainTitle.text = getString(R.string.btn_setting)

        binding.versionText.text = getString(
            R.string.version,
            AppConfig.getAppVersion()
        )

        setClickListeners()

        // Guests get no profile, logout, password or storage entries.
        if (isGuestUser()) {
            hideGuestOptions()
        }
    }

    private fun setClickListeners() {
        binding.apply {
            toolbarBinding.back.setOnClickListener(this@NewSettingsActivity)
            editProfileContainer.setOnClickListener(this@NewSettingsActivity)
            editPreferencesContainer.setOnClickListener(this@NewSettingsActivity)
            imageQualityContainer.setOnClickListener(this@NewSettingsActivity)
            storageContainer.setOnClickListener(this@NewSettingsActivity)
            changePasswordContainer.setOnClickListener(this@NewSettingsActivity)
            reviewContainer.setOnClickListener(this@NewSettingsActivity)
            contactContainer.setOnClickListener(this@NewSettingsActivity)
            contentRateContainer.setOnClickListener(this@NewSettingsActivity)
            // The language and cache containers get no listener here, so their branches in onClick
            // are only reached if a listener is set on them elsewhere.
            logoutContainer.setOnClickListener(this@NewSettingsActivity)
        }
    }

    override fun onClick(view: View?) {
        // Matching is by view identity, so a view with no branch here does nothing when clicked.
        when (view) {
            binding.toolbarBinding.back -> {
                onBackPressed()
            }

            binding.editProfileContainer -> {
                startActivity(Intent(this, EditProfileActivity::class.java))
            }

            binding.editPreferencesContainer -> {
                startActivity(Intent(this, EditPreferencesActivity::class.java))
            }

            binding.imageQualityContainer -> {
                startActivity(Intent(this, ImageQualityActivity::class.java))
            }

            binding.storageContainer -> {
                startActivity(Intent(this, StorageActivity::class.java))
            }

            binding.changePasswordContainer -> {
                startActivity(Intent(this, ChangePasswordActivity::class.java))
            }

            binding.changeLanguageContainer -> {
                // No action
            }

            binding.deleteCacheContainer -> {
                // No action
            }

            binding.reviewContainer -> {
                openAppStore(this)
            }

            binding.contactContainer -> {
                startActivity(Intent(this, ReportAdminActivity::class.java))
            }

            binding.contentRateContainer -> {
                startActivity(Intent(this, ContentRateActivity::class.java))
            }

            binding.logoutContainer -> {
                showLogoutDialog()
            }
        }
    }

    private fun showLogoutDialog() {
        // Inflate custom dialog layout using view binding
        val dialogBinding = LogoutDialogBinding.inflate(layoutInflater)

        // Create and build the alert dialog
        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .create()

        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Set click listeners for buttons
        dialogBinding.tvSubmit.setOnClickListener {
            // Sign out uses the current session token before the logout listener runs, and the
            // dialog is dismissed before finish so it does not outlive the activity.
            SignOutClient.signOut(getSessionToken(this))
            // The logout listener is optional; if none is registered this line does nothing and
            // only sign-out and finish happen.
            MainListener.getInstance().listener?.onLogout(true)
            alertDialog.dismiss()
            finish()
        }

        dialogBinding.tvCancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // Show the dialog
        alertDialog.show()
    }

    private fun isGuestUser(): Boolean {
        // A user ID of "0" means no signed-in user.
        return getUserIdOrZero(this) == "0"
    }

    private fun hideGuestOptions() {
        binding.apply {
            editProfileContainer.visibility = View.GONE
            logoutContainer.visibility = View.GONE
            changePasswordContainer.visibility = View.GONE
            storageContainer.visibility = View.GONE
        }
    }
}
