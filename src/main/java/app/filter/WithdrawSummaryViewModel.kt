/*
 * This class keeps no years of its own: years() and currentMonth() read companion values that the
 * page source fills. loadData must run before pagedListWithdrawSummary is read, and each call
 * builds a new list that observers have to pick up.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.comic.paging.UserComicPageSourceFactory
import app.model.DonationWithdrawItemModel

/**
 * The writer's comics with the gifts they received in the selected year and month. The page
 * source fills the shared values below from the first page: the years that have data, the latest
 * year, the current month, and whether the list is empty.
 */
class WithdrawSummaryViewModel(private val factory: UserComicPageSourceFactory) : YearMonthFilterViewModel() {
    lateinit var pagedListWithdrawSummary: LiveData<PagedList<DonationWithdrawItemModel>>
        private set

    override fun years(): List<Int> = yearList

    /**
     * This is null until the page source sets defaultMonth, and the month menu then offers every
     * month.
     */
    override fun currentMonth(): Int? = defaultMonth.value

    /** Before a year is picked (or without useSelection) the server picks the period. */
    fun loadData(userId: String, useSelection: Boolean) {
        // Year and month are either both passed or both null. The selections themselves stay as
        // they are.
        val year = if (useSelection) yearSelection.value else null
        val month = if (useSelection) monthSelection.value else null
        factory.setParams(userId, year, month)
        pagedListWithdrawSummary = LivePagedListBuilder(factory, pageConfig()).build()
    }

    /**
     * Companion values are shared by every instance. yearList is a plain list, not LiveData, so a
     * change to it shows only when the year menu is next opened.
     */
    companion object {
        val loadingLiveData = MutableLiveData<Boolean>()
        val yearList = ArrayList<Int>()
        val currentYear = MutableLiveData<Int>()
        val defaultMonth = MutableLiveData<Int>()
    }
}
