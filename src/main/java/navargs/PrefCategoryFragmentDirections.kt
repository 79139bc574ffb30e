package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Preferences.Parameters.SelectedCategory
import java.io.Serializable

class PrefCategoryFragmentDirections private constructor() {
    /**
     * Both arguments are required here, unlike the previous action, where gender defaulted to 0.
     */
    data class ActionPrefCategoryFragmentToPrefComicListFragment(val categoryId: SelectedCategory,
            val gender: Int) : NavDirections {
        override fun getActionId(): Int = R.id.action_prefCategoryFragment_to_prefComicListFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // "gender" is written before the category check, but the whole Bundle is discarded if
            // that check throws.
            result.putInt("gender", this.gender)
            // The type check picks the Bundle writer; a type that is neither Parcelable nor
            // Serializable throws at navigation time, not at construction.
            if (Parcelable::class.java.isAssignableFrom(SelectedCategory::class.java)) {
                result.putParcelable("categoryId", this.categoryId as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SelectedCategory::class.java)) {
                result.putSerializable("categoryId", this.categoryId as Serializable)
            } else {
                throw UnsupportedOperationException(SelectedCategory::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun actionToPrefComicListFragment(categoryId: SelectedCategory, gender: Int): NavDirections =
                ActionPrefCategoryFragmentToPrefComicListFragment(categoryId, gender)
    }
}
