package com.melnevex.ookbeecomics.android.modules.history.Fragments

import android.os.Bundle
import android.view.View
import com.melnevex.ookbeecomics.android.models.home.HistoryModel
import app.misc.UserSession
import retrofit2.Call

/**
 * Loads history pages either for every type or for one named type.
 */
class HistoryFragment : BaseHistoryFragment() {

    private val type by lazy {
        // Defaults to "all" when no type argument was given.
        arguments?.getString("history_key") ?: "all"
    }

    companion object Factory {
        fun create(type : String): HistoryFragment {

            val fragment = HistoryFragment()
            val bundle = Bundle()
            bundle.putString("history_key", type)
            fragment.arguments = bundle
            return fragment
        }
    }

     override fun createRequest(): Call<HistoryModel> {
         if(type == "all") {
             // The offset is the number of items already loaded and the page size is 10, matching
             // the last-page check in appendItems; e.g. after two full pages the next request
             // starts at 20.
             return service.getHistory(UserSession.getAccountIdString(context), items.size, 10)
         } else {
             return service.getHistoryByType(UserSession.getAccountIdString(context), type, items.size, 10)
         }
    }



    /**
     * This cache is separate from the base class one, so each class keeps and clears its own map.
     */
    private var viewCache = mutableMapOf<Int, View>()

    // Caches views by id so repeated lookups skip findViewById.
    override fun findCachedView(viewId: Int): View? {
        var cachedView = viewCache.get(viewId)
        if(cachedView == null) {
            view?.let {
                cachedView = it.findViewById(viewId)
                if (cachedView != null)
                    viewCache.put(viewId, cachedView!!)
            }

        }
        return cachedView
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
