package com.melnevex.ookbeecomics.android.MVVM.View.Illustrations

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.gson.JsonArray
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.signOut
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.util.Locale

/** One illustration opened from an obcom://illustrations link: liked, unliked, and its author's profile opened. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class IllustrationItemScreenTest {

    private lateinit var server: StubServer
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.table("illustrations").getAsJsonObject("401").addProperty("userId", "102")
    }

    @After
    fun stop() {
        signOut()
        server.stop()
        Locale.setDefault(locale)
    }

    private fun open(id: String): IllustrationItemActivity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.getInstance().navigateByScheme(from, "obcom://illustrations?id=$id")
        return Robolectric.buildActivity(IllustrationItemActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    private fun likers(id: String): JsonArray? = server.table("illustrationLikes").getAsJsonArray(id)

    @Test
    fun aReaderLikesAndUnlikesAnIllustrationAndOpensItsIllustratorsProfile() {
        server.signIn("101")
        val other = open("403")
        waitUntil("the other illustration") { other.findViewById<TextView>(R.id.tvImageName).text.toString() == "Lanterns" }

        val screen = open("401")
        val title = screen.findViewById<TextView>(R.id.tvImageName)
        waitUntil("the illustration") { title.text.toString() == "Harbor at dawn" }
        assertEquals("Writer Two", screen.findViewById<TextView>(R.id.tvAuthorName).text.toString())
        val likes = screen.findViewById<TextView>(R.id.tvLike)
        waitUntil("the like count") { likes.text.startsWith("0 ") }

        screen.findViewById<View>(R.id.llLike).performClick()
        waitUntil("the like") { likes.text.startsWith("1 ") }
        assertEquals(JsonArray().apply { add("101") }, likers("401"))
        screen.findViewById<View>(R.id.llLike).performClick()
        waitUntil("the unlike") { likes.text.startsWith("0 ") }
        assertEquals(0, likers("401")!!.size())

        screen.findViewById<View>(R.id.tvAuthorName).performClick()
        val profile = shadowOf(screen).nextStartedActivity
        assertEquals(ProfileActivity::class.java.name, profile.component?.className)
        assertEquals("102", profile.getStringExtra("id_key"))
    }

    @Test
    fun aGuestCannotLikeAnIllustration() {
        val screen = open("401")
        val likes = screen.findViewById<TextView>(R.id.tvLike)
        waitUntil("the like count") { likes.text.startsWith("0 ") }
        screen.findViewById<View>(R.id.llLike).performClick()
        waitUntil("the refused like") { server.log.any { it.startsWith("PUT") } }
        assertEquals(null, likers("401")?.takeIf { it.size() > 0 })
        assertEquals(true, likes.text.startsWith("0 "))
    }
}
