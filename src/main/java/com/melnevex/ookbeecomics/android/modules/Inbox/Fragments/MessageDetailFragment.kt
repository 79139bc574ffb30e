package com.melnevex.ookbeecomics.android.modules.Inbox.Fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import inbox.api.InboxService
import app.ui.binding.FragmentMesageDetailBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.Inbox.Settings.NotificationSettingActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import app.model.BaseResponseModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.util.buildFullWidthUrl
import app.util.NumberFormatter.formatDate
import app.util.getAccountKey
import app.util.getUserIdOrZero

class MessageDetailFragment : BaseFragment() {
    //region Variables section ---------------------------------------------------------------------

    private var binding: FragmentMesageDetailBinding? = null

    //endregion

    //region Lazy loaded members -------------------------------------------------------------------

    private val userService: InboxService by lazy {
        OBUserAPI.instance.createServiceWithToken(InboxService::class.java, requireContext().getAccountKey())
    }

    private val id1: String by lazy {
        // A missing argument becomes an empty string, which loadMessage treats as absent.
        arguments?.getString(ID_1) ?: ""
    }

    private val id2: String by lazy {
        arguments?.getString(ID_2) ?: ""
    }

    //endregion

    //region Private methods -----------------------------------------------------------------------

    private fun onBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun openNotificationSettings(ctx: Context, view: View) {
        val intent = Intent(ctx, NotificationSettingActivity::class.java)
        ctx.startActivity(intent)
    }

    private fun onLinkClick(ctx: Context, args: Bundle, view: View) {
        // A missing scheme is passed on as an empty string rather than skipping navigation.
        ActivityNavigate.instance.navigateByScheme(ctx, args.getString(SCHEME)
                ?: "")
    }

    private fun onLoadSuccess(result: BaseResponseModel?) {}

    private fun logError(throwable: Throwable) {
        throwable.logException()
    }

    private fun bindViews() {
        getBinding().apply {
            ivBack.setOnClickListener(::onBackClick)
            // Views are filled only while a context and arguments exist; otherwise only the back
            // button works.
            context?.let { ctx ->
                arguments?.let { args ->
                    Glide.with(ctx).load(args.getString(IMAGE_URL)
                            ?.buildFullWidthUrl())
                            .centerCrop()
                            .into(ivCover)
                    ivSettings.setOnClickListener { openNotificationSettings(ctx, it) }
                    tvTitle.text = args.getString(TITLE) ?: ""
                    // The time is formatted only when present; otherwise the field is blank.
                    tvTime.text = args.getString(TIME)?.let { formatDate(it, ctx) } ?: ""
                    // The description is rendered as HTML, so tags in the message text become
                    // formatting.
                    tvDescription.text = HtmlCompat.fromHtml(args.getString(DESCRIPTION) ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    tvScheme.text = args.getString(LINK_TEXT) ?: ""
                    tvScheme.setOnClickListener { onLinkClick(ctx, args, it) }
                }
            }
        }
    }

    private fun loadMessage() {
        // The read call is sent only when both ids were given; a missing argument becomes an empty
        // string and skips it.
        if (!TextUtils.isEmpty(id1) && !TextUtils.isEmpty(id2)) {
            context?.let { ctx ->
                disposables.add(userService.markMessageRead(ctx.getUserIdOrZero(), "COMICS_102", id1, id2)
                        .doOnError { logError(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onLoadSuccess(it) }, { ignoreError(it) }))
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; calling it outside that window throws
     * NullPointerException.
     */
    private fun getBinding(): FragmentMesageDetailBinding = binding!!

    //endregion

    //region Lifecycle methods ---------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMesageDetailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()

        // The message is marked read as soon as the view is created, and the response is not used.
        loadMessage()
    }

    //endregion

    private fun ignoreError(throwable: Throwable) {}

    companion object {
        private const val IMAGE_URL = "IMAGE_URL"
        private const val TITLE = "TITLE"
        private const val TIME = "TIME"
        private const val DESCRIPTION = "DESCRIPTION"
        private const val SCHEME = "SCHEME"
        private const val LINK_TEXT = "LINK_TEXT"
        private const val ID_1 = "ID_1"
        private const val ID_2 = "ID_2"

        /**
         * All fields travel through the arguments Bundle, so they survive the fragment being
         * recreated.
         */
        fun newInstance(imageUrl: String, title: String, date: String, description: String, scheme: String, linkText: String, id1: String, id2: String): MessageDetailFragment {
            val fragment = MessageDetailFragment()
            val args = Bundle().apply {
                putString(IMAGE_URL, imageUrl)
                putString(TITLE, title)
                putString(TIME, date)
                putString(DESCRIPTION, description)
                putString(SCHEME, scheme)
                putString(LINK_TEXT, linkText)
                putString(ID_1, id1)
                putString(ID_2, id2)
            }

            fragment.arguments = args
            return fragment
        }
    }


}
