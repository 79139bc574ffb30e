// The views of layout activity_key_remaining as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.activity_key_remaining.*` (no served plugin works here): each
// property finds its view by id in the activity's content.
package kotlinx.android.synthetic.main.activity_key_remaining

import android.app.Activity
import android.widget.Button
import com.melnevex.ookbeecomics.android.R

val Activity.watchAdButton: Button get() = findViewById(R.id.watchAdButton)
