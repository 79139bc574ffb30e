// The views of layout activity_mission_daily as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.activity_mission_daily.*` (no served plugin works here): each
// property finds its view by id in the activity's content.
package kotlinx.android.synthetic.main.activity_mission_daily

import android.app.Activity
import android.widget.LinearLayout
import com.melnevex.ookbeecomics.android.R

val Activity.toolbar: LinearLayout get() = findViewById(R.id.toolbar)
