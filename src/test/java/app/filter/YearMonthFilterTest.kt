/*
 * Drives the filter view model the way the screen does. The choices it offers are read back from
 * the latest popup menu that Robolectric recorded.
 */
package app.filter

import android.view.View
import app.comic.paging.ComicPageSource
import app.comic.paging.ComicPageSourceFactory
import app.repository4.ComicRepository2
import app.repository4.WriterRemoteSource
import api.CoinApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/** The year and month filter of the donation withdraw lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class YearMonthFilterTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Labels m1 to m12, so the offered titles show exactly which months were offered.
     */
    private val months = Array(12) { "m${it + 1}" }

    private fun viewModel() = ComicFilterViewModel(ComicPageSourceFactory(ComicPageSource(ComicRepository2(WriterRemoteSource(CoinApi)))))

    /**
     * Opens the month menu and returns its item titles in order.
     */
    private fun monthsOffered(vm: ComicFilterViewModel): List<String> {
        vm.showMonthMenu(context, View(context), months) {}
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    @Test
    fun theLatestYearOffersMonthsUpToTheCurrentOneAndAPickReloads() {
        val vm = viewModel()
        // Years come latest first, and the current month is 3, which caps the months of the latest
        // year.
        vm.setYears(intArrayOf(2024, 2023), 2024, 3)
        assertEquals(listOf("m1", "m2", "m3"), monthsOffered(vm))

        var reloads = 0
        // Picking another year reloads once and offers all twelve months.
        vm.selectYear(2023, { reloads++ })
        assertEquals(12, monthsOffered(vm).size)
        // skipReload keeps this month pick from reloading, so the count stays at 1.
        vm.selectMonth(11, { reloads++ }, skipReload = true)
        assertEquals(1, reloads)
        assertEquals(11, vm.monthSelection.value)

        // The years come once: a second setYears keeps the reader's choice.
        vm.setYears(intArrayOf(2024, 2023), 2024, 3)
        assertEquals(2023, vm.yearSelection.value)
        vm.showYearMenu(context, View(context)) {}
        val years = ShadowPopupMenu.getLatestPopupMenu().menu
        // Each title is its stored year plus 543, newest first.
        assertEquals(listOf("2567", "2566"), (0 until years.size()).map { years.getItem(it).title.toString() })
    }
}
