// The views of layout vh_home_widget_comic_item as the Kotlin Android Extensions plugin exposed them to a
// LayoutContainer (a view holder) through `import kotlinx.android.synthetic.main.vh_home_widget_comic_item.*`
// (no served plugin works here): each property finds its view by id under containerView.
package kotlinx.android.synthetic.main.vh_home_widget_comic_item

import android.widget.ImageView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.ivBook: ImageView get() = containerView!!.findViewById(R.id.ivBook)
val LayoutContainer.tvTitle: TextView get() = containerView!!.findViewById(R.id.tvTitle)
val LayoutContainer.tvDiscount: TextView get() = containerView!!.findViewById(R.id.tvDiscount)
val LayoutContainer.tvEpsuspended: TextView get() = containerView!!.findViewById(R.id.tvEpsuspended)
val LayoutContainer.tvMature: TextView get() = containerView!!.findViewById(R.id.tvMature)
val LayoutContainer.tvPromotion: TextView get() = containerView!!.findViewById(R.id.tvPromotion)
val LayoutContainer.tvTag: TextView get() = containerView!!.findViewById(R.id.tvTag)
val LayoutContainer.tvTopRight: TextView get() = containerView!!.findViewById(R.id.tvTopRight)
