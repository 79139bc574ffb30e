package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class WriterSummaryDonationFragmentDirections private constructor(){
	companion object {
		/**
		 * The comic id defaults to an empty string when the caller gives none.
		 */
		fun actionToAllWriterDonationInfoContainerFragment(comicId : String = "") : NavDirections = ActionToAllWriterDonationInfoContainerFragment(comicId)

		/**
		 * The donor id is a string and defaults to "0", not to an empty string.
		 */
		fun actionToDonationInfoByUserFragment(comicId : String = "",donorId : String = "0") : NavDirections = ActionToDonationInfoByUserFragment(comicId,donorId)
	}

	class ActionToAllWriterDonationInfoContainerFragment(comicId : String = "") : NavDirections {
		val comicId : String

		private val actionId : Int

		override fun getActionId() : Int = actionId

		init {
			this.comicId = comicId
			actionId = R.id.action_writerSummaryDonationFragment_to_allWriterDonationInfoContainerFragment
		}

		/**
		 * A new bundle is built on each read, so changes to a returned bundle never reach the
		 * action.
		 */
		override fun getArguments() : Bundle {
				val result = Bundle()
				// The key must match the one the destination reads, "comic_id", or its argument
				// falls back to its default.
				result.putString("comic_id", this.comicId)
				return result
			}

		override fun equals(other : Any?) : Boolean {
			if (this === other) return true
			if (other !is ActionToAllWriterDonationInfoContainerFragment) return false
			if (comicId != other.comicId) return false
			return true
		}

		override fun hashCode() : Int {
			var result = comicId.hashCode()
			return result
		}

		override fun toString() : String {
			return  "ActionWriterSummaryDonationFragmentToAllWriterDonationInfoContainerFragment(comicId=$comicId)"
		}
	}

	class ActionToDonationInfoByUserFragment(comicId : String = "",donorId : String = "0") : NavDirections {
		val comicId : String
		val donorId : String
		private val actionId : Int

		override fun getActionId() : Int = actionId

		init {
			this.comicId = comicId
			this.donorId = donorId
			actionId = R.id.action_writerSummaryDonationFragment_to_donationInfoByUserFragment
		}

		override fun getArguments() : Bundle {
				val result = Bundle()
				result.putString("comic_id", this.comicId)
				// The donor id is stored under "donor_id" as a string, even though its default
				// looks numeric.
				result.putString("donor_id", this.donorId)
				return result
			}

		override fun equals(other : Any?) : Boolean {
			if (this === other) return true
			if (other !is ActionToDonationInfoByUserFragment) return false
			if (comicId != other.comicId) return false
			if (donorId != other.donorId) return false
			return true
		}

		override fun hashCode() : Int {
			var result = comicId.hashCode()
			result = 31 * result + donorId.hashCode()
			return result
		}

		override fun toString() : String {
			return  "ActionWriterSummaryDonationFragmentToDonationInfoByUserFragment(comicId=$comicId, donorId=$donorId)"
		}
	}
}
