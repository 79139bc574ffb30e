package app.navigation.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class UserSummaryDonationFragmentDirections private constructor() {
    /**
     * The comic_id key written here is the one AllUserSummaryDonationFragmentArgs reads.
     */
    data class ActionUserSummaryDonationFragmentToAllUserSummaryDonationFragment(
        val comicId: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_userSummaryDonationFragment_to_allUserSummaryDonationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("comic_id", this.comicId)
            return result
        }
    }

    companion object {
        /**
         * Passes comicId straight through; an empty string is accepted.
         */
        fun actionToAllUserSummaryDonationFragment(comicId: String): NavDirections = ActionUserSummaryDonationFragmentToAllUserSummaryDonationFragment(comicId)
    }
}
