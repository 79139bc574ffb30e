// The views of layout holder_mission_board as the Kotlin Android Extensions plugin exposed them to a
// LayoutContainer (a view holder) through `import kotlinx.android.synthetic.main.holder_mission_board.*`
// (no served plugin works here): each property finds its view by id under containerView.
package kotlinx.android.synthetic.main.holder_mission_board

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.imgActivity: ImageView get() = containerView!!.findViewById(R.id.imgActivity)
val LayoutContainer.tvMissionDetail: TextView get() = containerView!!.findViewById(R.id.tvMissionDetail)
val LayoutContainer.btnReceive: View get() = containerView!!.findViewById(R.id.btnReceive)
val LayoutContainer.btnRepeat: View get() = containerView!!.findViewById(R.id.btnRepeat)
