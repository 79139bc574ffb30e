// The views of layout activity_author_detail as the Kotlin Android Extensions plugin exposed them
// to `import kotlinx.android.synthetic.main.activity_author_detail.*` (no served plugin works here):
// each property finds its view by id in the activity's content.
package kotlinx.android.synthetic.main.activity_author_detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.R

val Activity.backView: View get() = findViewById(R.id.backView)
val Activity.profileView: ImageView get() = findViewById(R.id.profileView)
val Activity.coverView: ImageView get() = findViewById(R.id.coverView)
val Activity.nameView: TextView get() = findViewById(R.id.nameView)
val Activity.descriptionView: TextView get() = findViewById(R.id.descriptionView)
val Activity.followButton: TextView get() = findViewById(R.id.followButton)
val Activity.followersView: TextView get() = findViewById(R.id.followersView)
val Activity.followersLabelView: TextView get() = findViewById(R.id.followersLabelView)
val Activity.followingsView: TextView get() = findViewById(R.id.followingsView)
val Activity.followingsLabelView: TextView get() = findViewById(R.id.followingsLabelView)
val Activity.tabView: TabLayout get() = findViewById(R.id.tabView)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
