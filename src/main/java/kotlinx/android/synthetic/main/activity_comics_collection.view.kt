// The views of layout activity_comics_collection under a given view, as the Kotlin Android Extensions
// plugin exposed them to `import kotlinx.android.synthetic.main.activity_comics_collection.view.*`.
package kotlinx.android.synthetic.main.activity_comics_collection.view

import android.view.View
import android.widget.TextView
import com.melnevex.ookbeecomics.android.R

val View.txt_title: TextView get() = findViewById(R.id.txt_title)
