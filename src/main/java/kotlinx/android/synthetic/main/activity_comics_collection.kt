// The views of layout activity_comics_collection as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.activity_comics_collection.*` and `.view.*` (no served plugin
// works here): each property finds its view by id in the activity's content or under the given view.
package kotlinx.android.synthetic.main.activity_comics_collection

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.melnevex.ookbeecomics.android.R

val Activity.imv_back: ImageView get() = findViewById(R.id.imv_back)
val Activity.rl_toolbar: View get() = findViewById(R.id.rl_toolbar)
