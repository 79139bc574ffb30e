package com.melnevex.ookbeecomics.android

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.misc.UserSessionManager
import com.melnevex.ookbeecomics.android.models.old.version.model.AuthorizeModel
import com.melnevex.ookbeecomics.android.models.old.version.model.UserInfoModel
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Signs the account in as the app stores a sign-in, with a session the server issued. */
fun StubServer.signIn(accountId: String) {
    val session = issueSession(accountId)
    UserSessionManager.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), UserInfoModel(AuthorizeModel(accountId,
        session.getAsJsonObject("accessToken").get("token").asString,
        session.getAsJsonObject("accessToken").get("expiresIn").asString, session.get("refreshToken").asString)))
}

/**
 * Runs the main looper, its clock moving on, until the condition holds (requests, their callbacks,
 * delayed posts and animations run meanwhile); a condition that throws, e.g. on a view not laid out
 * yet, does not hold yet.
 */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!runCatching(condition).getOrDefault(false) && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out waiting for $what", condition())
}

/** The shown text view under this view whose text is [text], or null. */
fun View.findText(text: String): TextView? {
    if (this is TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    }
    return null
}

/** Clicks the first view from this one up to the root that takes clicks. */
fun View.clickRow() {
    var view: View? = this
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}

/** Signs out again: the session manager keeps the user in memory across tests of one sandbox. */
fun signOut() = UserSessionManager.getInstance().clearUserInfo(RuntimeEnvironment.getApplication())
