package app.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentHomeTutorialBinding
import app.util.getDrawableOrNull
import app.util.isTablet
import com.melnevex.ookbeecomics.android.base.view.BaseFragment

/**
 * Steps through a fixed list of tutorial images on tap; after the last image it records completion
 * and finishes the host activity.
 */
internal abstract class TutorialFragment : BaseFragment() {
    private var _binding: FragmentHomeTutorialBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window it throws.
     */
    private val binding get() = _binding!!

    /**
     * Starts at zero, so the image list must not be empty.
     */
    private var pageIndex = 0

    abstract fun getImageResIds(): List<Int>
    abstract fun isTabletLayout(): Boolean
    abstract fun onFinish()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentHomeTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindImage()
    }

    private fun bindImage() {
        context?.apply {
            val tutorialBinding = binding
            // On a tablet, phone-sized artwork is drawn at its own width instead of stretched.
            if (isTablet(this) && !isTabletLayout()) {
                tutorialBinding.ivTutor.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            tutorialBinding.ivTutor.setImageDrawable(getDrawableOrNull(this, getImageResIds()[pageIndex]))
            tutorialBinding.ivTutor.setOnClickListener {
                // Each tap before the last image advances one page; the tap on the last image ends
                // the tutorial.
                if (pageIndex < getImageResIds().size - 1) {
                    ++pageIndex
                    tutorialBinding.ivTutor.setImageDrawable(getDrawableOrNull(this, getImageResIds()[pageIndex]))
                } else {
                    // Runs before the activity finishes, so the shown flag is saved while the
                    // context is still valid.
                    onFinish()
                    requireActivity().finish()
                }
            }
        }
    }
}
