package com.melnevex.ookbeecomics.android.modules.Authentication.Main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AuthenticationViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreUserProfileModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.modules.Authentication.LoginEmail.LoginEmailActivity
import com.melnevex.ookbeecomics.android.modules.Authentication.Register.RegisterStep1Activity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.misc.AppPreferences
import app.misc.UserSessionManager
import app.model.AuthenticationBannerModel.AuthenticationBannerData
import app.account2.LoginFacebookRequest
import app.account2.LoginGoogleRequest
import app.account2.ProfileRequest
import app.terms.TermsDialog
import app.ui.binding.ActivityMainLoginBinding
import app.util.buildFullWidthUrl
import app.util.isGmsAvailable
import app.util.isHuaweiServicesAvailable
import app.util.showToast
import retrofit2.Response
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainLoginActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityMainLoginBinding
    private var loginChannel: String = ""
    private val serverClientId = "YOUR_GOOGLE_SERVER_CLIENT_ID"
    private val loginManager by lazy { LoginManager.getInstance() }
    private val permissionRequest by lazy { listOf("public_profile", "email") }
    private val callbackManager by lazy { CallbackManager.Factory.create() }
    private var userInfo = UserInfoModel()
    private val isBack by lazy { intent.getBooleanExtra("IS_BACK", false) }

    private val googleSignInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleGoogleSignInResult(result) }

    private fun handleGoogleSignInResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            dismissLoadingDialog()
            return
        }
        // A missing result intent returns without dismissing the loading dialog, which was shown
        // as not cancelable.
        val data = result.data ?: return
        try {
            // getResult throws ApiException when sign-in failed; a null account or a missing
            // server auth code ends the flow quietly with only the dialog dismissed.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val serverAuthCode = account?.serverAuthCode
            if (account != null && serverAuthCode != null) {
                // Only the one-time server auth code is sent; the backend exchanges it, which is
                // why requestServerAuthCode is set in startGoogleSignIn.
                LoginGoogleRequest(onLoginGoogleResponse, onFailure).loginWithGoogle(serverAuthCode, isHuaweiServicesAvailable(this))
            } else {
                dismissLoadingDialog()
            }
        } catch (e: ApiException) {
            dismissLoadingDialog()
            viewBinding.errorText.text = "** ${getString(R.string.google_no_auth_code)}"
        }
    }

    private fun registerFacebookCallback() {
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val token = result.accessToken?.token
                // A null token ends the flow silently with no error text; the loading dialog is
                // only shown once a token is present.
                if (token != null) {
                    showLoadingDialogNotCancelable()
                    LoginFacebookRequest(onLoginFacebookResponse, onFailure).loginWithFacebook(token, isHuaweiServicesAvailable(this@MainLoginActivity))
                }
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                viewBinding.errorText.text = "** ${getString(R.string.facebook_no_token)}"
                error.logException()
            }
        })
    }

    companion object
    val viewModel: AuthenticationViewModel by viewModel()

    private val onLoginFacebookResponse: (Response<LoginResponseModel>) -> Unit = { response ->
        if (response.isSuccessful) {
            response.body()?.let { data ->
                userInfo.authorizeModel = AuthorizeModel(data.accountId.toString(), data.accessToken.token, data.accessToken.expiresIn, data.refreshToken)
                ProfileRequest(onProfileResponse, onProfileFailure).fetchProfile(userInfo.authorizeModel.accessToken, userInfo.authorizeModel.accountId)
            }
        } else {
            dismissLoadingDialog()
            viewBinding.errorText.text = "** ${getString(R.string.facebook_fail)}"
        }
    }

    private val onLoginGoogleResponse: (Response<LoginResponseModel>) -> Unit = { response ->
        if (response.isSuccessful) {
            response.body()?.let {data->
                userInfo.authorizeModel = AuthorizeModel(data.accountId.toString(),data.accessToken.token,data.accessToken.expiresIn,data.refreshToken)
                ProfileRequest(onProfileResponse, onProfileFailure).fetchProfile(userInfo.authorizeModel.accessToken, userInfo.authorizeModel.accountId)
            }
        } else {
            dismissLoadingDialog()
            viewBinding.errorText.text = "** ${getString(R.string.google_fail)}"
        }
    }

    /**
     * Shared by both Facebook and Google request failures, so Google network errors also show the
     * Facebook failure text.
     */
    private val onFailure: (Throwable) -> Unit = {
        dismissLoadingDialog()
        viewBinding.errorText.text = "** ${getString(R.string.facebook_fail)}"
        it.logException()
    }

    /**
     * Final step of every social login: store the session, remember the channel, report tracking
     * and analytics, then leave this screen.
     */
    private val onProfileResponse: (Response<CoreUserProfileModel>) -> Unit = onProfileResponse@{ response ->
        dismissLoadingDialog()
        if (response.isSuccessful) {
            // A successful response without data returns silently, leaving the user on this screen
            // with no error text.
            val data = response.body()?.data ?: return@onProfileResponse
            userInfo.userProfileModel = data
            UserSessionManager.getInstance().saveUserInfo(this, userInfo)
            // The saved channel drives updateLoginButtons on the next visit to this screen.
            AppPreferences.setLastLogin(this, loginChannel)
            // Maps the stored upper-case channel to the lower-case form used in tracking; email
            // logins do not pass through here, so anything else becomes an empty string.
            val channel = when (loginChannel) {
                "FACEBOOK" -> "facebook"
                "GOOGLE" -> "google"
                else -> ""
            }
            JSONObject().apply {
                put("user_id", data.id)
                put("display_name", data.displayName)
                put("email", data.email)
                put("login_channel", channel)
                put("status", "success")
            }.also { SingularTracking.logEvent("sng_login", it) }

            // Sends e.g. "google - android" as the event label.
            sendLoginAnalytics(channel)
            navigateAfterLogin()
        } else {
            viewBinding.errorText.text = "** ${getString(R.string.no_profile)}"
        }
    }

    private val onProfileFailure: (Throwable) -> Unit = {
        dismissLoadingDialog()
        viewBinding.errorText.text = "** ${getString(R.string.no_profile)}"
        it.logException()
    }

    private fun loadInitialData(viewModel: AuthenticationViewModel) {
        viewModel.fetchAuthenticationBanner()
    }

    private fun observeAvatar(viewModel: AuthenticationViewModel) {
        viewModel.bannerLiveData.observe(this) { banner ->
            loadAvatar(banner)
        }
    }

    private fun loadAvatar(banner: AuthenticationBannerData?) {
        // A null banner leaves the avatar image as laid out.
        if (banner != null) {
            Glide.with(this).load(buildFullWidthUrl(banner.imageUrl)).centerCrop().into(viewBinding.bannerImage)
        }
    }

    private fun setEvent() {
        viewBinding.backText.setOnClickListener(::onBackClick)
        viewBinding.btnEmail.setOnClickListener(::onEmailLoginClick)
        viewBinding.registerText.setOnClickListener(::onRegisterClick)
        viewBinding.termsText.setOnClickListener(::onTermsClick)
        viewBinding.policyText.setOnClickListener(::onPrivacyPolicyClick)
        viewBinding.btnFacebook.setOnClickListener(::onFacebookLoginClick)
        // Google sign-in is hidden on devices with Huawei services but without Google Play services
        if (isHuaweiServicesAvailable(this) && !isGmsAvailable()) {
            viewBinding.btnGoogle.visibility = View.GONE
        } else {
            viewBinding.btnGoogle.setOnClickListener(::onGoogleLoginClick)
        }
    }

    private fun onPrivacyPolicyClick(view: View) {
        TermsDialog(this,"http://www.storefront.example/privacy-policy?view=mobile", false, {}).show()
    }

    private fun onFacebookLoginClick(view: View) {
        // Logging out first drops any cached Facebook session so the user can pick an account
        // again.
        with(loginManager) {
            logOut()
            logInWithReadPermissions(this@MainLoginActivity, permissionRequest)
        }
        // loginChannel is set after the login UI is launched but before any result arrives, so
        // onProfileResponse sees the channel that started this flow.
        loginChannel = "FACEBOOK"
    }

    private fun onGoogleLoginClick(view: View) {
        startGoogleSignIn()
        // Same ordering as Facebook: the channel is recorded while sign-in is still in progress.
        loginChannel = "GOOGLE"
    }

    private fun onBackClick(view: View) = onBackPressed()

    private fun onEmailLoginClick(view: View) {
        // When this screen was opened with extras, they are forwarded to the email login and this
        // screen finishes, so the email screen takes over its role; otherwise this screen stays on
        // the back stack.
        if (intent?.extras != null) {
            intent?.extras?.let { startActivity(Intent(this, LoginEmailActivity::class.java).apply { putExtras(it) }) }
            finish()
        } else startActivity(Intent(this, LoginEmailActivity::class.java))
    }

    private fun onRegisterClick(view: View) = startActivity(Intent(this, RegisterStep1Activity::class.java))

    private fun onTermsClick(view: View){
        TermsDialog(this,"https://www.storefront.example/terms-of-use?view=mobile", false, {}).show()
    }

    private fun startGoogleSignIn() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestId()
            .requestEmail()
            .requestProfile()
            .requestServerAuthCode(serverClientId)
            .build()

        val googleSignInClient = GoogleSignIn.getClient(this, options)
        val lastAccount = GoogleSignIn.getLastSignedInAccount(this)

        showLoadingDialogNotCancelable()

        if (lastAccount != null) {
            // A cached Google account is signed out first so the account picker is shown again and
            // a fresh server auth code is issued; reusing the cached account could skip the
            // picker.
            googleSignInClient.signOut().addOnCompleteListener(this) { task ->
                onGoogleSignInComplete(googleSignInClient, task)
            }
        } else {
            googleSignInLauncher.launch(googleSignInClient.signInIntent)
        }
    }

    private fun onGoogleSignInComplete(googleSignInClient: GoogleSignInClient, task: Task<Void>) {
        if (task.isSuccessful) {
            googleSignInLauncher.launch(googleSignInClient.signInIntent)
        } else {
            // The loading dialog shown in startGoogleSignIn is dismissed after a failed sign-out.
            dismissLoadingDialog()
            showToast(this, getString(R.string.error))
        }
    }

    /**
     * Shows only the button matching the last login channel; an empty or unknown channel leaves
     * the layout's default visibility unchanged.
     */
    private fun updateLoginButtons(channel: String) {
        when (channel) {
            "GOOGLE" -> {
                viewBinding.lastFacebookText.visibility = View.GONE
                viewBinding.lastGoogleText.visibility = View.VISIBLE
                viewBinding.lastEmailText.visibility = View.GONE
            }
            "FACEBOOK" -> {
                viewBinding.lastFacebookText.visibility = View.VISIBLE
                viewBinding.lastGoogleText.visibility = View.GONE
                viewBinding.lastEmailText.visibility = View.GONE
            }
            "EMAIL" -> {
                viewBinding.lastFacebookText.visibility = View.GONE
                viewBinding.lastGoogleText.visibility = View.GONE
                viewBinding.lastEmailText.visibility = View.VISIBLE
            }
        }
    }

    private fun navigateAfterLogin() {
        // When opened with IS_BACK, the caller expects a result and this screen just closes;
        // otherwise the task is cleared and replaced with MainActivity.
        if (isBack) {
            setResult(RESULT_OK, Intent())
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMainLoginBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The banner fetch starts before the observer is attached; LiveData delivers the latest
        // value on observe, so nothing is lost.
        loadInitialData(viewModel)
        observeAvatar(viewModel)
        // The Facebook callback must be registered before the button can be pressed.
        registerFacebookCallback()
        setEvent()
        updateLoginButtons(AppPreferences.getLastLogin(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook's login flow still reports back through onActivityResult, so results must be
        // forwarded to callbackManager; without this the callback registered in
        // registerFacebookCallback never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    private fun sendLoginAnalytics(channel: String) {
        AnalyticsUtil.getInstance().trackEvent(
            "login",
            "channel",
            "$channel - android"
        )
    }
}
