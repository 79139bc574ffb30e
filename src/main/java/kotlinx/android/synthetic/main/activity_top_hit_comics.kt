// The views of layout activity_top_hit_comics as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.activity_top_hit_comics.*` (no served plugin works here): each property
// finds its view by id in the activity's content.
package kotlinx.android.synthetic.main.activity_top_hit_comics

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.melnevex.ookbeecomics.android.R

val Activity.toolbar: View get() = findViewById(R.id.toolbar)
val Activity.ibtnBack: ImageView get() = findViewById(R.id.ibtnBack)
