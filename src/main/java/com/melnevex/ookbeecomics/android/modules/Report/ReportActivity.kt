package com.melnevex.ookbeecomics.android.modules.Report

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import app.account2.ComicsApi
import app.api3.TeltaNix
import app.misc.UserSessionManager
import app.model.BaseResponseModel
import app.ui.binding.ReportBinding
import app.ui.binding.ReportResponseDialogBinding
import app.util.getActivityColor
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.hideKeyboard
import app.util.isValidEmail
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Illustrations.IllustrationItemViewModel
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.Report.SubmitReportModel
import com.melnevex.ookbeecomics.android.models.old.version.model.ComicDetailModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreBooleanModel
import com.melnevex.ookbeecomics.android.modules.Authentication.Main.MainLoginActivity
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.AlertLoginDialog
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

class ReportActivity : BaseActivity() {
    private lateinit var binding: ReportBinding
    private val viewModel by lazy { getViewModel<IllustrationItemViewModel>() }

    private val userService: TeltaNix by lazy {
        OBUserAPI.getInstanceLazy().createServiceWithToken(
            TeltaNix::class.java,
            getAccountKey(this)
        )
    }

    /**
     * Lazy so the intent is read on first use rather than at construction.
     */
    private val isComic: Boolean by lazy {
        intent?.getBooleanExtra(KEY_IS_COMIC, false) ?: false
    }

    private val comicId: String by lazy {
        intent?.getStringExtra(KEY_ARG) ?: ""
    }

    private val chapterName: String by lazy {
        intent?.getStringExtra(KEY_CHAPTER_NAME) ?: ""
    }

    private val typePath: String by lazy {
        intent?.getStringExtra(KEY_TYPE_PATH) ?: ""
    }

    private val idPath: String by lazy {
        intent?.getStringExtra(KEY_ID_PATH) ?: ""
    }

    private val confirmCopyright: Boolean by lazy {
        intent?.getBooleanExtra(KEY_CONFIRM_COPYRIGHT, false) ?: false
    }

    private var title: String = ""
    private var author: String = ""
    private var authorId: String = ""
    private var subject: String = ""

