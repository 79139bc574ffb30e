/*
 * Tests the fortune wheel in Robolectric against a StubServer backend. The test opens a plain
 * activity and sends the wheel link through ActivityNavigate. It then builds the wheel activity
 * from the intent that the navigation started, so the screen gets exactly the extras the link
 * produces. Each spin is driven by tapping the button, waiting for the video to take over, and
 * pausing then resuming the activity to simulate coming back. Results are checked both in the
 * stub's balance table and in the prize dialog. The view model's private result is read by
 * reflection, so the test taps only after today's result has been loaded.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.FortuneWheel

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.melnevex.ookbeecomics.android.modules.HistoryCoinAndKey.HistoryCoinActivity
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.AdsUnityManager
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/** The fortune wheel, opened by the app's obcom://wheel link: a video ad earns each spin; the balance opens the history. */
@RunWith(AppTestRunner::class)
class FortuneWheelScreenTest {

    /**
     * Used to resolve the string resources that the assertions compare against.
     */
    private val app = RuntimeEnvironment.getApplication()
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

    /**
     * Reads the star count from the stub's balances table. It throws if the account has no balance
     * row.
     */
    private fun stars(accountId: String) = server.table("balances").getAsJsonObject(accountId).get("star").asInt

    /**
     * Finds the single FortuneWheelFragment; single() fails if there are none or several. It reads
     * the fragment's by-lazy backing field, taking value, which creates the view model if it is
     * not created yet. It then reports whether the private wheelResult field is non-null.
     */
    private fun FortuneWheelActivity.hasResult(): Boolean {
        val fragment = supportFragmentManager.fragments.filterIsInstance<FortuneWheelFragment>().single()
        val model = (FortuneWheelFragment::class.java.getDeclaredField("fortuneViewModel\$delegate")
            .apply { isAccessible = true }.get(fragment) as Lazy<*>).value!!
        return model.javaClass.getDeclaredField("wheelResult").apply { isAccessible = true }.get(model) != null
    }

    @Test
    fun eachSpinGivesItsSlotsStarsUntilTheSpinsAreUsed() {
        server.signIn("101")
        val before = stars("101")
        // The ad manager is initialized before the wheel opens, since every spin goes through a
        // video ad.
        AdsUnityManager().initialize()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://wheel")
        // nextStartedActivity takes the intent recorded by the origin's shadow, so the wheel is
        // built from the intent the link produced.
        val wheel = Robolectric.buildActivity(FortuneWheelActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        val button = wheel.get().findViewById<TextView>(R.id.tvButton)

        // Each spin: the video plays over the screen, which spins on coming back and settles the result.
        for ((spinsLeft, gained) in listOf(2 to 5, 1 to 7)) {
            // A tap plays the video only once today's result has come (else it just asks for it again).
            waitUntil("spin ${3 - spinsLeft}") { button.isEnabled && button.text.toString().endsWith("($spinsLeft/2)") && wheel.get().hasResult() }
            // Each pair is spins left before the tap and total stars gained so far. The first spin
            // adds 5; the second brings the total to 7, so it adds 2. For the wait labels, 3 -
            // spinsLeft numbers the spins 1 and 2, and the button text ends in (2/2), then (1/2).
            tapScrolled(button)
            // The button turning disabled is taken as the sign that the video has started.
            waitUntil("the video") { !button.isEnabled }
            // Pausing and resuming stands in for returning from the video, and that return is what
            // spins the wheel.
            wheel.pause().resume()
            waitUntil("the prize of spin ${3 - spinsLeft}") { stars("101") == before + gained }
            waitUntil("the prize dialog") { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(app.getString(R.string.you_got_reward)) != null }
            // The prize dialog is dismissed so that the next spin's wait does not see the old
            // dialog.
            ShadowDialog.getLatestDialog().dismiss()
        }

        // No spin is left: the button says so and stays off.
        waitUntil("the spins used") { button.text.toString() == app.getString(R.string.wheel_spin_tomorrow) }
        assertFalse(button.isEnabled)
        // The total is still before + 7, so no stars were added once the spins ran out.
        assertEquals(before + 7, stars("101"))
        // The star balance opens the star history.
        tap(wheel.get().findViewById(R.id.llStarBalance))
        // The tap on the star balance starts the history screen, which is checked through the
        // started intent's component class.
        assertEquals(HistoryCoinActivity::class.java.name, shadowOf(wheel.get()).nextStartedActivity.component?.className)
    }
}
