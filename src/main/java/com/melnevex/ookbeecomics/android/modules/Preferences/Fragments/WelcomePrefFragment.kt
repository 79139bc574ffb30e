package com.melnevex.ookbeecomics.android.modules.Preferences.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.FragmentWelcomePrefBinding
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.listener.MainListener
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.utils.EventTracking.SingularTracking
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

class WelcomePrefFragment : BaseFragment() {

    private var _binding: FragmentWelcomePrefBinding? = null
    private val binding get() = _binding!!

    /**
     * This activity finishes first, then the shared listener (if one is set) opens the main
     * screen.
     */
    private fun finishActivity() {
        requireActivity().finish()
        MainListener.getInstanceLazy().listener?.startMainActivity()
    }

    private fun setupViews() {
        binding.toolbar.run {
            tvMainTitle.text = requireContext().getString(R.string.thank_for_answer)
            // INVISIBLE rather than GONE, so the toolbar layout keeps its spacing.
            back.visibility = View.INVISIBLE
        }
        // Looked up through the view, not the binding. Back leaves this screen, and onDestroyView
        // then ends the flow.
        view?.findViewById<TextView>(R.id.tv_next)!!.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun trackFinish(action: String, label: String) {
        AnalyticsUtil.getInstanceLazy()
            .trackEvent(
                "preference_finish",
                action,
                label
            )
        // Reported to both the analytics service and Singular.
        SingularTracking.logEvent("sng_complete_preference")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWelcomePrefBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Leaving this screen completes the preference flow
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Runs whenever the view is destroyed, except for a configuration change, so the finish
        // event and activity exit follow any way of leaving the screen.
        if (requireActivity().isChangingConfigurations) return
        trackFinish(
            "next",
            "next - android"
        )
        finishActivity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
