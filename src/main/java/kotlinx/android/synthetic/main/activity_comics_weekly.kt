// The views of layout activity_comics_weekly as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.activity_comics_weekly.*` (no served plugin works here):
// each property finds its view by id in the activity's content.
package kotlinx.android.synthetic.main.activity_comics_weekly

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.melnevex.ookbeecomics.android.R

val Activity.ibtnBack: ImageView get() = findViewById(R.id.ibtnBack)
val Activity.toolbar: View get() = findViewById(R.id.toolbar)
