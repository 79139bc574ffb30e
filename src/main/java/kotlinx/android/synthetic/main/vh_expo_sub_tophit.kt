// The views of layout vh_expo_sub_tophit as the Kotlin Android Extensions plugin exposed them to a
// LayoutContainer (a view holder) through `import kotlinx.android.synthetic.main.vh_expo_sub_tophit.*`
// (no served plugin works here): each property finds its view by id under containerView.
package kotlinx.android.synthetic.main.vh_expo_sub_tophit

import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tvIndex: TextView get() = containerView!!.findViewById(R.id.tvIndex)
val LayoutContainer.tvRankTitle: TextView get() = containerView!!.findViewById(R.id.tvRankTitle)
val LayoutContainer.ivCover: ImageView get() = containerView!!.findViewById(R.id.ivCover)