    /**
     * Lazy because binding exists only after onCreate inflates it. The bar is reused for every
     * message, only its text changes, and it is styled once in setupViews.
     */
    private val snackBar: Snackbar by lazy {
        Snackbar.make(binding.rootLayout, "", Snackbar.LENGTH_SHORT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initFromIntent()
        observeViewModel(viewModel)
        // The screen impression is tracked once per onCreate, so it runs again if the activity is
        // recreated.
        trackScreenEvent("impress", "android")
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onCloseClick(view: View) {
        hideKeyboard(this)
    }

    private fun onCancelClick(view: View) {
        trackScreenEvent("cancel_click", "android")
        onBackPressed()
    }

    private fun onSendClick(view: View) {
        // The event label includes the current title and subject, which may still be empty at this
        // point.
        trackScreenEvent("send_report_click", "android - $title - $subject")
        validateInput()
    }

    /**
     * A null resource is ignored. Any status other than LOADING, SUCCESS or ERROR just dismisses
     * the loading dialog.
     */
    private fun onReportResult(resource: ResponseData<BaseResponseModel>?) {
        resource?.let {
            when (it.status) {
                ResponseData.Status.LOADING -> showLoadingDialogNotCancelable()
                ResponseData.Status.SUCCESS -> {
                    dismissLoadingDialog()

                    val response: BaseResponseModel? = it.data
                    // A missing body or a missing isSucceeded flag counts as a failure.
                    showResultDialog(response?.data?.isSucceeded ?: false)
                }
                ResponseData.Status.ERROR -> {
                    dismissLoadingDialog()
                    showResultDialog(false)
                }
                else -> dismissLoadingDialog()
            }
        }
    }

    private fun onDialogOkClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
        finish()
    }

    private fun onDialogDismissClick(dialog: AlertDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Checks run in this order and only the first failing one shows a message. submitReport is
     * reached only when subject, description and email are all non-empty and the email is valid.
     */
    private fun validateInput() {
        when {
            TextUtils.isEmpty(subject) -> {
                snackBar.setText(getString(R.string.subject_empty)).show()
            }

            TextUtils.isEmpty(binding.edtDescription.text) -> {
                snackBar.setText(getString(R.string.detail_empty)).show()
            }

            TextUtils.isEmpty(binding.edtEmail.text) -> {
                snackBar.setText(getString(R.string.email_empty)).show()
            }

            !binding.edtEmail.text.toString().isValidEmail() -> {
                snackBar.setText(getString(R.string.invalid_email)).show()
            }

            else -> submitReport()
        }
    }

    private fun submitReport() {
        // A user id of "0" means nobody is logged in
        if (getUserIdOrZero(this) == "0") {
            AlertLoginDialog(this, {
                // IS_BACK is passed to the login screen as an extra.
                Bundle().apply { putBoolean("IS_BACK", true) }.also {
                    startActivity(
                        Intent(
                            this,
                            MainLoginActivity::class.java
                        ).apply { putExtras(it) }
                    )
                }
            }).show()
        } else {
            // This path shows no loading dialog itself; the view model's LOADING status shows it
            // through onReportResult. The other path shows it directly, because sendReport reports
            // only through its callback.
            if (confirmCopyright) {
                viewModel.confirmCopyright(
                    getUserIdOrZero(this),
                    idPath,
                    SubmitReportModel(
                        authorId,
                        binding.edtDescription.text.toString(),
                        binding.edtEmail.text.toString(),
                        subject
                    )
                )
            } else {
                showLoadingDialogNotCancelable()
                sendReport(
                    SubmitReportModel(
                        authorId,
                        binding.edtDescription.text.toString(),
                        binding.edtEmail.text.toString(),
                        subject
                    )
                )
            }
        }
    }


    private fun fetchComicDetail(comicId: String) {
        showLoadingDialogNotCancelable()

        // Runs while the non-cancelable loading dialog is up. Both success and error dismiss it
        // before doing anything else.
        userService.getComicDetail(getUserIdOrZero(this), comicId)
            .doOnError { it.logException() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    dismissLoadingDialog()
                    val comicDetail: ComicDetailModel =
                        (it.data as ComicDetailModel)
                    title = comicDetail.title
                    author = comicDetail.authors?.firstOrNull()?.displayName ?: ""
                    authorId = comicDetail.authors?.firstOrNull()?.itemId ?: ""
                    setupViews()
                }, onError = {
                    dismissLoadingDialog()
                    showResultDialog(false)
                }).addTo(disposables)
    }

    private fun initFromIntent() {
        // In comic mode the views and click listeners are set up only after the detail fetch
        // succeeds. With an empty comicId or a failed fetch, only the failure dialog is shown.
        if (isComic) {
            if (comicId.isNotEmpty()) {
                fetchComicDetail(comicId)
            } else {
                showResultDialog(false)
            }
        } else {
            title = intent?.getStringExtra(KEY_TITLE) ?: ""
            author = intent?.getStringExtra(KEY_AUTHOR) ?: ""
            authorId = intent.getStringExtra(KEY_AUTHOR_ID) ?: ""

            setupViews()
        }
    }

    private fun styleSnackBar() {
        val barView: View = snackBar.view
        barView.setBackgroundColor(getActivityColor(this,R.color.pink_theme))

        (barView.findViewById<View>(R.id.snackbar_text) as TextView).apply {
            setTextColor(getActivityColor(this@ReportActivity,R.color.white_default))
            textAlignment =  View.TEXT_ALIGNMENT_CENTER
            setTextSize(20f)
        }

        (barView.layoutParams as FrameLayout.LayoutParams).let {
            // The bar's parent is taken to be a FrameLayout. TOP gravity moves it to the top of
            // the screen, and the params are set back so the change applies.
            it.gravity =  Gravity.TOP
            barView.layoutParams = it
        }

        snackBar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
    }

    private fun setupSpinner() {
        ArrayAdapter.createFromResource(
            this,
            R.array.report_subject,
            R.layout.custom_spinner_drop_down
        ).also {
            it.setDropDownViewResource(R.layout.custom_spinner_drop_down)
            binding.spnSubject.adapter = it
        }

        binding.spnSubject.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Android calls this for the initially selected item once the spinner is laid out,
                // so subject normally holds the first entry before any user tap.
                subject = adapter?.selectedItem.toString()
                trackScreenEvent("select_topic", "android - ${adapter?.selectedItem.toString()}")
            }
        }
    }

    private fun setupViews() {
        binding.toolbar.run {
            tvMainTitle.text = getString(R.string.report)
            back.setOnClickListener(this@ReportActivity::onBackClick)
        }

        // Tapping outside the fields hides the keyboard.
        binding.rootLayout.setOnClickListener(this@ReportActivity::onCloseClick)

        styleSnackBar()

        when {
            title.isNotEmpty() -> binding.tvTitle.text = title
            else -> binding.llName.visibility = View.GONE
        }

        when {
            author.isNotEmpty() -> binding.tvAuthorName.text = author
            else -> binding.llAuthor.visibility = View.GONE
        }

        when {
            chapterName.isNotEmpty() -> binding.tvChapter.text = chapterName
            else -> binding.llChapter.visibility = View.GONE
        }

        // The email is prefilled only for a logged-in user. Otherwise the user must type it, and
        // validateInput checks it.
        if (getUserIdOrZero(this) != "0") {
            binding.edtEmail.setText(
                UserSessionManager.getInstance().getUserInfo(this).userProfileModel.email
            )
        }

        binding.tvCancel.setOnClickListener(this@ReportActivity::onCancelClick)
        binding.tvSubmit.setOnClickListener(this@ReportActivity::onSendClick)

        binding.edtDescription.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // For example, 42 characters shows "42 / 1000". The 1000 here is only
                    // displayed and is not enforced in this code.
                    binding.tvCount.text = "${editable.length} / 1000"
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        when {
            confirmCopyright -> {
                binding.tvConfirmCopyright.visibility = View.VISIBLE
                subject = binding.tvConfirmCopyright.text.toString()
                binding.spnSubject.visibility = View.GONE
            }

            else -> setupSpinner()
        }
    }

    private fun observeViewModel(viewModel: IllustrationItemViewModel) {
        viewModel.copyrightStatus.observe(this, this::onReportResult)
    }

    private fun showResultDialog(success: Boolean) {
        val build =
            ReportResponseDialogBinding.inflate(LayoutInflater.from(activityContext))
        val dialog =
            AlertDialog.Builder(this).setView(build.root).create()
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        when {
            // On success the dialog keeps its layout's own icon and text, and closing it finishes
            // the activity. On failure the icon and text are swapped and closing only dismisses
            // the dialog, so the filled form stays open for another try.
            success -> build.closeButton.setOnClickListener {
                onDialogOkClick(dialog, it)
            }

            else -> build.apply {
                    icon.setImageResource(R.drawable.img_not_enough_money)
                    description.text = getString(R.string.sorry)
                    closeButton.setOnClickListener { onDialogDismissClick(dialog, it) }
                }
        }

        dialog.apply {
            // Not cancelable, so the close button is the only way out and its handler always runs.
            setCancelable(false)
            show()
        }
    }


    private fun sendReport(submitReportModel: SubmitReportModel) {
        // A new service with the current account key is created for each send.
        val comicsService = OBUserAPI.getInstanceLazy().createServiceWithToken(
            ComicsApi::class.java,
            getAccountKey(this)
        )

            comicsService.submitReport(
                getUserIdOrZero(this),
                typePath,
                idPath,
                submitReportModel
            ).enqueue(object :
                Callback<CoreBooleanModel> {
                override fun onFailure(call: Call<CoreBooleanModel>, t: Throwable) {
                    dismissLoadingDialog()
                    showResultDialog(false)
                }

                override fun onResponse(
                    call: Call<CoreBooleanModel>,
                    response: Response<CoreBooleanModel>
                ) {
                    dismissLoadingDialog()
                    // A missing body or a false isSuccess flag counts as a failure.
                    showResultDialog(response.body()?.data?.isSuccess ?: false)
                }
            })
    }

    private fun trackScreenEvent(verb: String, noun: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent("report_content", verb, noun)
    }

    /**
     * Callers must put extras under these exact keys. Any missing extra falls back to "" or false.
     */
    companion object {
        private const val KEY_IS_COMIC = "IS_COMIC"
        private const val KEY_ARG = "COMIC_ID"
        private const val KEY_AUTHOR = "AUTHOR"
        private const val KEY_AUTHOR_ID = "AUTHOR_ID"
        private const val KEY_TITLE = "TITLE"
        private const val KEY_CHAPTER_NAME = "CHAPTER_NAME"
        private const val KEY_TYPE_PATH = "TYPE_PATH"
        private const val KEY_ID_PATH = "ID_PATH"
        private const val KEY_CONFIRM_COPYRIGHT = "CONFIRM_COPYRIGHT"
    }
}
