/*
 * Helpers the screen tests share for a signed-in state and for waiting on asynchronous work. The
 * session comes from the StubServer and goes through UserSessionManager, the same store the app
 * reads, and is cleared through it again. Waiting advances the main looper in short steps while
 * real time passes, so answers from other threads can land.
 */
package profile

import android.content.Context
import android.os.Looper
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserProfileModel
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Signs the app in as a user of the stand-in backend, as the sign-in screens store the session. */
fun signIn(server: StubServer, context: Context, userId: String, email: String = "") {
    val session = server.issueSession(userId)
    // A response without accessToken.token makes get return null and asString throw, so a
    // malformed session fails the test here.
    val token = session.getAsJsonObject("accessToken").get("token").asString
    val user = server.table("users").getAsJsonObject(userId)
    val profile = UserProfileModel(id = userId, displayName = user.get("displayName").asString, email = email)
    UserSessionManager.getInstance().saveUserInfo(
        context,
        UserInfoModel(AuthorizeModel(userId, token, "", session.get("refreshToken").asString), profile)
    )
}

/** Runs the main looper until the condition holds (the app's requests answer on other threads); a condition that throws, e.g. on a view not laid out yet, does not hold yet. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        // Each pass runs main-looper tasks due within 20 ms, then sleeps 20 ms of real time. The
        // limit is 60 s of real time, not looper time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (runCatching(condition).getOrDefault(false)) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** Signs the app out again, so the next test (in the same sandbox) starts as a guest. */
fun signOut() {
    UserSessionManager.getInstance().clearUserInfo(org.robolectric.RuntimeEnvironment.getApplication())
}

/** Scrolls the scroll view around this view until the view shows whole, as a user would before tapping it. */
fun android.view.View.scrolledTo(): android.view.View {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    // The rectangle is in the view's own coordinates, so (0, 0, width, height) is the whole view.
    // true asks the parents to scroll at once, without animation.
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    shadowOf(Looper.getMainLooper()).idle()
    return this
}
