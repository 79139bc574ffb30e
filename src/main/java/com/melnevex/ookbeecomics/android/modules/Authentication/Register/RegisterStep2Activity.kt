package com.melnevex.ookbeecomics.android.modules.Authentication.Register

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AuthenticationViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.Authentication.LoginResponseModel
import com.melnevex.ookbeecomics.android.models.Authentication.RegisterBodyModel
import com.melnevex.ookbeecomics.android.models.Authentication.RegisterResponseModel
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreUserProfileModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import com.melnevex.ookbeecomics.android.modules.Authentication.LoginEmail.LoginEmailActivity
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.account2.ProfileRequest
import app.account2.RegisterService
import app.api2.ApiServiceFactory
import app.misc.DatePickerHelper
import app.misc.UserSessionManager
import app.terms.TermsDialog
import app.ui.binding.RegisterStep2Binding
import app.util.buildFullWidthUrl
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterStep2Activity : BaseActivity() {

    /**
     * Callers build the launching Intent with these keys; the values are read lazily below.
     */
    companion object {
        private val EXTRA_EMAIL = "EMAIL"
        private val EXTRA_PASSWORD = "PASSWORD"
        private val EXTRA_CONFIRM_PASSWORD = "CONFIRM_PASSWORD"

        fun getEmailKey(): String {
            return EXTRA_EMAIL
        }

        fun getPasswordKey(): String {
            return EXTRA_PASSWORD
        }

        fun getConfirmPasswordKey(): String {
            return EXTRA_CONFIRM_PASSWORD
        }
    }

    private lateinit var viewBinding: RegisterStep2Binding
    private var termsAccepted = false
    /**
     * Set once registration succeeds; from then on back and tvBack leave for MainActivity instead
     * of the previous screen.
     */
    private var registered = false
    private val authViewModel: AuthenticationViewModel by viewModel()
    /**
     * Each extra is null if the launching Intent did not carry it, and is passed to
     * RegisterBodyModel as read.
     */
    private val email by lazy { intent.getStringExtra(getEmailKey()) }
    private val password by lazy { intent.getStringExtra(getPasswordKey()) }
    private val confirmPassword by lazy { intent.getStringExtra(getConfirmPasswordKey()) }
    /**
     * One Calendar for the whole screen, so the picker reopens on the last chosen date.
     */
    private val mCalendar by lazy { Calendar.getInstance() }
    private var userInfo = UserInfoModel()

    /**
     * Passed to TermsDialog so accepting or declining there keeps the checkbox icon and
     * termsAccepted in step; accepting also clears the terms warning.
     */
    private val onAccept: ((Boolean) -> Unit) = { response ->
        termsAccepted = response
        if (termsAccepted) {
            viewBinding.ivCheck.setImageResource(R.drawable.ic_checked)
            viewBinding.tvWarning.text = ""
        } else {
            viewBinding.ivCheck.setImageResource(R.drawable.ic_uncheck)
        }
    }

    /**
     * On success the login tokens are stored in userInfo and the profile is fetched before the
     * session is saved. On any other outcome the user is sent to MainActivity without a saved
     * session.
     */
    private val onLoginResponse: ((Response<LoginResponseModel>) -> Unit) = {
        if (it.isSuccessful) {
            it.body()?.let { body ->
                userInfo.authorizeModel = AuthorizeModel(body.accountId.toString(), body.accessToken.token, body.accessToken.expiresIn, body.refreshToken)
                val profileRequest = ProfileRequest(onProfileResponse, onFailure)
                profileRequest.fetchProfile(userInfo.authorizeModel.accessToken, userInfo.authorizeModel.accountId)
            }
        } else {
            dismissLoadingDialog()
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * The session is saved only when both the call and its body succeed. Every branch ends in
     * MainActivity with the back stack cleared.
     */
    private val onProfileResponse: ((Response<CoreUserProfileModel>) -> Unit) = {
        dismissLoadingDialog()
        if (it.isSuccessful) {
            it.body()?.let { body ->
                userInfo.userProfileModel = body.getData() as UserProfileModel
                UserSessionManager.getInstance().saveUserInfo(this, userInfo)
                trackLoginEvent()

                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    /**
     * Network failure of the profile or login call still leaves this screen for MainActivity.
     */
    private val onFailure: ((Throwable) -> Unit) = {
        dismissLoadingDialog()
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = RegisterStep2Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initViewModel(authViewModel)
        observeViewModel(authViewModel)
        bindListeners()
    }

    /**
     * After registration the back stack is cleared, so the user cannot return to the filled-in
     * form.
     */
    override fun onBackPressed() {
        if (registered) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    private fun initViewModel(authViewModel: AuthenticationViewModel) {
        authViewModel.fetchAuthenticationBanner()
    }

    private fun observeViewModel(authViewModel: AuthenticationViewModel) {
        authViewModel.let {
            it.bannerLiveData.observe(this) { response ->
                response?.let {
                    val imageUrl = response.imageUrl
                    val imageUrlBuild = imageUrl.buildFullWidthUrl()

                    Glide
                        .with(this)
                        .load(imageUrlBuild)
                        .centerCrop()
                        .into(viewBinding.ivBanner)
                }
            }
        }
    }

    private fun bindListeners() {
        with(viewBinding) {
            edtBirthDate.setOnClickListener {
                showBirthdatePicker()
            }
            tvBack.setOnClickListener {
                onBackPressed()
            }
            tvTerms.setOnClickListener {
                // The final true is passed through to TermsDialog as given.
                TermsDialog(this@RegisterStep2Activity, "https://www.readerapp.example/terms-of-use?view=mobile", termsAccepted, onAccept, true).show()
            }
            btnRegister.setOnClickListener {
                submitRegister()
            }
            ivCheck.setOnClickListener {
                if (termsAccepted) {
                    ivCheck.setImageResource(R.drawable.ic_uncheck)
                    termsAccepted = false
                } else {
                    ivCheck.setImageResource(R.drawable.ic_checked)
                    termsAccepted = true
                    tvWarning.text = ""
                }
            }
            // The hint is hidden while a field has focus and restored when focus leaves it. The
            // same pattern repeats for the phone and birth date fields.
            edtDisplayName.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edtDisplayName.hint = ""
                } else {
                    edtDisplayName.hint = getString(R.string.code_name)
                }
            }
            edtPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edtPhoneNumber.hint = ""
                } else {
                    edtPhoneNumber.hint = getString(R.string.phone_number)
                }
            }
            edtBirthDate.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edtBirthDate.hint = ""
                } else {
                    edtBirthDate.hint = getString(R.string.birthdate)
                }
            }
        }
    }

    private fun showBirthdatePicker() {
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            mCalendar.set(Calendar.YEAR, year)
            mCalendar.set(Calendar.MONTH, month)
            mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            // The field shows Thai month names, for example "05 มกราคม 2000". formatBirthdate
            // later turns this text into the value sent to the server.
            val myFormat = "dd MMMM yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale("th", "TH"))
            viewBinding.edtBirthDate.setText(sdf.format(mCalendar.time))
        }

        DatePickerHelper.createDatePicker(this, mCalendar, onDateSetListener).show()
    }

    private fun submitRegister() {
        // Checks run in order and only the first failing one is reported: display name, then
        // terms. Phone number may be empty.
        if (TextUtils.isEmpty(viewBinding.edtDisplayName.text.toString())) {
            viewBinding.edtDisplayName.error = getString(R.string.enter_display_name)
        } else if (!termsAccepted) {
            viewBinding.tvWarning.text = getString(R.string.terms_warning)
        } else {
            // An empty birth date field is sent as null rather than an empty string.
            val formattedDate = if (!TextUtils.isEmpty(viewBinding.edtBirthDate.text.toString())) {
                formatBirthdate(viewBinding.edtBirthDate.text.toString())
            } else {
                null
            }
            registerAccount(
                viewBinding.edtDisplayName.text.toString(),
                viewBinding.edtPhoneNumber.text.toString(),
                formattedDate
            )
        }
    }

    /**
     * Converts Thai "dd MMMM yyyy" text to "yyyy-MM-dd", for example "05 มกราคม 2000" to "2000-01-05".
     * Returns null for null input or text that fails to parse, so registration still proceeds
     * without a birth date.
     */
    private fun formatBirthdate(birthdate : String?) : String? {
        var formattedDate : String? = null
        birthdate?.let {
            //Convert birthdate to format yyyy-MM-dd
            try {
                val sdf = SimpleDateFormat("dd MMMM yyyy", Locale("th", "TH"))
                val date = sdf.parse(birthdate)
                formattedDate = date?.let { it1 ->
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it1)
                }
            } catch (e : ParseException) {
                e.printStackTrace()
            }
        }
        return formattedDate
    }

    /**
     * Reuses this screen as the confirmation view. The form fields become INVISIBLE rather than
     * GONE, so the layout keeps its size. The button is rebound to open email login.
     */
    private fun showRegisterCompleteView(registerBodyModel: RegisterBodyModel, userId: String?) {
        with(viewBinding) {
            registered = true
            tvBack.text = getString(R.string.back_to_first)
            tvTitle.text = getString(R.string.confirm_register)
            tvWarning.visibility = View.INVISIBLE
            edtDisplayName.visibility = View.INVISIBLE
            edtPhoneNumber.visibility = View.INVISIBLE
            clBirthDate.visibility = View.INVISIBLE
            llCheckBox.visibility = View.INVISIBLE

            tvFinish.apply {
                visibility = View.VISIBLE
                text = getString(R.string.finish_register, email)
            }
            btnRegister.apply {
                text = getString(R.string.login_with_email)
                setOnClickListener {
                    startActivity(Intent(this@RegisterStep2Activity, LoginEmailActivity::class.java))
                }
            }

            //Track Register Complete
            val body = JSONObject()
            body.put("user_id", userId)
            body.put("display_name", registerBodyModel.displayName)
            body.put("email", registerBodyModel.email)
            body.put("login_channel", "email")
            body.put("status", "success")
            body.put("registration_method", "email")
            SingularTracking.logEvent("sng_complete_registration", body)
        }
    }

    private fun registerAccount(
        displayName: String,
        phoneNumber: String,
        birthdate: String?
    ) {
        // Not cancelable, so every callback path below must dismiss it.
        showLoadingDialogNotCancelable()
        viewBinding.tvWarning.text = ""

        val body = RegisterBodyModel(
            email,
            password,
            confirmPassword,
            displayName,
            phoneNumber,
            birthdate
        )

        ApiServiceFactory.getInstance()
            .buildService(RegisterService::class.java)
            .register(body)
            .enqueue(object : Callback<RegisterResponseModel> {
                override fun onResponse(call: Call<RegisterResponseModel>, response: Response<RegisterResponseModel>) {
                    if (response.isSuccessful) {
                        dismissLoadingDialog()
                        // If the body or accountId is null, toString() on the nullable value
                        // yields the text "null", and that text is what gets tracked as user_id.
                        showRegisterCompleteView(body, response.body()?.accountId.toString())
                        trackRegisterEvent()
                    } else {
                        dismissLoadingDialog()
                        // Expects an error body whose "errors" field is a string holding a JSON
                        // array, and shows the first element's "description". A missing body, a
                        // different shape or an empty array throws, and the exception message is
                        // shown instead.
                        viewBinding.tvWarning.text = try {
                            val jsonObjStr: String = response.errorBody()!!.string()
                            val errorStr = JSONObject(jsonObjStr).getString("errors")
                            "** ${JSONArray(errorStr).getJSONObject(0).getString("description")}"
                        } catch (e: Exception) {
                            "** ${e.message}"
                        }
                    }
                }

                override fun onFailure(call: Call<RegisterResponseModel>, t: Throwable) {
                    dismissLoadingDialog()
                    // The network failure message is shown with the same "** " prefix as server
                    // errors.
                    viewBinding.tvWarning.text = "** ${t.message}"
                }

            })
    }

    private fun trackLoginEvent() {
        AnalyticsUtil
            .getInstanceLazy()
            .trackEvent(
                eventName = "login",
                actionName = "channel",
                label = "email"
            )
    }

    private fun trackRegisterEvent() {
        AnalyticsUtil
            .getInstanceLazy()
            .trackEvent(
                eventName = "register",
                actionName = "channel",
                label = "email"
            )
    }
}
