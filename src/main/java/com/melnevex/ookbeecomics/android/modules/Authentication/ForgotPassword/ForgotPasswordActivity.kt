package com.melnevex.ookbeecomics.android.modules.Authentication.ForgotPassword

import app.account2.ResetPasswordService
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.api2.ApiServiceFactory
import app.model.AuthenticationBannerModel
import app.ui.binding.ForgotPasswordBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AuthenticationViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.Authentication.AuthResponsModel
import com.melnevex.ookbeecomics.android.models.Authentication.ResetPasswordBodyModel
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util.isValidEmail
import app.util.buildFullWidthUrl

/**
 * Screen that asks the server to send a password reset for the entered email, then turns into a
 * confirmation with a back button.
 */
class ForgotPasswordActivity : BaseActivity() {

    private val viewModel: AuthenticationViewModel by viewModel()
    // Once the reset request succeeded, the submit button only navigates back
    private var resetDone = false
    private lateinit var viewBinding: ForgotPasswordBinding

    /**
     * Shows an error on the email field and sends nothing when it is empty or fails isValidEmail;
     * otherwise starts the reset request.
     */
    fun validateEmail() {
        val email: String = viewBinding.edtEmail.text.toString()
        var isValid = true

        if (TextUtils.isEmpty(email)) {
            viewBinding.edtEmail.error = getString(R.string.enter_email)
            isValid = false
        } else if (!isValidEmail(email)) {
            viewBinding.edtEmail.error = getString(R.string.invalid_email)
            isValid = false
        }

        if (isValid)
            requestPasswordReset(email)
    }

    fun prepareViewModel(viewModel: AuthenticationViewModel) {
        viewModel.fetchAuthenticationBanner()
    }

    fun observeViewModel(viewModel: AuthenticationViewModel) {
        viewModel.bannerLiveData.observe(this) { loadAvatar(it) }
    }

    fun setupListeners() {
        viewBinding.tvBack.setOnClickListener { onBackButtonClick(it) }
        viewBinding.btnSubmit.setOnClickListener { onPrimaryButtonClick(it) }
        // Clears the hint while the field has focus and puts it back when focus leaves.
        viewBinding.edtEmail.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                viewBinding.edtEmail.hint = ""
            else if(!hasFocus){
                viewBinding.edtEmail.hint = getString(R.string.e_mail_address)
            }
        }
    }

    private fun loadAvatar(bannerData: AuthenticationBannerModel.AuthenticationBannerData?) {
        bannerData?.let {
            Glide.with(this)
                .load(buildFullWidthUrl(it.imageUrl))
                .centerCrop()
                .into(viewBinding.ivBanner)

        }
    }

    /**
     * While resetDone is false this validates and submits; afterwards the same button only goes
     * back, so the request is not sent twice.
     */
    private fun onPrimaryButtonClick(view: View) {
        if (resetDone) {
            onBackPressed()
        } else if (!resetDone) {
            validateEmail()
        }
    }

    private fun onBackButtonClick(view: View) {
        onBackPressed()
    }

    fun requestPasswordReset(email: String) {
        // The dialog cannot be cancelled, so the user cannot submit again until a callback
        // dismisses it.
        this.showLoadingDialogNotCancelable()
        ApiServiceFactory
            .getRetrofit()
            .create(ResetPasswordService::class.java)
            .requestPasswordReset(ResetPasswordBodyModel(email))
            .enqueue(object : Callback<AuthResponsModel> {
                override fun onResponse(
                    call: Call<AuthResponsModel>,
                    response: Response<AuthResponsModel>
                ) {
                    // Dismissed first so that every later branch leaves the screen interactive.
                    dismissLoadingDialog()
                    if (response.isSuccessful) {
                        // Set before the views change so that a tap on the relabelled button
                        // navigates back.
                        resetDone = true
                        // Hiding the field leaves only the success text and the back button.
                        viewBinding.edtEmail.visibility = View.GONE
                        viewBinding.tvDes.setTextColor(
                            ContextCompat.getColor(
                                this@ForgotPasswordActivity,
                                R.color.black_3F3F3F
                            )
                        )
                        viewBinding.tvDes.text = getString(R.string.reset_success)
                        viewBinding.btnSubmit.text = getString(R.string.back)
                        // Assumes a successful response always has a body; a null body throws
                        // here, after the success views are already shown.
                        val resultModel = response.body()!!
                        Log.d("CheckReset", resultModel.message)
                    } else if (!response.isSuccessful) {
                        viewBinding.tvDes.setTextColor(
                            ContextCompat.getColor(
                                this@ForgotPasswordActivity,
                                R.color.notificationColor
                            )
                        )
                        // Expects an error body like {"errors":[{"description":"..."}]} and shows
                        // the first description. A missing body, bad JSON or an empty array is
                        // caught, and the exception message is shown instead, still prefixed with
                        // "** ".
                        val errType = try {
                            val errorModel = response.errorBody()!!.string()
                            val jsonObjectError = JSONObject(errorModel)
                            val jsonArrayErrors =  JSONArray(jsonObjectError.getString("errors"))
                            "** " + jsonArrayErrors.getJSONObject(0).getString("description")
                        } catch (e: Exception) { "** ${e.message}" }
                        viewBinding.tvDes.text = errType
                    }
                }

                // Network or conversion failure: the field stays visible and resetDone stays
                // false, so the user can retry.
                override fun onFailure(call: Call<AuthResponsModel>, t: Throwable) {
                   dismissLoadingDialog()
                    viewBinding.tvDes.setTextColor(
                        ContextCompat.getColor(
                            this@ForgotPasswordActivity,
                            R.color.notificationColor
                        )
                    )
                    viewBinding.tvDes.text = "**" + t.message
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ForgotPasswordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The banner fetch starts before the observer is attached; the image loads whenever the
        // live data emits.
        prepareViewModel(viewModel)
        observeViewModel(viewModel)
        setupListeners()
        AnalyticsUtil.getInstanceLazy().trackActivityScreen(this, "forget-password")
    }
}
