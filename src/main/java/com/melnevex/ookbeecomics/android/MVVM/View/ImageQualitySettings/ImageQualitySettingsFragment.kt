package com.melnevex.ookbeecomics.android.MVVM.View.ImageQualitySettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.misc.AppPreferences
import app.ui.binding.FragmentImageQualitySettingsBinding
import app.util.getDrawableOrNull
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

class ImageQualitySettingsFragment : BaseFragment() {
    private var binding: FragmentImageQualitySettingsBinding? = null

    private val qualityLow = 1
    private val qualityMedium = 2
    private val qualityHigh = 3

    // Preference values stored for each quality option
    private val qualityLowValue = "90"
    private val qualityMediumValue = "50"
    private val qualityHighValue = "30"

    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * this throws.
     */
    private fun getBinding(): FragmentImageQualitySettingsBinding = binding!!

    private fun showCurrentQuality() {
        context?.let { context ->
            getBinding().apply {
                // A stored value matching none of the three strings leaves every check mark
                // unchanged, so no option appears selected.
                when (AppPreferences.getImageQuality(context)) {
                    qualityLowValue ->
                        ivLow.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_checked))
                    qualityMediumValue ->
                        ivMedium.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_checked))
                    qualityHighValue ->
                        ivHigh.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_checked))
                }
            }
        }
    }

    /**
     * Each branch sets all three icons, so exactly one option shows as checked after a click; an
     * unknown quality value does nothing and saves nothing.
     */
    private fun selectQuality(quality: Int) {
        context?.let { context ->
            when (quality) {
                qualityLow -> {
                    // The preference is saved before the icons update, so the choice is stored
                    // even if the fragment is not showing a view.
                    AppPreferences.setImageQuality(context, qualityLowValue)
                    getBinding().ivLow.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_checked))
                    getBinding().ivMedium.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_uncheck))
                    getBinding().ivHigh.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_uncheck))
                    AnalyticsUtil.getInstance().trackEvent("image_quality_setting", "select_low_quality", "android")
                }
                qualityMedium -> {
                    AppPreferences.setImageQuality(context, qualityMediumValue)
                    getBinding().ivLow.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_uncheck))
                    getBinding().ivMedium.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_checked))
                    getBinding().ivHigh.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_uncheck))
                    AnalyticsUtil.getInstance().trackEvent("image_quality_setting", "select_medium_quality", "android")
                }
                qualityHigh -> {
                    AppPreferences.setImageQuality(context, qualityHighValue)
                    getBinding().ivLow.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_uncheck))
                    getBinding().ivMedium.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_uncheck))
                    getBinding().ivHigh.setImageDrawable(getDrawableOrNull(context, R.drawable.gender_checked))
                    AnalyticsUtil.getInstance().trackEvent("image_quality_setting", "select_high_quality", "android")
                }
            }
        }
    }

    private fun setupClickListeners() {
        context?.let { context ->
            getBinding().apply {
                toolbar.tvMainTitle.text = context.getString(R.string.image_quality_title)
                toolbar.back.setOnClickListener { activity?.onBackPressed() }
                clLow.setOnClickListener { selectQuality(qualityLow) }
                clMedium.setOnClickListener { selectQuality(qualityMedium) }
                clHigh.setOnClickListener { selectQuality(qualityHigh) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentImageQualitySettingsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding so the fragment does not keep the destroyed view alive while it stays
        // on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the saved choice before the listeners are attached, so the first render reflects
        // the stored preference.
        showCurrentQuality()
        setupClickListeners()
    }
}
