package listener

import android.content.Context

/** The main screen's callbacks, reached through MainListener. */
interface MainListener2 {
    fun openTitle(title: String)
    fun openScreen(title: String)
    fun openTapjoy(page: String)
    fun refreshProfile()
    fun onLogout(isForce: Boolean)
    fun setLoggedIn(isLoggedIn: Boolean)
    fun startMainActivity()
    fun onHomeStarted()
    fun onHomeResumed()
    fun trackScreen(context: Context, screenName: String, dimensions: HashMap<Int, String?>)
}
