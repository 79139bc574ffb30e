package com.melnevex.ookbeecomics.android.modules.Bonus

import android.app.Activity
import com.melnevex.ookbeecomics.android.waitUntil
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.MVVM.View.FortuneWheel.FortuneWheelActivity
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.tapScrolled
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Partner bonuses, from the screen the fortune wheel opens. */
@RunWith(AppTestRunner::class)
class BonusActivityTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        val session = server.issueSession("101")
        val token = session.getAsJsonObject("accessToken")
        // The token and its expiresIn are stored as the server issued them, so calls from the
        // screens are accepted without a refresh.
        UserSessionManager.getInstance().saveUserInfo(context, UserInfoModel(AuthorizeModel("101", token.get("token").asString,
            token.get("expiresIn").asString, session.get("refreshToken").asString)))
    }

    @After
    fun stop() {
        UserSessionManager.getInstance().clearUserInfo(context)
        server.stop()
    }

    /**
     * getChildAt counts laid-out child views, not adapter positions; with two rows both on screen,
     * child 0 is the first partner.
     */
    private fun button(list: RecyclerView, row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.txtInstall)

    @Test
    fun anInstalledPartnerPaysItsBonusOnceAndAMissingOneOpensItsInstallPage() {
        // With this package installed, its partner's row offers the bonus rather than the install
        // button.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.radio" })
        // The fortune wheel's bonus button opens the partners.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://wheel")
        val wheel = Robolectric.buildActivity(FortuneWheelActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        tapScrolled(wheel.findViewById(R.id.tvGetBonus))
        val controller = Robolectric.buildActivity(BonusActivity::class.java, shadowOf(wheel).nextStartedActivity).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The partner with no claims left is not listed.
        waitUntil("the condition") { list.adapter?.itemCount == 2 && list.childCount == 2 }
        assertEquals(screen.getString(R.string.get_bonus_from_app), button(list, 0).text.toString())
        assertEquals(screen.getString(R.string.install), button(list, 1).text.toString())

        tap(button(list, 0))
        waitUntil("the condition") { list.adapter?.itemCount == 1 }
        // After the claim, account 101's star balance on the server is 17.
        assertEquals(17, server.table("balances").getAsJsonObject("101").get("star").asInt)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        // The app that is not installed sends the reader to its page instead of claiming.
        shadowOf(Looper.getMainLooper()).idle()
        tap(button(list, 0))
        // The page is started through the application context, so it is read from the
        // application's shadow rather than the screen's.
        assertEquals("https://partner.example/music", shadowOf(context).nextStartedActivity.dataString)
        // Only the first tap sent a claim request.
        assertTrue(server.log.count { it.endsWith("/partners/claim") } == 1)
    }
}
