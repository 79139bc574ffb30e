package com.melnevex.ookbeecomics.android

import android.graphics.Rect
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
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

/** Signs out again: the session manager keeps the user in memory across tests of one sandbox. */
fun signOut() = UserSessionManager.getInstance().clearUserInfo(RuntimeEnvironment.getApplication())

/**
 * Taps [view] as a user would (../shared/SCREENS.md): fails unless it is shown and enabled, lies inside its window
 * with a size a finger can hit (12 dp or more each way) and carries a word or an image (its own text, a
 * shown text or image under it, or a drawable of its own: an image view's placeholder may be its
 * background, under an image that the network brings); then clicks it. Every tap of a job test goes
 * through here.
 */
fun tap(view: View): Boolean {
    shadowOf(Looper.getMainLooper()).idle()
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
    assertTrue("$name is not shown", view.isShown)
    assertTrue("$name is not enabled", view.isEnabled)
    val seen = Rect()
    val finger = 12 * view.resources.displayMetrics.density
    assertTrue("$name lies outside its window or has no size (${view.width}x${view.height})",
        view.getGlobalVisibleRect(seen) && seen.width() >= finger && seen.height() >= finger)
    assertTrue("$name carries no word or image", view.carriesWordOrImage())
    return view.performClick()
}

private fun View.carriesWordOrImage(): Boolean = when {
    this is TextView && (text.isNotBlank() || compoundDrawables.any { it != null }) -> true
    this is CompoundButton && buttonDrawable != null -> true
    this is ImageView && (drawable != null || background != null) -> true
    this is ViewGroup -> (0 until childCount).map(::getChildAt).any { it.isShown && it.carriesWordOrImage() }
    else -> false
}

/** The view that takes this view's clicks: itself or the first one up to the root with a click listener (a list row). */
fun View.row(): View {
    var view: View = this
    while (!view.hasOnClickListeners()) view = view.parent as View
    return view
}

/**
 * Draws the window of [view] frame by frame for a moment, the clock moving on, as the screen does: a pager's
 * scroll to a tapped tab or a set page runs (Robolectric draws no frames of its own).
 */
fun drawFrames(view: View) {
    val root = view.rootView
    // The window's drawing time, which a view Animation reads, moves on only as the screen draws a frame.
    val window = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
    val drawingTime = window.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
    val image = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        drawingTime.setLong(window, android.os.SystemClock.uptimeMillis())
        root.draw(android.graphics.Canvas(image))
    }
}

/**
 * Pulls [layout] down as a finger does, from near its top past the distance that starts a refresh, and
 * lets go; then draws the window frame by frame, its drawing time moving on with the clock, so that the
 * spinner's move to its place (a view Animation, which runs only as frames are drawn) ends and the
 * refresh listener runs. Robolectric skips view animations unless told (it resets this after each test).
 */
fun pullToRefresh(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
    org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true)
    var y = 40f
    val down = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int) = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, layout.width / 2f, y, 0)
        .also { layout.dispatchTouchEvent(it) }.recycle()
    touch(android.view.MotionEvent.ACTION_DOWN)
    repeat(20) {
        y += 30f
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        touch(android.view.MotionEvent.ACTION_MOVE)
    }
    touch(android.view.MotionEvent.ACTION_UP)
    drawFrames(layout)
}

/** Runs [block] as on a phone without network: the app's requests are refused meanwhile. */
fun <T> offline(block: () -> T): T {
    val backend = System.getProperty("backend.url")
    System.setProperty("backend.url", "http://127.0.0.1:1")
    try {
        return block()
    } finally {
        System.setProperty("backend.url", backend)
    }
}

/** What [source] answers, offline, when a scroll past the first ten rows asks it for the next ten. */
@Suppress("UNCHECKED_CAST")
fun laterPageOffline(source: androidx.paging.PositionalDataSource<*>): List<Any> = offline {
    var answer: List<Any>? = null
    (source as androidx.paging.PositionalDataSource<Any>).loadRange(androidx.paging.PositionalDataSource.LoadRangeParams(10, 10),
        object : androidx.paging.PositionalDataSource.LoadRangeCallback<Any>() {
            override fun onResult(data: List<Any>) { answer = data }
        })
    waitUntil("the next page's answer") { answer != null }
    answer!!
}

/** One of the balance manager's private listener lists (of the one manager of the app), by its field's name. */
fun balanceListeners(name: String): List<*> = balance.BalanceManager::class.java.getDeclaredField(name)
    .apply { isAccessible = true }.get(balance.BalanceManager.getInstance()) as List<*>
