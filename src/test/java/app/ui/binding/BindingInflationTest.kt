/*
 * Each test inflates a binding on a set-up activity and checks one thing. That may be the root
 * type, a nested binding, attachment to a parent, or the message bind throws for the wrong layout.
 */
package app.ui.binding

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screens inflate their layouts through these classes; each kind is checked against its layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflationTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun activityBindingCarriesTheNavHostItsActivityLooksUp() {
        // Inflated without a parent; the nav host can be found only once the root is the
        // activity's content.
        val binding = ActivityDownloadBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)

        assertTrue(binding.root is ConstraintLayout)
        // findNavController throws when no controller is found for that id, so reaching the assert
        // already proves the lookup.
        assertNotNull(Navigation.findNavController(activity, R.id.nav_host_download))
    }

    @Test
    fun fragmentBindingBindsNestedIncludes() {
        // No parent and no attachment, so the root stays detached.
        val binding = MeFragmentBinding.inflate(activity.layoutInflater, null, false)

        // Included layouts are exposed as their own bindings, here two levels deep through the
        // toolbar.
        assertTrue(binding.toolbarBinding.header is ConstraintLayout)
        assertTrue(binding.toolbarBinding.toolbar.back is ImageView)
        assertTrue(binding.profileScrollView is ScrollView)

        val profile = ProfileBinding.inflate(activity.layoutInflater)
        assertTrue(profile.root is CoordinatorLayout)
        assertTrue(profile.commentFooter.edtComment is EditText)
        assertTrue(profile.tabs is TabLayout)
        assertTrue(profile.pager is ViewPager2)
    }

    @Test
    fun itemBindingAttachesToItsParentAndFindsRenamedIds() {
        val parent = FrameLayout(activity)
        // Passing true adds the root to the parent straight away.
        val binding = CoinsShopAdapterLayoutBinding.inflate(activity.layoutInflater, parent, true)

        assertSame(parent, binding.root.parent)
        // The field coinRow is bound from the id linearLayout4.
        assertSame(binding.root.findViewById<LinearLayout>(R.id.linearLayout4), binding.coinRow)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // A root from another layout, which lacks the views of the coin row.
        val other = ActivityDownloadBinding.inflate(activity.layoutInflater).root
        try {
            // bind throws on the first required id it cannot find, and fail catches the case where
            // it returns instead.
            CoinsShopAdapterLayoutBinding.bind(other)
            fail()
        } catch (e: NullPointerException) {
            // The message gives the full resource name of the missing id.
            assertEquals("Missing required view with ID: com.melnevex.ookbeecomics.android:id/coin", e.message)
        }
    }
}
