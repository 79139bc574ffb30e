package com.melnevex.ookbeecomics.android.MVVM.View.SplashScreen

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.SplashScreenViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.FragmentSplashScreenBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.buildFullWidthUrl
import app.util.getDrawableOrNull
import app.util.isTablet

class SplashScreenFragment : BaseFragment() {

    private var binding: FragmentSplashScreenBinding? = null
    private val _binding get() = binding!!

    private val viewModel: SplashScreenViewModel by viewModel()
    private var countDownTimer: CountDownTimer? = null

    /**
     * Opens the main screen as a new task and clears the back stack, so back cannot return to the
     * splash. A null link is sent as an empty string.
     */
    private fun startMainActivity(link: String?) {
        try {
            activity?.let {
                val bundle = Bundle().apply {
                    putString("link", link ?: "")
                }
                val intent = Intent(it, MainActivity::class.java)
                intent.flags =
                    (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }catch (_: Exception){

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSplashScreenBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Stops the countdown when the screen loses focus.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onStart() {
        super.onStart()
        loadAds(viewModel)
        observeAds(viewModel)
    }

    private fun loadAds(viewModel: SplashScreenViewModel) {
        context?.let { context ->
            viewModel.fetchSplashScreen(context)
        }
    }

    private fun observeAds(viewModel: SplashScreenViewModel) {
        context?.let { context ->
            viewModel.getSplashScreenData().observe(viewLifecycleOwner) { res ->
                when (res.status) {
                    // A banner is shown only when timeSkip is positive and isSkip is false; every
                    // other outcome goes straight to the main screen.
                    ResponseData.Status.SUCCESS -> {
                        val data = res.data

                        if (data == null) return@observe startMainActivity("")
                        if (data.timeSkip > 0L && !data.isSkip) showBanner(
                            contentUrl = data.contentUrl,
                            timeSkip = data.timeSkip,
                            link = data.link,
                            altText = data.title
                        )
                        else startMainActivity("")
                    }

                    // Empty and error results also move on, so the splash never stays on screen
                    // waiting for a failed request.
                    ResponseData.Status.EMPTY,
                    ResponseData.Status.ERROR -> {
                        startMainActivity("")
                    }
                    else -> {}
                }
            }
        }
    }


    private fun showBanner(
        contentUrl: String?,
        timeSkip: Long,
        link: String?,
        altText: String?
    ) {

        // onStart can call this more than once, and a running timer must not be replaced.
        if (countDownTimer != null) return

        context?.let { context ->

            // load splash
            Glide.with(context)
                .load(buildFullWidthUrl(contentUrl))
                .centerCrop()
                .placeholder(R.drawable.splash_screen_banner)
                .into(_binding.ivSplash)

            if (context.isTablet()) {
                // override bottom image for tablet
                _binding.ivBottomMobile.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

                Glide.with(context)
                    .load(context.getDrawableOrNull(R.drawable.splash_screen_banner))
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(15, 2)))
                    .into(_binding.ivBottomTablet)
            }


            // init countdown
            countDownTimer = object : CountDownTimer(timeSkip * 1000, 1000) {
                override fun onFinish() {
                    startMainActivity("")
                }

                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // A tick can arrive after the view is destroyed, when the binding is null.
                        // The catch swallows that failure.
                        _binding.tvCountDown.text = (millisUntilFinished / 1000).toString()
                    } catch (e: Exception) {}
                }
            }

            // show state
            _binding.tvCountDown.visibility = View.VISIBLE

            // start countdown
            countDownTimer?.start()

            // set click event
            _binding.ivSplash.setOnClickListener {
                // Cancel first so that onFinish cannot launch the main screen a second time
                // without the link.
                countDownTimer?.cancel()
                startMainActivity(link)
                trackAdEvent("splashScreen_click_Ads", altText)
            }


            // normal tracking
            trackAdEvent("splashScreen_impression_view", altText)


        }
    }


    private fun trackAdEvent(action: String, label: String?) {
        AnalyticsUtil.getInstanceLazy().trackEvent(
            "ads_banner",
            action,
            "android - " + label
        )
    }

    companion object
}
