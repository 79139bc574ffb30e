package com.melnevex.ookbeecomics.android.modules.Preferences.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import app.ui.binding.FragmentGenderBinding
import navargs.GenderFragmentDirections

/**
 * First preference step: the user picks one gender, and only then can they move on to category
 * selection.
 */
class GenderFragment : BaseFragment() {

    private var _binding: FragmentGenderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentGenderBinding get() = _binding!!



    companion object { }

    private val genderMale = 1
    private val genderFemale = 2
    private val genderNotSpecified = 3

    /**
     * -1 means nothing picked yet; tvNext stays disabled until a pick replaces it with 1, 2 or 3.
     */
    private var selectedGender: Int = -1



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGenderBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the view hierarchy after the view is
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupViews()
    }

    private fun updateGenderSelection(gender: Int) {
        // With no attached context nothing happens, so neither the selection nor the Next button
        // changes.
        context?.apply {
            // Exactly one icon gets its active drawable; the other two are reset so a previous
            // pick is cleared.
            when (gender) {
                genderMale -> {
                    binding.ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_male_active))
                    binding.ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_female))
                    binding.ivNoGender.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_gender))
                }
                genderFemale -> {
                    binding.ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_male))
                    binding.ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_female_active))
                    binding.ivNoGender.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_gender))
                }
                genderNotSpecified -> {
                    binding.ivMale.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_male))
                    binding.ivFemale.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_female))
                    binding.ivNoGender.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_no_gender_active))
                }
            }

            selectedGender = gender
            binding.tvNext.isEnabled = true
        }
    }

    private fun setupViews() {
        binding.apply {
            toolbar.tvMainTitle.text = context?.getString(R.string.choose_gender)


            clMale.setOnClickListener(::onMaleClick)
            clFemale.setOnClickListener(::onFemaleClick)
            clNoOne.setOnClickListener(::onNotSpecifiedClick)

            toolbar.back.setOnClickListener(::onBackClick)
            tvNext.apply {
                setOnClickListener(::onNextClick)
                // Disabled until a gender is chosen, so navigation never happens while
                // selectedGender is -1.
                isEnabled = false
            }
        }
    }

    private fun onMaleClick(view: View) {
        updateGenderSelection(genderMale)
    }

    private fun onFemaleClick(view: View) {
        updateGenderSelection(genderFemale)
    }

    private fun onNotSpecifiedClick(view: View) {
        updateGenderSelection(genderNotSpecified)
    }

    private fun onBackClick(view: View) {
        trackEvent("back", "back - android")
        activity?.onBackPressed()
    }

    private fun onNextClick(view: View) {
        trackEvent("next", "next - android")
        // These literals match genderMale, genderFemale and genderNotSpecified; changing those
        // values means changing these too.
        when (selectedGender) {
            1 -> trackEvent("select_gender", "male - android")
            2 -> trackEvent("select_gender", "female - android")
            3 -> trackEvent("select_gender", "not_specify - android")
        }

        // The chosen gender goes on as a navigation argument so the next screen can pass it
        // further.
        val directions = GenderFragmentDirections.actionToPrefCategoryFragment(gender = selectedGender)
        view.findNavController().navigate(directions)
    }

    private fun trackEvent(action: String, label: String) {
        AnalyticsUtil.getInstanceLazy().trackEvent(eventName = "preference_gender", actionName = action, label = label)
    }
}
