package com.melnevex.ookbeecomics.android.utils.PopUpDialog.Announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AnnouncementsViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.FragmentMainAnnouncementBinding
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.buildFullWidthUrl
import app.util.toPixelsFromDp

// @formatter:off
class MainAnnouncementFragment : BaseFragment() {
// @formatter:on

    companion object {
        /**
         * Null arguments are left out of the bundle; the lazy readers below turn missing keys into
         * empty strings.
         */
        fun newInstance(
            imageUrl: String?,
            title: String?,
            scheme: String?
        ): MainAnnouncementFragment {
            val fragment = MainAnnouncementFragment()

            val argument = Bundle()
            imageUrl?.let {
                argument.putString("IMAGE_URL", it)
            }
            title?.let {
                argument.putString("TITLE", it)
            }
            scheme?.let {
                argument.putString("SCHEME", it)
            }
            fragment.arguments = argument
            return fragment
        }
    }

    private val viewModel: AnnouncementsViewModel by sharedViewModel()

    var binding: FragmentMainAnnouncementBinding? = null
    /**
     * Lazy so arguments are read on first use, after the fragment is attached, not at
     * construction.
     */
    private val imageUrl: String by lazy {
        arguments?.getString("IMAGE_URL") ?: ""
    }
    private val title: String by lazy {
        arguments?.getString("TITLE") ?: ""
    }

    private val scheme: String by lazy {
        arguments?.getString("SCHEME") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainAnnouncementBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage()
    }

    private fun loadImage() {
        context?.let { ctx ->
            val pixels = 10.toPixelsFromDp(ctx).toFloat()
            binding?.let { viewBinding ->
                Glide.with(ctx)
                    .load(imageUrl.buildFullWidthUrl())
                    .centerCrop()
                    .transform(
                        GranularRoundedCorners(
                            pixels,
                            pixels,
                            0f,
                            0f
                        )
                    )
                    .into(viewBinding.announcement)

                // Raising the shared loading flag makes the hosting announcement dialog dismiss
                // itself before navigating by scheme.
                viewBinding.announcement.setOnClickListener {
                    viewModel.setLoading(true)
                    ActivityNavigate.instanceLazy.navigateByScheme(ctx, scheme)
                    AnalyticsUtil.instanceLazy.trackEvent(
                        eventName = "main_announcement",
                        actionName = "select",
                        label = "android - $title"
                    )
                }
            }
        }
    }
}
