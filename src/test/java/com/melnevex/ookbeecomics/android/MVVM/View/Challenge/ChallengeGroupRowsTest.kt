/*
 * Checks that the challenge groups' adapter removes a banner's grey colour filter when a holder
 * that showed a completed group is bound to an open one. The test stores both of user 101's claims
 * for the reading-week group, opens the challenge screen from its link, then creates one holder by
 * hand and binds it to positions 0 and 1 in turn, as the list does when it recycles a row.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Challenge

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The challenge groups' rows: a completed group's banner is grey, an open group's is not, whichever row the holder showed before. */
@RunWith(AppTestRunner::class)
class ChallengeGroupRowsTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        // Signs out before stopping the server so the next test starts with no signed-in user.
        signOut()
        server.stop()
    }

    @Test
    fun anOpenGroupsBannerIsNotGreyInTheHolderOfACompletedOne() {
        // Both challenges of the reading week claimed: that group is completed, "Follow us" is not.
        server.table("challengeClaims").add("101", JsonArray().apply { add(11); add(12) })
        // The claims are stored before sign-in and before the screen loads, so the group list
        // arrives with the reading week already counted as completed.
        server.signIn("101")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://challenge", "Home", "7")
        val screen = Robolectric.buildActivity(ChallengeActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvChallengeGroup)
        // Three items: the two groups and the top-up banner.
        waitUntil("the groups") { list.adapter?.itemCount == 3 }

        // As the list rebinds a holder that scrolled away to another group.
        val adapter = list.adapter!!
        // The holder comes straight from the adapter rather than from the list, so no other
        // binding touches it between the two bind calls.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0))
        val banner = holder.itemView.findViewById<ImageView>(R.id.banner)
        adapter.bindViewHolder(holder, 0)
        // Position 0 is the completed group, so its bind must set a colour filter; binding
        // position 1 must then clear it rather than leave the earlier one in place.
        assertNotNull(banner.colorFilter)
        adapter.bindViewHolder(holder, 1)
        assertNull(banner.colorFilter)
    }
}
