package app.navigation.args

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class DonationRegisterAgreementFragmentDirections private constructor(){
	companion object {
		/**
		 * This action passes no arguments, so a shared instance with only the action id is enough.
		 */
		fun actionToDonationRegisterFormFragment() : NavDirections = ActionOnlyNavDirections(R.id.action_donationRegisterAgreementFragment_to_donationRegisterFormFragment)
	}
}
