/*
 * Subclasses supply the year list and the latest year's month. This class keeps the two selections
 * as LiveData and builds the pop-up menus from them. A menu pick writes the selection first and
 * then calls the caller's onReload. The paging config is shared by both subclasses, so both lists
 * load the same way.
 */
package app.filter

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BaseViewModel

/**
 * The year and month the donation withdraw lists are filtered by, picked from pop-up menus. Years
 * are shown in the Buddhist Era (+543); in the latest year only the months up to the current one
 * can be picked.
 */
abstract class YearMonthFilterViewModel : BaseViewModel() {
    /**
     * Both are null until set. They are written with setValue, which must run on the main thread.
     */
    val yearSelection = MutableLiveData<Int>()
    val monthSelection = MutableLiveData<Int>()

    protected abstract fun years(): List<Int>

    protected abstract fun currentMonth(): Int?

    protected fun pageConfig(): PagedList.Config = PagedList.Config.Builder()
        .setPageSize(10)
        .setInitialLoadSizeHint(10)
        .setEnablePlaceholders(false)
        .build()

    /** With skipReload the selection only changes; otherwise the list is loaded again. */
    fun selectYear(year: Int, onReload: () -> Unit, skipReload: Boolean = false) {
        // The value is set before onReload runs, so a reload that reads yearSelection sees the new
        // year.
        yearSelection.value = year
        if (!skipReload) onReload()
    }

    fun selectMonth(month: Int, onReload: () -> Unit, skipReload: Boolean = false) {
        monthSelection.value = month
        if (!skipReload) onReload()
    }

    fun showYearMenu(context: Context, anchor: View, onReload: () -> Unit) {
        val years = years()
        val popup = PopupMenu(context, anchor)
        // Each item id is the index into years, and the listener maps it back to the year. The
        // stored selection is the plain year: a title of 2024 + 543 = 2567 still stores 2024.
        years.forEachIndexed { index, year -> popup.menu.add(0, index, index, (year + 543).toString()) }
        popup.setOnMenuItemClickListener {
            selectYear(years[it.itemId], onReload)
            true
        }
        popup.show()
    }

    fun showMonthMenu(context: Context, anchor: View, months: Array<String>, onReload: () -> Unit) {
        val latestYear = years().firstOrNull()
        // Example: with twelve month names, the latest year picked and currentMonth 4, the menu
        // offers 4 months, while any other year offers 12. When no years are known and no year is
        // picked, both sides are null, so the current month still applies.
        val lastMonth = if (yearSelection.value == latestYear) currentMonth() ?: months.size else months.size
        val popup = PopupMenu(context, anchor)
        // Item ids are month numbers counted from 1 (index + 1), so the first name selects month
        // 1. minOf stops a current month above the array size from reading past the array.
        for (index in 0 until minOf(lastMonth, months.size)) popup.menu.add(0, index + 1, index, months[index])
        popup.setOnMenuItemClickListener {
            // itemId already holds the month number, so it is passed on unchanged.
            selectMonth(it.itemId, onReload)
            true
        }
        popup.show()
    }
}
