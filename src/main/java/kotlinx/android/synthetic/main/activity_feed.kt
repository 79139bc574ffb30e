// The views of layout activity_feed as the Kotlin Android Extensions plugin exposed them to
// `import kotlinx.android.synthetic.main.activity_feed.*` (no served plugin works here): each
// property finds its view by id in the activity's content.
package kotlinx.android.synthetic.main.activity_feed

import android.app.Activity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.R

val Activity.toolbar: View get() = findViewById(R.id.toolbar)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
