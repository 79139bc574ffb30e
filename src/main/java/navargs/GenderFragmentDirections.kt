package navargs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R

class GenderFragmentDirections private constructor() {
    data class ActionGenderFragmentToPrefCategoryFragment(val gender: Int = 0) : NavDirections {
        override fun getActionId(): Int = R.id.action_genderFragment_to_prefCategoryFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The "gender" key must match the key PrefCategoryFragmentArgs.fromBundle reads, or
            // the destination silently falls back to 0.
            result.putInt("gender", this.gender)
            return result
        }
    }

    companion object {
        fun actionToPrefCategoryFragment(gender: Int): NavDirections = ActionGenderFragmentToPrefCategoryFragment(gender)
    }
}
