package app.category2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.viewpager.widget.ViewPager

import app.misc.ApiErrorHandler

import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.old.version.model.CategoryModel
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListCategoryModel

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class CategoryTabFragment : BaseFragment() {

    private var categories = ArrayList<CategoryModel>()
    private val categoryCallback = CategoryCallback()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is shown before the request starts and hidden by either callback, success or
        // failure.
        setLoadingVisible(true)
        loadCategories()
    }

    private fun loadCategories() {
        createCall().also {
            // The callback is one instance held by the fragment, so every load reports to the same
            // handler.
            it.enqueue(categoryCallback)
        }
    }

    private fun setupTabs() {
        val adapter = createAdapter(categories)

        // The pager gets its adapter before the tab strip is bound, since the strip reads pages
        // from the pager's adapter.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        requireView().findViewById<SmartTabLayout>(R.id.tabLayout).also {
            it.setViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
        }
    }

    // the view may already be gone when a request finishes, so missing views are skipped
    private fun setLoadingVisible(loading: Boolean) {
        if (loading) {
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        }
    }

    protected abstract fun createCall(): Call<CoreListCategoryModel>

    protected abstract fun createAdapter(categoryList: ArrayList<CategoryModel>): CategoryPagerAdapter

    inner class CategoryCallback : Callback<CoreListCategoryModel> {

        override fun onResponse(
            call: Call<CoreListCategoryModel>,
            response: Response<CoreListCategoryModel>
        ) {
            // A response arriving after the fragment is hidden or its view destroyed is dropped
            // without touching views.
            if (!isVisible) {
                return
            }
            setLoadingVisible(false)

            if (response.isSuccessful) {
                // On success the body is taken as non-null; a successful response with no body
                // throws here.
                response.body()!!.data.items.toMutableList().run {
                    if (isEmpty()) {
                        // An empty list keeps the previous categories and skips building tabs, so
                        // the pager stays as it was.
                        return
                    }
                    // The list is cleared and refilled in place rather than replaced, keeping the
                    // same list instance.
                    categories.clear()
                    categories.addAll(this)
                }
                setupTabs()
            } else {
                // Only non-success responses go to the shared error handler; network failures just
                // hide the spinner.
                ApiErrorHandler.handle(context, response)
            }
        }

        override fun onFailure(call: Call<CoreListCategoryModel>, throwable: Throwable) {
            setLoadingVisible(false)
        }
    }

}
