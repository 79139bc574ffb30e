package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Adapters.CollectRewardAdapter
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The event's item collection, opened on its rewards by the app's obcom://rewardcollection link. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ItemCollectionScreenTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
    }

    @After
    fun stop() {
        signOut()
        server.stop()
    }

    private fun stars(accountId: String) = server.table("balances").getAsJsonObject(accountId).get("star").asInt

    /** The collect tab's list (the event tab's list of rewards has the same id). */
    private fun rewardList(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is CollectRewardAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rewardList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aRewardIsRedeemedForTheItemsHeldAndOneCostingMoreStaysOff() {
        server.signIn("101")
        val before = stars("101")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://rewardcollection")
        val screen = Robolectric.buildActivity(ItemCollectionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        // Twelve snowflakes held: ten stars for ten of them can be claimed, fifty stars for forty can't.
        waitUntil("the rewards") { rewardList(screen.window.decorView)?.findViewHolderForAdapterPosition(1) != null }
        val rewards = rewardList(screen.window.decorView)!!
        assertFalse(rewards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvSubmit).isEnabled)
        rewards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvSubmit).performClick()

        waitUntil("the reward's stars") { stars("101") == before + 10 }
        waitUntil("the reward marked received") {
            rewards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvReceived).visibility == View.VISIBLE
        }
        assertEquals(2, server.table("itemCollectionUsers").getAsJsonObject("101").get("items").asInt)
    }
}
