// The views of layout vh_comic_type_group as the Kotlin Android Extensions plugin exposed them to a
// LayoutContainer (a view holder) through `import kotlinx.android.synthetic.main.vh_comic_type_group.*`
// (no served plugin works here): each property finds its view by id under containerView.
package kotlinx.android.synthetic.main.vh_comic_type_group

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.ivCate: ImageView get() = containerView!!.findViewById(R.id.ivCate)
val LayoutContainer.tvCateTitle: TextView get() = containerView!!.findViewById(R.id.tvCateTitle)
val LayoutContainer.ivIcon: ImageView get() = containerView!!.findViewById(R.id.ivIcon)
val LayoutContainer.ivRevert: ImageView get() = containerView!!.findViewById(R.id.ivRevert)
val LayoutContainer.tvComicTitle: TextView get() = containerView!!.findViewById(R.id.tvComicTitle)
val LayoutContainer.tvDescription: TextView get() = containerView!!.findViewById(R.id.tvDescription)
val LayoutContainer.tvDiscount: TextView get() = containerView!!.findViewById(R.id.tvDiscount)
val LayoutContainer.tvEpsuspended: TextView get() = containerView!!.findViewById(R.id.tvEpsuspended)
val LayoutContainer.tvMature: TextView get() = containerView!!.findViewById(R.id.tvMature)
val LayoutContainer.tvTag: TextView get() = containerView!!.findViewById(R.id.tvTag)
val LayoutContainer.childRecyclerView: RecyclerView get() = containerView!!.findViewById(R.id.childRecyclerView)
