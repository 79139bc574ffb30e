package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class AllWriterDonationInfoContainerFragmentDirections private constructor() {
    /**
     * donorId defaults to the string "0", not an empty string, in line with
     * DonationInfoByUserFragmentArgs.
     */
    data class ActionAllWriterDonationInfoContainerFragmentToDonationInfoByUserFragment(
        val comicId: String = "",
        val donorId: String = "0"
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_allWriterDonationInfoContainerFragment_to_donationInfoByUserFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // These keys have to match the ones DonationInfoByUserFragmentArgs.fromBundle reads.
            result.putString("comic_id", this.comicId)
            result.putString("donor_id", this.donorId)
            return result
        }
    }

    companion object {
        /**
         * Both values must be given explicitly here, even though the action class itself has
         * defaults.
         */
        fun actionToDonationInfoByUserFragment(comicId: String, donorId: String):
                NavDirections = ActionAllWriterDonationInfoContainerFragmentToDonationInfoByUserFragment(comicId,
            donorId)
    }
}
