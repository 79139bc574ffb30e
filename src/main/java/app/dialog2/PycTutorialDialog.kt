package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseDialogFragment

class PycTutorialDialog : BaseDialogFragment() {

    companion object PycTutorialDialogFactory {
        /**
         * The key travels in the arguments Bundle so it survives the fragment being recreated.
         */
        fun newInstance(key: Int) = PycTutorialDialog().apply {
            arguments = Bundle().apply {
                putInt("receiveKey", key)
            }
        }
    }

    private var key: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no default given, a missing argument reads as 0; key is null only when no arguments
        // were set.
        key = arguments?.getInt("receiveKey")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_pyc_tutorial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCachedView(R.id.tutorialDescriptionText).let {
            val tv = it as TextView
            val str = key.toString()
            tv.text = getString(R.string.popup_pyc_use_key, str)
        }
        
        getCachedView(R.id.tutorialDismissButton).let {
            (it as TextView).setOnClickListener { dismiss() }
        }
    }


    // Looks up a view by id, keeping hits until the view cache is cleared.
    private fun getCachedView(id: Int): View? {
        return viewCache[id] ?: run {
            // Misses are not cached, so a lookup made before the view exists can succeed later.
            view?.findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped here.
        clearViewCache()
    }

}
