package com.melnevex.ookbeecomics.android.modules.Authentication.Register

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AuthenticationViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import app.ui.binding.ActivityRegisterAccountBinding
import app.model.AuthenticationBannerModel.AuthenticationBannerData
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.isValidEmail
import app.util.buildFullWidthUrl

class RegisterStep1Activity : BaseActivity() {

    private lateinit var viewBinding: ActivityRegisterAccountBinding
    private val viewModel by lazy {
        getViewModel<AuthenticationViewModel>()
    }

    /**
     * A null banner leaves the image view untouched rather than clearing it.
     */
    private fun showAvatar(authenticationBannerData: AuthenticationBannerData?) {
        authenticationBannerData?.let {
            Glide.with(this)
                .load(it.imageUrl.buildFullWidthUrl())
                .centerCrop()
                .into(viewBinding.ivBanner)
        }
    }

    fun onBackClick(v: View) {
        onBackPressed()
    }

    fun onSubmitClick(v: View) {
        submitForm()
    }

    /**
     * The hint is emptied while the field has focus and restored when focus leaves.
     */
    fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            viewBinding.edtEmail.hint = ""
        } else if (!hasFocus) {
            viewBinding.edtEmail.hint = getString(R.string.e_mail_address)
        }
    }

    fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            viewBinding.edtPassword.hint = ""
        } else if (!hasFocus) {
            viewBinding.edtPassword.hint = getString(R.string.password)
        }
    }

    fun onConfirmPasswordFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            viewBinding.edtConfirmPassword.hint = ""
        } else if (!hasFocus) {
            viewBinding.edtConfirmPassword.hint = getString(R.string.password_confirm)
        }
    }

    private fun submitForm() {

        val email = viewBinding.edtEmail.text.toString()
        val password = viewBinding.edtPassword.text.toString()
        val confirmPassword = viewBinding.edtConfirmPassword.text.toString()

        // Nothing is sent from this screen; on success the raw inputs, including both passwords,
        // are passed to step 2 in the intent extras.
        if (validateInputs(email, password, confirmPassword)) {
            val bundle = Bundle().apply {
                putString(RegisterStep2Activity.getEmailKey(), email)
                putString(RegisterStep2Activity.getPasswordKey(), password)
                putString(RegisterStep2Activity.getConfirmPasswordKey(), confirmPassword)
            }

            val intent = Intent(this, RegisterStep2Activity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }
    }

    /**
     * Clears all three field errors first so a field corrected since the last submit loses its old
     * message; every check runs, so several fields can show errors at once.
     */
    private fun validateInputs(email: String, password: String, confirmPassword: String): Boolean {
        viewBinding.edtEmail.error = null
        viewBinding.edtPassword.error = null
        viewBinding.edtConfirmPassword.error = null

        var canSubmit = true
        if (TextUtils.isEmpty(email)) {
            viewBinding.edtEmail.error = getString(R.string.enter_email)
            canSubmit = false
        } else if (!isValidEmail(email)) {
            viewBinding.edtEmail.error = getString(R.string.invalid_email)
            canSubmit = false
        }

        if (TextUtils.isEmpty(password)) {
            viewBinding.edtPassword.error = getString(R.string.enter_password)
            canSubmit = false
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            viewBinding.edtConfirmPassword.error = getString(R.string.enter_confirm_password)
            canSubmit = false
        }

        // Length and match checks run only when both fields are filled, so an empty field shows
        // just its own "enter" error rather than a mismatch.
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
            if (!TextUtils.equals(password, confirmPassword)) {
                viewBinding.edtPassword.error = getString(R.string.invalid_password)
                viewBinding.edtConfirmPassword.error = getString(R.string.invalid_password)
                canSubmit = false
            } else if (password.length < 6 && confirmPassword.length < 6) {
                canSubmit = false

                viewBinding.edtPassword.error = getString(R.string.short_warning)
                viewBinding.edtConfirmPassword.error = getString(R.string.short_warning)
            }
        }
        return canSubmit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRegisterAccountBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The banner fetch starts before the observer is attached; the observer registered with
        // this activity still delivers the latest value once it is active.
        loadInitialData(viewModel)
        observeState(viewModel)
        setupListeners()
    }

    private fun loadInitialData(viewModel: AuthenticationViewModel) {
        viewModel.fetchAuthenticationBanner()
    }

    private fun observeState(viewModel: AuthenticationViewModel) {
        viewModel.bannerLiveData.observe(this) {
            showAvatar(it)
        }
    }

    private fun setupListeners() {
        viewBinding.tvBack.setOnClickListener(::onBackClick)
        viewBinding.btnRegister.setOnClickListener(::onSubmitClick)
        viewBinding.edtEmail.setOnFocusChangeListener(::onEmailFocusChanged)
        viewBinding.edtPassword.setOnFocusChangeListener(::onPasswordFocusChanged)
        viewBinding.edtConfirmPassword.setOnFocusChangeListener(::onConfirmPasswordFocusChanged)
    }

}
