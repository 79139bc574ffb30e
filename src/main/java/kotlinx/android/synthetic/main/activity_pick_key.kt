// The views of layout activity_pick_key as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.activity_pick_key.*` (no served plugin works here): each
// property finds its view by id in the activity's content.
package kotlinx.android.synthetic.main.activity_pick_key

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R

val Activity.layoutBackButton: LinearLayout get() = findViewById(R.id.layoutBackButton)
val Activity.textKeyAmount: TextView get() = findViewById(R.id.textKeyAmount)
val Activity.textPickKeyTime1: TextView get() = findViewById(R.id.textPickKeyTime1)
val Activity.textPickKeyTime2: TextView get() = findViewById(R.id.textPickKeyTime2)
val Activity.textPickKeyButton: TextView get() = findViewById(R.id.textPickKeyButton)
