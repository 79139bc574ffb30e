/*
 * setYears should run before loadData. It stores the years and the latest year's month and fills
 * empty selections. loadData then passes the current year and month selections to the page source
 * factory and builds a fresh paged list from it. The years and current month live in each
 * instance, while the item summary and the loading flag live in the companion.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.comic.paging.ComicPageSourceFactory
import app.model.DonationWithdrawItemModel

/**
 * The chapters of one comic with the gifts they received in the selected year and month. The
 * page source publishes the comic's summary and whether the list is empty in the shared values
 * below.
 */
class ComicFilterViewModel(private val factory: ComicPageSourceFactory) : YearMonthFilterViewModel() {
    /**
     * Only loadData assigns this, so reading it earlier throws. Each load replaces the LiveData,
     * so observers have to move to the new one.
     */
    lateinit var pagedListItems: LiveData<PagedList<DonationWithdrawItemModel>>
        private set

    private var years: List<Int> = emptyList()
    private var currentMonth: Int? = null

    override fun years(): List<Int> = years

    override fun currentMonth(): Int? = currentMonth

    /** The years with data (latest first), the year shown first and the latest year's month. */
    fun setYears(years: IntArray, defaultYear: Int, currentMonth: Int) {
        this.years = years.toList()
        this.currentMonth = currentMonth
        // Only empty selections are filled, so a year or month already picked is kept when
        // setYears runs again.
        if (yearSelection.value == null) yearSelection.value = defaultYear
        if (monthSelection.value == null) monthSelection.value = currentMonth
    }

    fun loadData(userId: String, comicId: String) {
        factory.setParams(userId, comicId, yearSelection.value, monthSelection.value)
        // The previous summary is cleared before the new list is built, so observers see null
        // until the page source publishes the new one.
        sharedItemLiveData.value = null
        pagedListItems = LivePagedListBuilder(factory, pageConfig()).build()
    }

    /**
     * These sit in the companion, so every instance and the page source share one summary and one
     * loading flag.
     */
    companion object {
        val sharedItemLiveData = MutableLiveData<DonationWithdrawItemModel?>()
        val sharedLoadingLiveData = MutableLiveData<Boolean>()
    }
}
