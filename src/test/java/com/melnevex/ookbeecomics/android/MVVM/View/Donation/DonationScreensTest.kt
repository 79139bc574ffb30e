/*
 * Exercises the donation screens under Robolectric against a stub server, signed in as user "102".
 * It covers a comic's donor ranking opened from the gift button, one donor's gifts, the
 * three-section registration form with its summary, and the withdrawal and income screens with
 * their tabs, month menus and paged lists. Tests seed server.db JSON, open an activity into
 * screen, and drive it by taps. They then check the shown text and what the server stored. The
 * helpers view, type, shows and tapTab all act on screen, so one of the open methods must set it
 * first. stop tears screen down and restores the default locale.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Donation

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.MimeTypeMap
import androidx.viewpager2.widget.ViewPager2
import androidx.paging.LoadState
import androidx.paging.LoadType
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowPopupMenu
import com.google.android.material.tabs.TabLayout
import com.melnevex.ookbeecomics.android.drawFrames
import org.robolectric.shadows.ShadowDialog
import com.melnevex.ookbeecomics.android.modules.comics.comicdetail.ComicDetailActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationRegisterViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.tap
import com.melnevex.ookbeecomics.android.row
import profile.scrolledTo
import com.melnevex.ookbeecomics.android.signOut
import java.io.File
import java.util.Base64
import java.util.Locale
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.waitUntil
import com.melnevex.ookbeecomics.android.offline
import com.melnevex.ookbeecomics.android.laterPageOffline
import app.comic.paging.ComicGroupPageSource
import app.comic.paging.ComicPageSource
import app.comic.paging.ComicTypePageSource
import app.comic.paging.DonorPageSource
import app.comic.paging.UserComicPageSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** A comic's donors as its writer and its readers see them, and one donor's gifts. */
@RunWith(AppTestRunner::class)
class DonationScreensTest {

    /**
     * Holds the picked photo files; JUnit deletes the folder after each test.
     */
    @get:Rule
    val files = TemporaryFolder()

