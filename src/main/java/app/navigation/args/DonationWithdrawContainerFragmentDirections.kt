package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class DonationWithdrawContainerFragmentDirections private constructor() {
    /**
     * All three values default to empty strings, so the action can be built with no arguments.
     */
    data class ActionDonationWithdrawContainerFragmentToWebViewFragment(
        val itemsCollection: String = "",
        val url: String = "",
        val title: String = ""
    ) : NavDirections {
        /**
         * This id has to match the action declared in the navigation graph, or navigating with it
         * fails.
         */
        override fun getActionId(): Int = R.id.action_donationWithdrawContainerFragment_to_webViewFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("itemsCollection", this.itemsCollection)
            result.putString("url", this.url)
            result.putString("title", this.title)
            return result
        }
    }

    /**
     * No defaults here: the caller must supply every value. years goes into the bundle as given.
     */
    data class ActionDonationWithdrawContainerFragmentToDonationWithdrawSummaryDetailFragment(
        val selectedYear: Int,
        val selectedMonth: Int,
        val years: IntArray,
        val currentMonth: Int,
        val comicId: String
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_donationWithdrawContainerFragment_to_donationWithdrawSummaryDetailFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            // The keys are snake_case, for example comic_id and selected_year, and must match the
            // names the target fragment reads.
            val result = Bundle()
            result.putString("comic_id", this.comicId)
            result.putInt("selected_year", this.selectedYear)
            result.putInt("selected_month", this.selectedMonth)
            result.putIntArray("years", this.years)
            result.putInt("current_month", this.currentMonth)
            return result
        }
    }

    companion object {
        /**
         * Builds the web view action; an empty string is a valid value for any of the three.
         */
        fun actionToWebViewFragment(
            itemsCollection: String,
            url: String,
            title: String
        ): NavDirections = ActionDonationWithdrawContainerFragmentToWebViewFragment(itemsCollection, url,
            title)

        /**
         * Parameter order here differs from the bundle key order, but every value is passed by
         * name, so nothing is mixed up.
         */
        fun actionToDonationWithdrawSummaryDetailFragment(
            selectedYear: Int,
            selectedMonth: Int,
            years: IntArray,
            currentMonth: Int,
            comicId: String
        ): NavDirections =
            ActionDonationWithdrawContainerFragmentToDonationWithdrawSummaryDetailFragment(
                selectedYear,
                selectedMonth, years, currentMonth, comicId)
    }
}
