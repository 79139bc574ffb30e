package com.melnevex.ookbeecomics.android.modules.ChangePassword

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import app.account.AccountApi
import app.api2.ApiServiceFactory
import app.auth.AuthRetryCallback
import app.misc.UserSession
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.Authentication.AuthResponsModel
import com.melnevex.ookbeecomics.android.models.Authentication.ChangePasswordBodyModel
import com.rengwuxian.materialedittext.MaterialEditText
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordActivity : BaseActivity() {
    /**
     * Built on first use so the access token is read once the activity has a context; a token
     * changed later is not picked up by this instance.
     */
    val service: AccountApi by lazy {
        ApiServiceFactory.getInstance().createService(AccountApi::class.java, UserSession.getAccessToken2(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        init()
    }

    @SuppressLint("SetTextI18n")
    fun init() {
        findViewById<TextView>(R.id.tvBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            validateAndSubmit()
        }
    }

    fun validateAndSubmit() {
        val currentPassword = findViewById<MaterialEditText>(R.id.etCurrentPassword).text.toString()
        val newPassword = findViewById<MaterialEditText>(R.id.etNewPassword).text.toString()
        val confirmPassword = findViewById<MaterialEditText>(R.id.etConfirmPassword).text.toString()

        // Errors from an earlier attempt are cleared first so only the current problems stay
        // shown.
        findViewById<MaterialEditText>(R.id.etCurrentPassword).error = null
        findViewById<MaterialEditText>(R.id.etNewPassword).error = null
        findViewById<MaterialEditText>(R.id.etConfirmPassword).error = null

        var pass = true
        if(TextUtils.isEmpty(currentPassword)) {
            findViewById<MaterialEditText>(R.id.etCurrentPassword).error = getString(R.string.enter_password)
            pass = false
        }
        if(TextUtils.isEmpty(newPassword)) {
            findViewById<MaterialEditText>(R.id.etNewPassword).error = getString(R.string.enter_new_password)
            pass = false
        }
        if(TextUtils.isEmpty(confirmPassword)) {
            findViewById<MaterialEditText>(R.id.etConfirmPassword).error = getString(R.string.enter_confirm_password)
            pass = false
        }
        // The mismatch check runs only when both fields are filled, so an empty field shows its
        // own "enter" message rather than a mismatch.
        if(!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword) && !TextUtils.equals(newPassword, confirmPassword)) {
            findViewById<MaterialEditText>(R.id.etNewPassword).error = getString(R.string.invalid_new_password)
            findViewById<MaterialEditText>(R.id.etConfirmPassword).error = getString(R.string.invalid_new_password)
            pass = false
        }

        // Every check runs before this, so all invalid fields are flagged at once instead of
        // stopping at the first.
        if(pass) {
            changePassword(currentPassword, newPassword)
        }
    }

    fun changePassword(currentPassword: String, newPassword: String) {
        showLoadingDialog()

        // The new password is passed twice, in the first and third positions, with the current one
        // in between; keep this order in step with the model's constructor.
        val body = ChangePasswordBodyModel(newPassword, currentPassword, newPassword)
        val call : Call<AuthResponsModel> = service.changePassword(UserSession.getAccountIdString(this), body)
        call.enqueue(AuthRetryCallback(activityContext, call, object : Callback<AuthResponsModel> {
            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<AuthResponsModel>, response: Response<AuthResponsModel>) {
                // On success the activity closes through the same path as the back button.
                if(response.isSuccessful()) {
                    (activityContext as ChangePasswordActivity).onBackPressed()
                } else {
                    try {
                        // The error body carries a JSON string under "error" that holds the "message"
                        val errorBody = response.errorBody()
                        // The "error" field is itself a JSON string, so it is parsed a second
                        // time; any missing key, null body or non-JSON text lands in the catch
                        // below.
                        val json = JSONObject(errorBody!!.string()).getString("error")
                        val jsonError = JSONObject(json)
                        val message = jsonError.getString("message")
                        findViewById<TextView>(R.id.tvError).text = "* " + message
                    } catch (e: Exception) {
                        // The exception text is shown to the user as is and may be null, which
                        // would display as "* null".
                        findViewById<TextView>(R.id.tvError).text = "* " + e.message
                    }
                }
                // Only reached on the failure branch path after the error text is set; on success
                // the screen has already been left via back press.
                dismissLoadingDialog()
            }
            @SuppressLint("SetTextI18n")
            override fun onFailure(call: Call<AuthResponsModel>, t: Throwable) {
                findViewById<TextView>(R.id.tvError).text = "* " + getString(R.string.change_password_fail)
                dismissLoadingDialog()
            }
        }))
    }
}
