package app.checkin

import android.os.Bundle

import androidx.navigation.NavDirections

import com.melnevex.ookbeecomics.android.R

class CheckInFragmentDirections private constructor(){

    companion object {

        private data class ActionCheckInFragmentToCheckInHistoryFragment(val imageUrl: String):
                NavDirections {
            /**
             * This action id must match the navigation graph, or navigating with these directions
             * fails.
             */
            override fun getActionId(): Int {
                return R.id.action_checkInFragment_to_checkInHistoryFragment
            }

            override fun getArguments(): Bundle {
                val result = Bundle()
                // The key "imageUrl" must stay identical to the one
                // CheckInHistoryFragmentArgs.fromBundle reads.
                result.putString("imageUrl", this.imageUrl)
                return result
            }
        }

        fun toCheckInHistory(imageUrl: String): NavDirections {
            return ActionCheckInFragmentToCheckInHistoryFragment(imageUrl)
        }
    }
}
