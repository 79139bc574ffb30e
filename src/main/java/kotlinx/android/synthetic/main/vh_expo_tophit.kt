// The views of layout vh_expo_tophit as the Kotlin Android Extensions plugin exposed them to a
// LayoutContainer (a view holder) through `import kotlinx.android.synthetic.main.vh_expo_tophit.*`
// (no served plugin works here): each property finds its view by id under containerView.
package kotlinx.android.synthetic.main.vh_expo_tophit

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.tvCateTitle: TextView get() = containerView!!.findViewById(R.id.tvCateTitle)
val LayoutContainer.ivMore: ImageView get() = containerView!!.findViewById(R.id.ivMore)
val LayoutContainer.rvTopHit: RecyclerView get() = containerView!!.findViewById(R.id.rvTopHit)
