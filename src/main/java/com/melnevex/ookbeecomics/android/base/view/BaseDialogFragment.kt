package com.melnevex.ookbeecomics.android.base.view

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import io.reactivex.disposables.CompositeDisposable
import progress.LoadingProgressDialog

/**
 * Base dialog with per-view disposables and view cache that are cleared when its view is
 * destroyed.
 */
open class BaseDialogFragment : DialogFragment() {

    val viewCache: MutableMap<Int, View?> = mutableMapOf()
    val disposables by lazy { CompositeDisposable() }
    /**
     * Null when first accessed while the fragment has no context; the value is then cached as
     * null.
     */
    private val loadingDialog by lazy {
        context?.let { context ->
            val dialogView = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null)
            AlertDialog.Builder(context)
                .setView(dialogView)
                .create().apply {
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                }
        }
    }
    /**
     * requireContext throws if first accessed while detached.
     */
    private val progressDialog by lazy { LoadingProgressDialog(requireContext()) }

    fun trackEvent(category: String, action: String, label: String) {
        AnalyticsUtil.getInstance().trackEvent(category, action, label)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here ties subscriptions to the view lifetime, not the fragment's.
        disposables.clear()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the dialog window transparent so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    open fun clearViewCache() {
        viewCache.clear()
    }
}
