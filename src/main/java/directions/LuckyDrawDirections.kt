package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.LuckyDrawItem
import com.melnevex.ookbeecomics.android.R

/**
 * The lucky draw graph's action from the tabs to a draw's detail (res/navigation/
 * lucky_draw_nav_graph.xml), as the Safe Args plugin would generate it.
 */
class LuckyDrawDirections private constructor() {

    private data class ToDetail(val item: LuckyDrawItem) : NavDirections {
        override fun getActionId(): Int = R.id.action_luckyDrawFragment_to_luckyDrawDetailFragment

        override fun getArguments(): Bundle = Bundle().apply { putParcelable("item", item) }
    }

    companion object {
        @JvmStatic
        fun toDetail(item: LuckyDrawItem): NavDirections = ToDetail(item)
    }
}
