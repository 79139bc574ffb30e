package app.dialog2

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.CallbackManager
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseDialogFragment

/**
 * Both dialogs here share this shape: arguments are passed in a Bundle and views are looked up
 * through a per-view cache.
 */
class PycWinDialog : BaseDialogFragment() {

    companion object PycWinDialogFactory {
        /**
         * Values travel in the arguments Bundle, which the framework restores when it recreates
         * the fragment, so onCreate reads them back from there.
         */
        fun newInstance(key: Int, quota: Int) = PycWinDialog().apply {
            arguments = Bundle().apply {
                putInt("receiveKey", key)
                putInt("quotaKey", quota)
            }
        }
    }

    private var key: Int? = 0
    private var onDismissCallback: (() -> Unit)? = null
    private lateinit var facebookCallback: () -> Unit
    private var callbackManager: CallbackManager? = null

    fun setCallbacks(callback: () -> Unit, callbackFacebook: () -> Unit) {
        this.onDismissCallback = callback
        this.facebookCallback = callbackFacebook
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results go on to the Facebook CallbackManager; while it is null they stop here.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument reads as 0; key becomes null only when no arguments Bundle was set at
        // all.
        key = arguments?.getInt("receiveKey", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_pyc_win, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including the button below, once setCallbacks has
        // supplied a callback.
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCachedView(R.id.winDescriptionText).let {
            val tv = it as TextView
            val str = key.toString()
            tv.text = getString(R.string.pyc_get_key_des, str)
        }
        
        getCachedView(R.id.winDismissButton).let {
            (it as TextView).setOnClickListener { dismiss() }
        }

        getCachedView(R.id.winShareButton).let {
            (it as TextView).setOnClickListener { if (::facebookCallback.isInitialized) facebookCallback() }
        }
    }


    // Looks up a view by id, keeping hits until the view cache is cleared.
    private fun getCachedView(id: Int): View? {
        return viewCache[id] ?: run {
            // A miss before the view exists, or for an id not in the layout, returns null and
            // caches nothing, so a later lookup tries again.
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
        clearViewCache()
    }
    
}
