/*
 * Walks the first-run reading-preference flow and the later edit screen against one stub server
 * shared by the whole class. The server is started once in @BeforeClass and stopped in
 * @AfterClass, so its tables carry over between tests. The first test signs account 101 in, starts
 * MainActivity, and catches the PreferenceActivity intent it starts. It then drives the gender,
 * category and comic steps inside the nav host and checks what the server saved. The second seeds
 * a saved category, toggles categories on EditPreferencesActivity, and checks the saved set and
 * the order of requests.
 */
package com.melnevex.ookbeecomics.android.modules.Preferences

import android.content.Intent
import com.melnevex.ookbeecomics.android.tap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.misc.AppPreferences
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.modules.main.MainActivity
import com.melnevex.ookbeecomics.android.modules.Preferences.Fragments.GenderFragment
import com.melnevex.ookbeecomics.android.modules.Preferences.Fragments.PrefCategoryFragment
import com.melnevex.ookbeecomics.android.modules.Preferences.Fragments.PrefComicListFragment
import com.melnevex.ookbeecomics.android.modules.Preferences.Fragments.WelcomePrefFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.google.gson.JsonParser
import com.melnevex.ookbeecomics.android.MVVM.View.EditPreferences.EditPreferencesActivity
import profile.signIn
import profile.signOut
import org.junit.After
import profile.waitFor
import stubserver.StubServer

/** The first-run reading preferences the main screen opens: gender, then categories, then comics, saved for the user. */
@RunWith(AppTestRunner::class)
class PreferenceFlowTest {
    /**
     * The server lives in the companion so that it is shared by every test of the class rather
     * than restarted per test.
     */
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.start().useAsBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun leaveAsGuest() = signOut()

    /**
     * The nav host's first child fragment is the step on screen. The result is null while the host
     * or its children are not yet there.
     */
    private fun current(controller: ActivityController<PreferenceActivity>): Fragment? =
        controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_preference)
            ?.childFragmentManager?.fragments?.firstOrNull()

    /** Starts the main screen as the splash does; the first-run preferences it opens, if any. */
    private fun openMainScreen(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        // Drains every intent MainActivity started until none are left and keeps the first one for
        // PreferenceActivity. It returns null when no such intent was started.
        return generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == PreferenceActivity::class.java.name }
    }

    private fun click(fragment: Fragment?, id: Int) {
        // Fails the test when tap reports that the click was not taken.
        assertTrue(tap(fragment!!.requireView().findViewById<View>(id)))
    }

    private fun rows(fragment: Fragment?, listId: Int): RecyclerView =
        fragment!!.requireView().findViewById(listId)

    @Test
    fun genderCategoriesAndComicsAreSavedForTheUser() {
        signIn(server, RuntimeEnvironment.getApplication(), "101")
        val controller = Robolectric.buildActivity(PreferenceActivity::class.java, openMainScreen()!!).setup()

        // Next stays off until a gender is picked.
        assertTrue(current(controller) is GenderFragment)
        assertFalse(current(controller)!!.requireView().findViewById<View>(R.id.tvNext).isEnabled)
        click(current(controller), R.id.clFemale)
        click(current(controller), R.id.tvNext)
        waitFor("the category step") { current(controller) is PrefCategoryFragment }

        // Both main categories are offered; Next stays off until one is ticked.
        val categories = rows(current(controller), R.id.rvCategory)
        // childCount is checked as well as itemCount, so the rows are laid out before getChildAt
        // reads them.
        waitFor("the categories") { categories.adapter!!.itemCount == 2 && categories.childCount == 2 }
        assertFalse(current(controller)!!.requireView().findViewById<View>(R.id.tvNext).isEnabled)
        tap(categories.getChildAt(0).findViewById<View>(R.id.ivCheckBox))
        tap(categories.getChildAt(1).findViewById<View>(R.id.ivCheckBox))
        click(current(controller), R.id.tvNext)
        waitFor("the comic step") { current(controller) is PrefComicListFragment }

        // The comics of both categories, all ticked; the second is unticked before saving.
        val comics = rows(current(controller), R.id.rvComics)
        waitFor("the comics") { comics.adapter!!.itemCount == 2 && comics.childCount == 2 }
        // The comics all start ticked, so this tap unticks the second one and leaves one comic to
        // save.
        tap(comics.getChildAt(1).findViewById<View>(R.id.ivCheckBox))
        click(current(controller), R.id.tvNext)
        waitFor("the welcome step") { current(controller) is WelcomePrefFragment }

        val saved = server.table("userPreferences").getAsJsonObject("101")
        assertEquals(2, saved.get("gender").asInt)
        // Compared as JSON text, so both the ids and their order must match.
        assertEquals("[14,12]", saved.get("categoryItemsSelected").toString())
        assertEquals(1, saved.getAsJsonArray("comicItemsSelected").size())
        assertEquals(5001, saved.getAsJsonArray("comicItemsSelected")[0].asJsonObject.get("comicId").asInt)
        // Besides the server record, the app also keeps a local flag that preferences were chosen.
        assertTrue(AppPreferences.isUserPreferences(controller.get()))
        // Chosen once, they are not asked for again.
        assertNull(openMainScreen())
    }

    @Test
    fun preferredCategoriesAreEditedLaterOneAtATime() {
        // add replaces any entry for 101 that an earlier test saved on the shared server. The
        // category is seeded before sign-in so the edit screen loads it as preferred.
        server.table("userPreferences").add("101", JsonParser.parseString("""{"categoryItemsSelected":[14]}"""))
        signIn(server, RuntimeEnvironment.getApplication(), "101")
        val activity = Robolectric.buildActivity(EditPreferencesActivity::class.java).setup().get()
        val root = activity.findViewById<View>(R.id.editPreferencesFragment)
        val main = root.findViewById<RecyclerView>(R.id.rvMainCategories)
        val sub1 = root.findViewById<RecyclerView>(R.id.rvSubCategories1)
        // Waits for two main-category rows and one row in the first sub-category list before
        // tapping them.
        waitFor("the category lists") { main.childCount == 2 && sub1.childCount == 1 }
        // Read as a set, so the order in which the server stored the ids does not matter.
        fun preferred() = server.table("userPreferences").getAsJsonObject("101").getAsJsonArray("categoryItemsSelected").map { it.asInt }.toSet()

        // Romance (preferred) is removed, Fantasy and Action are added.
        tap(main.getChildAt(0))
        // Waiting for the removal before adding puts the DELETE first in the log, which the last
        // assertion relies on.
        waitFor("the removal") { preferred().isEmpty() }
        tap(main.getChildAt(1))
        tap(sub1.getChildAt(0))
        waitFor("the additions") { preferred() == setOf(12, 9) }
        // One request per tap: the log lines for the userpreference path are reduced to their HTTP
        // method and must read DELETE, POST, POST.
        assertEquals(listOf("DELETE", "POST", "POST"),
            server.log.filter { it.contains("/api/user/101/app/COMICS_102/userpreference/") }.map { it.substringBefore(' ') })
    }
}
