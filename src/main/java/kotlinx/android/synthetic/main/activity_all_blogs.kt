// The views of layout activity_all_blogs as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.activity_all_blogs.*` (no served plugin works here): each
// property finds its view by id in the activity's content.
package kotlinx.android.synthetic.main.activity_all_blogs

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.melnevex.ookbeecomics.android.R

val Activity.backButton: ImageView get() = findViewById(R.id.backButton)
val Activity.toolbar: View get() = findViewById(R.id.toolbar)
