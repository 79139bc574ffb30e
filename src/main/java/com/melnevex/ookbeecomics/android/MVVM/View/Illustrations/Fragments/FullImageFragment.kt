package com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.illustration.FullImageFragmentArgs
import app.ui.binding.FragmentFullImageBinding
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.util.buildFullWidthUrl

/**
 * Shows one illustration full width, using the URL and title taken from the navigation arguments.
 */
class FullImageFragment : BaseFragment() {

    private var binding: FragmentFullImageBinding? = null

    private fun requireBinding() = binding!!

    private val navArgs: FullImageFragmentArgs by navArgs<FullImageFragmentArgs>()
    /**
     * Lazy because the navigation arguments can only be read once the fragment has its arguments.
     */
    private val imageUrl by lazy { navArgs.imageUrl }
    private val imageTitle by lazy { navArgs.imageTitle }

    private fun setupImage() {
        val binding = requireBinding()

        // With no context, neither the back button nor the image load is set up.
        context?.let { ctx ->
            binding.ivBack.setOnClickListener { activity?.onBackPressed() }
            Glide.with(ctx)
                .load(imageUrl.buildFullWidthUrl())
                .fitCenter()
                .into(binding.ivFullImage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFullImageBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupImage()
    }

    /**
     * Tracking in onStart logs an impression every time the screen becomes visible, not only when
     * it is first created.
     */
    override fun onStart() {
        super.onStart()

        AnalyticsUtil.getInstance().trackEvent(
            "full_image",
            "impression",
            "android - $imageTitle"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
