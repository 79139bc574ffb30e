// The views of layout activity_top_collection as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.activity_top_collection.*` (no served plugin works here): each property
// finds its view by id in the activity's content.
package kotlinx.android.synthetic.main.activity_top_collection

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.R

val Activity.toolbar: View get() = findViewById(R.id.toolbar)
val Activity.ibtnBack: ImageView get() = findViewById(R.id.ibtnBack)
val Activity.ibtnViewTop100: ImageView get() = findViewById(R.id.ibtnViewTop100)
val Activity.ibtnThaiTop100: ImageView get() = findViewById(R.id.ibtnThaiTop100)
val Activity.ibtnCoinTop100: ImageView get() = findViewById(R.id.ibtnCoinTop100)
val Activity.rvTopCollection: RecyclerView get() = findViewById(R.id.rvTopCollection)
