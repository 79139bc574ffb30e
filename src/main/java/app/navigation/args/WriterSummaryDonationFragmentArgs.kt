package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both arguments are optional and default to an empty string, so a screen opened without them
 * still builds.
 */
class WriterSummaryDonationFragmentArgs(val comicId : String = "",val coverUrl : String = "") : NavArgs {

	companion object {
		@JvmStatic

		fun fromBundle(bundle : Bundle) : WriterSummaryDonationFragmentArgs {
			bundle.classLoader = WriterSummaryDonationFragmentArgs::class.java.classLoader
			return WriterSummaryDonationFragmentArgs(
				 comicId = if (bundle.containsKey("comic_id")) {
					// A key that is present but holds null is rejected, while an absent key falls
					// back to the empty default.
					bundle.getString("comic_id")?: throw IllegalArgumentException("Argument \"comic_id\" is marked as non-null but was passed a null value.")
				} else {
					""
				},
				 coverUrl = if (bundle.containsKey("cover_url")) {
					bundle.getString("cover_url")?: throw IllegalArgumentException("Argument \"cover_url\" is marked as non-null but was passed a null value.")
				} else {
					""
				},
				)
		}
	}

	/**
	 * Equality and hash cover both fields, so two instances built from the same bundle compare
	 * equal.
	 */
	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		if (other !is WriterSummaryDonationFragmentArgs) return false
		if (comicId != other.comicId) return false
		if (coverUrl != other.coverUrl) return false
		return true
	}

	override fun hashCode() : Int {
		var result = comicId.hashCode()
		result = 31 * result + coverUrl.hashCode()
		return result
	}

	override fun toString() : String {
		return  "WriterSummaryDonationFragmentArgs(comicId=$comicId, coverUrl=$coverUrl)"
	}
}
