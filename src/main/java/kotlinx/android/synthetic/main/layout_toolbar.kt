// The views of layout layout_toolbar as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.layout_toolbar.view.*` (no served plugin works here):
// each property finds its view by id under the given view.
package kotlinx.android.synthetic.main.layout_toolbar.view

import android.view.View
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R

val View.tvAppTitle: TextView get() = findViewById(R.id.tvAppTitle)
