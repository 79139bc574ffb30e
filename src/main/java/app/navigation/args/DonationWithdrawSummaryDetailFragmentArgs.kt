package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs
import java.util.Arrays

/**
 * Only the comic id is optional; the year, both months and the years array must be present or
 * reading throws.
 */
class DonationWithdrawSummaryDetailFragmentArgs(val selectedYear : Int,val selectedMonth : Int,val years : IntArray,val currentMonth : Int,val comicId : String) : NavArgs {

	companion object {
		@JvmStatic

		fun fromBundle(bundle : Bundle) : DonationWithdrawSummaryDetailFragmentArgs {
			bundle.classLoader = DonationWithdrawSummaryDetailFragmentArgs::class.java.classLoader
			return DonationWithdrawSummaryDetailFragmentArgs(
				  comicId = if (bundle.containsKey("comic_id")) {
					// The comic id is filled in first, but all fields are named, so the order here
					// does not change the result.
					bundle.getString("comic_id")?: throw IllegalArgumentException("Argument \"comic_id\" is marked as non-null but was passed a null value.")
				} else {
					""
				},
				 selectedYear = if (bundle.containsKey("selected_year")) {
					// An int that is present can never be null, so only a missing key is checked.
					bundle.getInt("selected_year")
				} else {
					throw IllegalArgumentException("Required argument \"selected_year\" is missing and does not have an android:defaultValue")
				},
				 selectedMonth = if (bundle.containsKey("selected_month")) {
					bundle.getInt("selected_month")
				} else {
					throw IllegalArgumentException("Required argument \"selected_month\" is missing and does not have an android:defaultValue")
				},
				 years = if (bundle.containsKey("years")) {
					// The years array fails both when the key is absent and when it holds null.
					bundle.getIntArray("years")?: throw IllegalArgumentException("Argument \"years\" is marked as non-null but was passed a null value.")
				} else {
					throw IllegalArgumentException("Required argument \"years\" is missing and does not have an android:defaultValue")
				},
				 currentMonth = if (bundle.containsKey("current_month")) {
					bundle.getInt("current_month")
				} else {
					throw IllegalArgumentException("Required argument \"current_month\" is missing and does not have an android:defaultValue")
				},
				)
		}
	}

	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		if (other !is DonationWithdrawSummaryDetailFragmentArgs) return false
		if (selectedYear != other.selectedYear) return false
		if (selectedMonth != other.selectedMonth) return false
		// This compares array references, not contents, so two copies with the same years are not
		// equal.
		if (years != other.years) return false
		if (currentMonth != other.currentMonth) return false
		if (comicId != other.comicId) return false
		return true
	}

	override fun hashCode() : Int {
		var result = selectedYear
		result = 31 * result + selectedMonth
		// The hash is taken from the array contents, so equal objects still share a hash, though
		// arrays with the same contents can hash alike without being equal.
		result = 31 * result + Arrays.hashCode(years)
		result = 31 * result + currentMonth
		result = 31 * result + comicId.hashCode()
		return result
	}

	override fun toString() : String {
		return  "DonationWithdrawSummaryDetailFragmentArgs(selectedYear=$selectedYear, selectedMonth=$selectedMonth, years=${Arrays.toString(years)}, currentMonth=$currentMonth, comicId=$comicId)"
	}
}
