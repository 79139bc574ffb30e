package com.melnevex.ookbeecomics.android.modules.Authentication.LoginEmail

import app.account2.LoginEmailRequest
import app.account2.ProfileRequest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager
import app.ui.binding.LoginEmailBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AuthenticationViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreUserProfileModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.misc.AppPreferences
import app.misc.UserSessionManager
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Response
import app.terms.TermsDialog
import app.util.isValidEmail
import app.util.buildFullWidthUrl
import app.util.getDrawableOrNull
import app.util.isHuaweiServicesAvailable

class LoginEmailActivity : BaseActivity() {

    private lateinit var viewBinding: LoginEmailBinding

    private var rememberUsername = false

    private val isBackFlow by lazy { intent.getBooleanExtra("IS_BACK", false) }

    private val lastEmail by lazy { AppPreferences.getLastEmailLogin(this) }

    private var userInfo = UserInfoModel()

    private val viewModel: AuthenticationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = LoginEmailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initViewModel(viewModel)

        observeProfileImage(viewModel)

        bindListeners()
    }

    private fun initViewModel(viewModel: AuthenticationViewModel) {
        viewModel.fetchAuthenticationBanner()
    }

    private fun bindListeners() {
        viewBinding.tvSkip.setOnClickListener { onBackPressed() }

        viewBinding.btnLogin.setOnClickListener { attemptLogin() }

        viewBinding.tvTerms.setOnClickListener { TermsDialog(this, "https://www.comics.example/terms-of-use?view=mobile", false, {}).show() }
        viewBinding.tvPolicy.setOnClickListener { TermsDialog(this, "http://www.comics.example/privacy-policy?view=mobile", false, {}).show() }

        viewBinding.tvForgot.setOnClickListener { ActivityNavigate.getInstance().openForgotPassword(this) }

        viewBinding.llSaveEmail.setOnClickListener { toggleRememberMe() }

        viewBinding.edtEmail.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewBinding.edtEmail.setHint("")
            else if (!hasFocus) viewBinding.edtEmail.setHint(getString(R.string.e_mail_address))
        }

        // With a saved email the box starts checked. toggleRememberMe flips the flag from its
        // initial false to true, so this has to run exactly once.
        if (!TextUtils.isEmpty(lastEmail)) {
            viewBinding.edtEmail.setText(lastEmail)
            toggleRememberMe()
        }

        viewBinding.edtPassword.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewBinding.edtPassword.setHint("")
            else if (!hasFocus) viewBinding.edtPassword.setHint(getString(R.string.password))
        }
    }

    private fun attemptLogin() {
        val email = viewBinding.edtEmail.text.toString()
        val password = viewBinding.edtPassword.text.toString()
        var cancel = false

        // Every field is checked before returning, so the email and password errors can both show
        // at once.
        if (TextUtils.isEmpty(email)) {
            viewBinding.edtEmail.error = getString(R.string.enter_email)
            cancel = true
        } else if (!isValidEmail(email)) {
            viewBinding.edtEmail.error = getString(R.string.invalid_email)
            cancel = true
        }

        if (TextUtils.isEmpty(password)) {
            viewBinding.edtPassword.error = getString(R.string.enter_password)
            cancel = true
        }

        if (!cancel) {
            try {
                val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The whole step sits in a try block, so a null currentFocus or a missing input
                // service is ignored and the login still goes ahead.
                imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
            }

            showLoadingDialogNotCancelable()

            // The Huawei-services flag is passed along with the credentials. The result comes back
            // through onLoginResponse, or through onFailure on a transport error.
            LoginEmailRequest(onLoginResponse, onFailure).login(email, password, isHuaweiServicesAvailable(this))

            // The remember choice is saved as soon as the request is sent, whether or not the
            // login succeeds. Clearing it stores an empty string, which bindListeners treats as
            // having no saved email.
            if (rememberUsername) {
                AppPreferences.setLastEmailLogin(this, email)
                AnalyticsUtil.getInstanceLazy().trackEvent("login", "remember_username_login", "android")
            } else {
                AppPreferences.setLastEmailLogin(this, "")
                AnalyticsUtil.getInstanceLazy().trackEvent("login", "not_remember_username_login", "android")
            }
        }
    }

    private fun observeProfileImage(viewModel: AuthenticationViewModel) {
        // A null banner leaves the placeholder image in place.
        viewModel.bannerLiveData.observe(this) { banner ->
            banner?.let {
                Glide.with(this)
                    .load(it.imageUrl.buildFullWidthUrl())
                    .fitCenter()
                    .into(viewBinding.ivBanner)
            }
        }
    }

    private val onLoginResponse: (Response<LoginResponseModel>) -> Unit = { it: Response<LoginResponseModel> ->
        if (it.isSuccessful) {
            // Only a successful response whose body is non-null continues; an empty body leaves
            // the loading dialog showing, because no profile request is made and nothing dismisses
            // it.
            it.body()?.let { data ->
                val authorizeModel = AuthorizeModel(
                    data.accountId.toString(),
                    data.accessToken.token,
                    data.accessToken.expiresIn,
                    data.refreshToken
                )

                userInfo.authorizeModel = authorizeModel

                // The profile fetch is chained here because the session is stored only once both
                // the tokens and the profile are in userInfo; onProfileResponse dismisses the
                // loading dialog.
                ProfileRequest(onProfileResponse, onFailure).fetchProfile(userInfo.authorizeModel.accessToken, userInfo.authorizeModel.accountId)
            }
        } else if (!it.isSuccessful) {
            dismissLoadingDialog()
            // The error body is read as an object whose "errors" field holds a JSON array string,
            // and the first entry's description is shown. Any parse failure, or a null error body,
            // falls back to the exception message.
            val msg = try {
                "** " + JSONArray(JSONObject(it.errorBody()!!.string()).getString("errors"))
                    .getJSONObject(0).getString("description")
            } catch (e: Exception) {
                "** " + e.message
            }

            viewBinding.tvDes.text = msg
        }
    }

    private val onProfileResponse: (Response<CoreUserProfileModel>) -> Unit = { it: Response<CoreUserProfileModel> ->
        dismissLoadingDialog()
        if (it.isSuccessful) {
            // The session is saved and the next screen opened only when the profile payload is
            // present. A successful response with no data does nothing more.
            it.body()?.data?.let { data ->
                userInfo.userProfileModel = data

                UserSessionManager.getInstance().saveUserInfo(this, userInfo)
                trackLoginChannel()
                AppPreferences.setLastLogin(this, "EMAIL")

                val params = JSONObject()
                params.put("user_id", data.id)
                params.put("display_name", data.displayName)
                params.put("email", data.email)
                params.put("login_channel", "email")
                params.put("status", "success")
                SingularTracking.logEvent("sng_login", params)

                goToNextScreen()
            }
        } else if (!it.isSuccessful) {
            viewBinding.tvDes.text = "**" + getString(R.string.no_profile)
        }
    }

    private fun goToNextScreen() {
        // In the back flow the activity returns to whoever opened it. Otherwise MainActivity
        // becomes the root of a fresh task, and this screen and the rest of the old stack are
        // cleared.
        if (isBackFlow) finish()
        else {
            val intent = Intent(this, MainActivity::class.java).apply {
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
        }
    }

    private fun trackLoginChannel() {
        AnalyticsUtil.getInstanceLazy().trackEvent("login", "channel", "email")
    }

    /**
     * A transport failure ends both the login and the profile step, and shows the exception
     * message in tvDes.
     */
    private val onFailure: (Throwable) -> Unit = { it: Throwable ->
        dismissLoadingDialog()
        viewBinding.tvDes.text = "** " + it.message
    }

    private fun toggleRememberMe() {
        rememberUsername = !rememberUsername

        val drawable = getDrawableOrNull(
            this,
            if (rememberUsername) R.drawable.ic_checked_pink else R.drawable.ic_unchecked_pink
        )

        viewBinding.ivCheckBox.setImageDrawable(drawable)
    }

}
