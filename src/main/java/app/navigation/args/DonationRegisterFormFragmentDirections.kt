package app.navigation.args

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

/**
 * Carries no arguments; it only supplies the action id.
 */
class DonationRegisterFormFragmentDirections private constructor() {
    companion object {
        fun actionToDonationRegisterStatusFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_donationRegisterFormFragment_to_donationRegisterStatusFragment)
    }
}