    private lateinit var server: StubServer
    private val locale = Locale.getDefault()
    /**
     * Null until a test opens a screen; stop uses safe calls so tests without one still tear down.
     */
    private var screen: ActivityController<*>? = null

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        // User "102" acts as the writer in these tests; the reader test signs in again as "101".
        server.signIn("102")
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        server.stop()
        signOut()
        Locale.setDefault(locale)
    }

    /** Opens the donors of comic 5001 from the gift button of its comic screen, followed from the comic link. */
    private fun openDonors(): ActivityController<DonationInfoActivity> {
        // A blank activity launches the comic link, because navigateByScheme needs an activity to
        // start from; the intent it records then builds the comic screen.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityNavigate.instance.navigateByScheme(from, "obcom://comics?id=5001")
        val comic = Robolectric.buildActivity(ComicDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        // The view can exist before it is wired, so the wait is for a click listener, not only for
        // the view.
        waitUntil("the gift button") { comic.get().recyclerView().findViewById<View>(R.id.ivSendGift).hasOnClickListeners() }
        tap(comic.get().recyclerView().findViewById<View>(R.id.ivSendGift))
        val intent = shadowOf(comic.get()).nextStartedActivity
        // The comic screen is torn down once its intent is taken, so only the donors screen stays
        // alive and stop can destroy it.
        comic.pause().stop().destroy()
        return Robolectric.buildActivity(DonationInfoActivity::class.java, intent).setup().also { screen = it }
    }

    /** waitUntil with more time: the form's two uploads and the registration take five calls. */
    private fun settle(what: String, condition: () -> Boolean) {
        // Deadline of 60 s in nanoseconds; each pass runs posted main-thread work and then sleeps
        // 20 ms to let background calls answer. The final waitUntil reports the failure under its
        // message if the condition still fails.
        val end = System.nanoTime() + 60_000_000_000L
        while (!condition() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        waitUntil(what, condition)
    }

    /**
     * Looks for the text anywhere in the decor view of the current screen.
     */
    private fun shows(text: String) = screen!!.get().window.decorView.findText(text) != null

    @Test
    fun theWriterSeesTheTopDonorFirstAndTheOthersBelow() {
        openDonors()
        waitUntil("the top donor") { shows("Reader Three") }
        // Reader Three leads with 200 Coins in the seeded data.
        assertEquals("200 Coins", screen!!.get().findViewById<TextView>(R.id.tvFirstRankCoins).text.toString())
        waitUntil("the next donor") { shows("Reader One") }

        // A gift sent meanwhile moves its sender up on the next opening.
        server.db.getAsJsonArray("donations").add(com.google.gson.JsonParser.parseString(
            """{"comicId":"5001","userId":101,"displayName":"Reader One","giftId":21,"imageUrl":"","amount":4,"coin":200,
               "comment":"","chapter":"","giftedDate":"2026-12-03 10:00:00Z","month":"2026-12","redeemed":false}"""))
        // Closing the screen and opening it again makes the ranking load afresh with the new gift.
        screen!!.pause().stop().destroy()
        openDonors()
        waitUntil("the new top donor") { screen!!.get().findViewById<TextView>(R.id.tvFirstRankName).text.toString() == "Reader One" }
        assertEquals("230 Coins", screen!!.get().findViewById<TextView>(R.id.tvFirstRankCoins).text.toString())
    }

    @Test
    fun theWriterSeesTheRecentDonors() {
        openDonors()
        waitUntil("the top donor") { shows("Reader Three") }
        tap(view(R.id.tvSeeAll).scrolledTo())
        // Two pages in the pager; tab 1 is the recent donors page.
        waitUntil("the donor tabs") { (view(R.id.viewPager) as ViewPager2).adapter?.itemCount == 2 }
        tapTab(1)
        waitUntil("the recent donors") { shows("Thanks for the update") && shows("Keep going!") }
    }

    @Test
    fun backFromSeeAllShowsTheSummaryAgainAndBackThereClosesTheScreen() {
        val donors = openDonors().get()
        waitUntil("the top donor") { shows("Reader Three") }
        tap(view(R.id.tvSeeAll).scrolledTo())
        waitUntil("the donor tabs") { view(R.id.tabLayout) != null }
        // The in-screen back button leaves See All without finishing the activity.
        tap(view(R.id.back))
        waitUntil("the summary again") { view(R.id.tvFirstRankName)?.isShown == true && shows("Reader Three") }
        assertFalse(donors.isFinishing)
        tap(view(R.id.tvSeeAll).scrolledTo())
        waitUntil("the donor tabs") { view(R.id.tabLayout) != null }
        // System back does the same from See All, and only a second press finishes the screen.
        donors.onBackPressedDispatcher.onBackPressed()
        waitUntil("the summary again") { view(R.id.tvFirstRankName)?.isShown == true && view(R.id.tabLayout) == null }
        assertFalse(donors.isFinishing)
        donors.onBackPressedDispatcher.onBackPressed()
        assertTrue(donors.isFinishing)
    }

    @Test
    fun theTopDonorsCardOpensTheirGifts() {
        // An extra 10-coin gift from Reader Three with its own comment; the gifts screen must show
        // it and Reader Three's other gift, but not another donor's comment.
        server.db.getAsJsonArray("donations").add(com.google.gson.JsonParser.parseString(
            """{"comicId":"5001","userId":103,"displayName":"Reader Three","giftId":11,"imageUrl":"","amount":1,"coin":10,
               "comment":"One more chapter please","chapter":"3","giftedDate":"2026-12-04 10:00:00Z","month":"2026-12","redeemed":false}"""))
        openDonors()
        waitUntil("the top donor") { (view(R.id.tvFirstRankName) as TextView).text.toString() == "Reader Three" }
        tap(view(R.id.ivCover).scrolledTo())
        waitUntil("Reader Three's gifts") { view(R.id.rvUserDonation) != null && shows("Keep going!") && shows("One more chapter please") }
        assertFalse(shows("Thanks for the update"))
    }

    /** Fills the registration form as its fields do, with the two document photos picked. */
    private fun registrationForm(accountNumber: String): DonationRegisterViewModel {
        // The jpg mapping lets the MIME type of the files be looked up as image/jpeg.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val idCard = files.newFile("idcard.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val bookBank = files.newFile("bookbank.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        // The view model comes from Koin with no screen attached; each value goes to
        // updateFormField under the field number shown, and accountNumber fills field 13.
        val form = GlobalContext.get().koin.get<DonationRegisterViewModel>()
        mapOf(1 to "Mr", 2 to "Somchai Writer", 3 to "01 มกราคม 2533", 8 to "1100700000001", 9 to "01 มกราคม 2573",
            13 to accountNumber, 14 to "Somchai W.", 999 to idCard.path, 888 to bookBank.path)
            .forEach { (field, text) -> form.updateFormField(text, field) }
        return form
    }

    private fun view(id: Int) = screen!!.get().findViewById<View>(id)

    private fun type(id: Int, text: String) = screen!!.get().findViewById<TextView>(id).setText(text)

    /** Opens the registration as its screen starts: the description, then the three agreements. */
    private fun openRegisterForm() {
        // Storage permissions are granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        screen = Robolectric.buildActivity(DonationRegisterActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationRegisterActivity::class.java)).setup()
        // The first Submit leaves the description for the agreements; all three boxes are ticked
        // before the second Submit opens the form.
        tap(view(R.id.tvSubmit).scrolledTo())
        waitUntil("the agreements") { view(R.id.ivCheckBox1) != null }
        listOf(R.id.ivCheckBox1, R.id.ivCheckBox2, R.id.ivCheckBox3).forEach { tap(view(it).scrolledTo()) }
        tap(view(R.id.tvSubmit).scrolledTo())
        waitUntil("the form") { view(R.id.edtName) != null }
    }

    /** Picks [name] from the list that the field opens once the list has come. */
    private fun pick(field: Int, name: String) {
        waitUntil("$name in the list") {
            // Polled: whenever no dialog is showing, the field is tapped again, since the list may
            // arrive after an earlier tap; the wait ends once the dialog holds the name.
            if (ShadowDialog.getLatestDialog()?.isShowing != true) tap(view(field).scrolledTo())
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText(name) != null
        }
        // Taps the row that holds the text, then waits for the field to show the picked name.
        tap(ShadowDialog.getLatestDialog().window!!.decorView.findText(name)!!.row())
        waitUntil("$name picked") { (view(field) as TextView).text.toString() == name }
    }

    /** The photo the picker answers with, as a file Uri. */
    private fun attach(upload: Int, name: String) {
        // The tap records a startActivityForResult intent, which is answered with RESULT_OK and
        // the file Uri of a temp file.
        tap(view(upload).scrolledTo())
        val activity = shadowOf(screen!!.get())
        // The file's bytes are the Base64-decoded ONE_PIXEL_PNG constant.
        val file = files.newFile(name).apply { writeBytes(Base64.getDecoder().decode(ONE_PIXEL_PNG)) }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun pickDate(field: Int, year: Int) {
        // The app's TimeUtil makes Thai the default locale, whose calendar is Buddhist on the JVM
        // (Gregorian on Android): the picker's calendar is made with a locale the JVM keeps Gregorian.
        Locale.setDefault(Locale.US)
        tap(view(field).scrolledTo())
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so this is 1 January of the given year.
        picker.updateDate(year, 0, 1)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Province, district and sub-district are picked in that order, since each list depends on the
     * one before and a new province clears the two below it.
     */
    private fun fillPersonalSection() {
        attach(R.id.tvUploadIdCard, "idcard.jpg")
        type(R.id.edtName, "Somchai")
        type(R.id.edtLastName, "Jaidee")
        pickDate(R.id.edtBirthdate, 1990)
        type(R.id.edtIdCardAddress, "9 Nimman Road")
        pick(R.id.edtProvince, "เชียงใหม่")
        pick(R.id.edtDistrict, "เมืองเชียงใหม่")
        pick(R.id.edtSubDistrict, "ศรีภูมิ")
        type(R.id.edtIdCardNumber, "1100700000001")
        pickDate(R.id.edtIdCardExpire, 2030)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aWriterFillsTheRegisterFormAndFollowsTheStatus() {
        openRegisterForm()
        fillPersonalSection()
        tap(view(R.id.tvNextStep1).scrolledTo())
        // tvNextStep1 leads to the bank section; the wait is for llBookBank to be shown.
        waitUntil("the bank section") { view(R.id.llBookBank).isShown }
        attach(R.id.tvUploadBookBank, "bookbank.jpg")
        pick(R.id.edtBankName, "Kasikornbank")
        type(R.id.edtBankBranchNumber, "0123")
        type(R.id.edtBankBranch, "Nimman")
        type(R.id.edtBankNumber, "123-4-56789-0")
        type(R.id.edtBankOwnerName, "S. Jaidee")
        tap(view(R.id.tvNextStep2).scrolledTo())
        waitUntil("the contact section") { view(R.id.llContactInfo).isShown }
        type(R.id.edtContactAddress, "1 Silom Road")
        pick(R.id.edtContactProvince, "กรุงเทพมหานคร")
        pick(R.id.edtContactDistrict, "พระนคร")
        pick(R.id.edtContactSubDistrict, "พระบรมมหาราชวัง")
        type(R.id.edtEmail, "somchai@mail.example")
        type(R.id.edtPhoneNumber, "0812345678")
        tap(view(R.id.tvNextStep3).scrolledTo())
        waitUntil("the summary") { view(R.id.clSummary).isShown }
        assertEquals("เชียงใหม่", (view(R.id.tvProvince) as TextView).text.toString())
        assertEquals("0123", (view(R.id.tvBankBranchNumber) as TextView).text.toString())
        // Back from the summary shows the form again, to change it.
        tap(view(R.id.back))
        waitUntil("the form again") { !view(R.id.clSummary).isShown && view(R.id.tvNextStep3).isShown }
        tap(view(R.id.tvNextStep3).scrolledTo())
        waitUntil("the summary again") { view(R.id.clSummary).isShown }

        tap(view(R.id.tvSubmit).scrolledTo())
        // The submission takes several calls, so settle's longer wait is used for the status
        // showing the full name.
        settle("the status") { shows("Somchai Jaidee") }
        // The server stores the registration under the user id; the picked names must arrive as
        // their ids, and the birth date as the Gregorian 1990-01-01.
        val registration = server.table("donationRegistrations").getAsJsonObject("102")
        assertEquals("004", registration.get("bankCode").asString)
        assertEquals(500101, registration.getAsJsonObject("entityAddress").get("subDistrictId").asInt)
        assertEquals(100101, registration.getAsJsonObject("contactAddress").get("subDistrictId").asInt)
        assertEquals("1990-01-01", registration.get("dateOfBirth").asString.take(10))
        // The uploaded book-bank URL ends with the user id and the picked file name.
        assertTrue(registration.get("imageBankAccountUrl").asString.endsWith("/102/bookbank.jpg"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSectionGoesOnOnlyWithEveryFieldFilledAndEveryPlacePicked() {
        openRegisterForm()
        fillPersonalSection()
        val next = view(R.id.tvNextStep1)
        assertTrue(next.isEnabled)
        // Clearing a single field is enough to disable Next, and refilling it enables it again.
        type(R.id.edtIdCardNumber, "")
        assertFalse(next.isEnabled)
        type(R.id.edtIdCardNumber, "1100700000001")
        // Another province clears the district and sub-district picked under the first one.
        pick(R.id.edtProvince, "กรุงเทพมหานคร")
        assertEquals("", (view(R.id.edtDistrict) as TextView).text.toString())
        assertFalse(next.isEnabled)
        pick(R.id.edtDistrict, "พระนคร")
        pick(R.id.edtSubDistrict, "พระบรมมหาราชวัง")
        assertTrue(next.isEnabled)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun leavingRightAfterNextClosesTheFormQuietly() {
        openRegisterForm()
        fillPersonalSection()
        tap(view(R.id.tvNextStep1).scrolledTo())
        // The writer leaves before the next section has opened, 400 ms after the tap.
        screen!!.get().finish()
        screen!!.pause().stop().destroy()
        screen = null
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    @Test
    fun aFormWithoutTheBankAccountIsNotRegistered() {
        // With field 13 empty the bank check fails, yet the upload URLs are still requested.
        val form = registrationForm(accountNumber = "")
        assertFalse(form.isBankValid())
        form.generateTempUrls("102")
        // Once the URL request has succeeded, no registration may exist on the server for "102".
        settle("the answer") { form.tempUrlStatus.value?.status == ResponseData.Status.SUCCESS }
        assertFalse(server.table("donationRegistrations").has("102"))
    }

    /** Opens the writer's income and withdrawal screen on its withdrawal tab. */
    private fun openWithdrawal() {
        // The withdrawal page is tab 1 of the screen.
        screen = Robolectric.buildActivity(DonationWithdrawActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationWithdrawActivity::class.java)).setup()
        tapTab(1)
    }

    /** Taps the tab at [index] of the screen's tab row once its first page shows, and lets the pager scroll to its page. */
    private fun tapTab(index: Int) {
        // The tab must exist and the pager's first child must already hold views before the tap.
        waitUntil("the tabs and a page") {
            (view(R.id.tabLayout) as TabLayout).getTabAt(index) != null && ((view(R.id.viewPager) as ViewGroup).getChildAt(0) as ViewGroup).childCount > 0
        }
        tap((view(R.id.tabLayout) as TabLayout).getTabAt(index)!!.view)
        drawFrames(view(R.id.viewPager))
    }

    @Test
    fun aRegisteredWriterWithdrawsTheIncomeLessFeeAndTaxAndSeesItInTheHistory() {
        // An empty registration object is enough for the server to treat "102" as registered.
        server.table("donationRegistrations").add("102", com.google.gson.JsonObject())
        openWithdrawal()
        // 230 coins of gifts at 0.5 baht: 115 less the 3 % fee, less 3 % tax on the rest.
        waitUntil("the withdrawal detail") { shows("THB 108.2") }
        tapTab(2)
        waitUntil("the empty history") { shows("No withdrawals yet") }
        tapTab(1)
        val redeem = screen!!.get().findViewById<TextView>(R.id.tvRedeem)
        assertTrue(redeem.isEnabled)
        tap(redeem)
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvSubmit)?.isShown == true }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSubmit))
        waitUntil("the withdrawal") { server.db.getAsJsonArray("withdrawals")?.size() == 1 }
        // The server records the same 108.2 that was shown, within 0.01.
        assertEquals(108.2, server.db.getAsJsonArray("withdrawals")[0].asJsonObject.get("amount").asDouble, 0.01)
        // Looks up the button again after the withdrawal and expects it disabled.
        waitUntil("the button after it") { !screen!!.get().findViewById<TextView>(R.id.tvRedeem).isEnabled }
        // The redeem history lists it, waiting for its transfer.
        tapTab(2)
        waitUntil("the redeem history") { shows("Pending") && shows("108.2") }
        assertFalse(shows("No withdrawals yet"))
    }

    @Test
    fun aWriterNotRegisteredCannotWithdraw() {
        openWithdrawal()
        waitUntil("the withdrawal detail") { shows("Register to receive donations first") }
        assertFalse(screen!!.get().findViewById<TextView>(R.id.tvRedeem).isEnabled)
        // No withdrawals array exists at all, so no request reached the server.
        assertFalse(server.db.has("withdrawals"))
    }

    @Test
    fun aWriterSeesEachComicsOwnIncomePerChapterForTheMonth() {
        // 200 coins on chapter 3 of comic 5001.
        server.db.getAsJsonArray("donations").add(com.google.gson.JsonParser.parseString(
            """{"comicId":"5001","userId":103,"displayName":"Reader Three","giftId":21,"imageUrl":"","amount":4,"coin":200,
               "comment":"","chapter":"3","giftedDate":"2026-12-05 10:00:00Z","month":"2026-12","redeemed":false}"""))
        // Another comic with more than a page of chapters that received gifts.
        val chapters = com.google.gson.JsonArray()
        // Twelve chapters of comic 5002, each with a 10-coin gift: 120 coins at 0.5 is the 60 baht
        // checked in its header.
        for (chapter in 1..12) {
            chapters.add(com.google.gson.JsonParser.parseString("""{"id":"$chapter","title":"Chapter $chapter","price":0}"""))
            server.db.getAsJsonArray("donations").add(com.google.gson.JsonParser.parseString(
                """{"comicId":"5002","userId":103,"displayName":"Reader Three","giftId":11,"imageUrl":"","amount":1,"coin":10,
                   "comment":"","chapter":"$chapter","giftedDate":"2026-12-06 10:00:00Z","month":"2026-12","redeemed":false}"""))
        }
        server.table("chapters").add("5002", chapters)
        screen = Robolectric.buildActivity(DonationWithdrawActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationWithdrawActivity::class.java)).setup()
        waitUntil("the comic") { shows("Moonlit Harbor") }
        tap(screen!!.get().window.decorView.findText("Moonlit Harbor")!!.row())
        waitUntil("the comic's chapters") { shows("3 chapters") && shows("Chapter 3") }
        // December only: 30 coins without a chapter and 200 on chapter 3, at 0.5 baht a coin.
        assertTrue(shows("115 baht") && shows("7 gifts") && shows("100 baht") && shows("15 baht"))
        // Chapter 2 got no gift, so it has no row.
        assertFalse(shows("Chapter 2"))
        tap(view(R.id.ivBack))
        waitUntil("the comics again") { view(R.id.ivBack) == null && shows("Moonlit Harbor") }

        // Another comic's income shows its own header and rows, more than one page of them.
        tap(screen!!.get().window.decorView.findText("Paper Dragons")!!.row())
        waitUntil("its header") { view(R.id.clTitle).findText("Paper Dragons") != null && view(R.id.clTitle).findText("60 baht") != null }
        val rows = view(R.id.rvChapterDonate) as androidx.recyclerview.widget.RecyclerView
        // All 12 rows are counted only after the later page has loaded.
        waitUntil("its later page") { rows.adapter!!.itemCount == 12 }
        rows.scrollToPosition(11)
        waitUntil("its last rows") { shows("Chapter 11") && shows("Chapter 12") }
        assertFalse(shows("Moonlit Harbor"))
    }

    /** Picks [month] from the month menu of the page holding [rows], once that page shows. */
    private fun pickMonth(rows: Int, month: Int) {
        // Taps the month control next to the list, then calls the popup's click listener directly
        // with the menu item whose id is month.
        tap((view(rows).parent as View).findViewById(R.id.clMonth))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(month))
    }

    /** Whether the paged list shown in [rows] has finished its first load. */
    private fun loaded(rows: Int): Boolean {
        // Returns true only if the listener has already reported a NotLoading REFRESH state by the
        // time addWeakLoadStateListener returns.
        var refresh: LoadState? = null
        ((view(rows) as RecyclerView).adapter as PagedListAdapter<*, *>).currentList
            ?.addWeakLoadStateListener { type, state -> if (type == LoadType.REFRESH) refresh = state }
        return refresh is LoadState.NotLoading
    }

    @Test
    fun aMonthWithoutIncomeEndsTheComicsListOnItsEmptyView() {
        screen = Robolectric.buildActivity(DonationWithdrawActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationWithdrawActivity::class.java)).setup()
        waitUntil("the comic") { shows("Moonlit Harbor") }
        // October has no gifts at all.
        pickMonth(R.id.rvDonationInfo, 10)
        waitUntil("the empty view") { (view(R.id.rvDonationInfo).parent as View).findViewById<View>(R.id.emptyView).isShown }
        waitUntil("the list's load to end") { loaded(R.id.rvDonationInfo) }
        assertFalse(shows("Moonlit Harbor"))
    }

    @Test
    fun aMonthWithoutIncomeEndsTheChaptersListOnItsEmptyView() {
        screen = Robolectric.buildActivity(DonationWithdrawActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationWithdrawActivity::class.java)).setup()
        waitUntil("the comic") { shows("Moonlit Harbor") }
        tap(screen!!.get().window.decorView.findText("Moonlit Harbor")!!.row())
        waitUntil("its header") { view(R.id.clTitle).findText("Moonlit Harbor") != null }
        // October has no gifts for it.
        pickMonth(R.id.rvChapterDonate, 10)
        waitUntil("the empty view") { (view(R.id.rvChapterDonate).parent as View).findViewById<View>(R.id.emptyView).isShown }
        waitUntil("the list's load to end") { loaded(R.id.rvChapterDonate) }
        // At least two requests for comic 5001's gifts: the first month and then October.
        assertTrue(server.log.count { it.contains("/gifts/comic/5001") } >= 2)
    }

    @Test
    fun aComicWhoseChaptersFailToLoadEndsOnItsEmptyView() {
        screen = Robolectric.buildActivity(DonationWithdrawActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationWithdrawActivity::class.java)).setup()
        waitUntil("the comic") { shows("Moonlit Harbor") }
        // The chapter load started by the tap happens inside offline, and the list must end on its
        // empty view.
        offline {
            tap(screen!!.get().window.decorView.findText("Moonlit Harbor")!!.row())
            waitUntil("the empty view") { (view(R.id.rvChapterDonate).parent as View).findViewById<View>(R.id.emptyView).isShown }
            waitUntil("the list's load to end") { loaded(R.id.rvChapterDonate) }
        }
    }

    @Test
    fun aLaterPageThatFailsToLoadEndsEachIncomeAndDonorList() {
        // Each of the five paging sources from Koin must give an empty list when laterPageOffline
        // fails its later page.
        val koin = GlobalContext.get().koin
        listOf(koin.get<ComicPageSource>(), koin.get<UserComicPageSource>(), koin.get<DonorPageSource>(),
            koin.get<ComicGroupPageSource>(), koin.get<ComicTypePageSource>())
            .forEach { assertEquals(emptyList<Any>(), laterPageOffline(it)) }
    }

    @Test
    fun aReaderSeesTheComicsTopDonorAndTheOthers() {
        // Signs in again as "101", a reader, replacing the writer signed in by start.
        server.signIn("101")
        openDonors()
        waitUntil("the top donor") { screen!!.get().findViewById<TextView>(R.id.tvFirstRankName).text.toString() == "Reader Three" }
        waitUntil("the next donor") { shows("Reader One") }
    }

    private companion object {
        /**
         * Base64 text that attach decodes into each picked photo file.
         */
        const val ONE_PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    }
}
