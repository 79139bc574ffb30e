package app.navigation.args

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class DonationRegisterDescriptionFragmentDirections private constructor(){
	companion object {
		/**
		 * This action carries no arguments and only moves from the description screen to the
		 * agreement screen.
		 */
		fun actionToDonationRegisterAgreementFragment() : NavDirections = ActionOnlyNavDirections(R.id.action_donationRegisterDescriptionFragment_to_donationRegisterAgreementFragment)
	}
}
