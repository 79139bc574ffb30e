package com.melnevex.ookbeecomics.android.MVVM.View.Donation

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.webkit.MimeTypeMap
import app.repository4.DonationRemoteSource
import app.repository4.DonationRepository
import com.melnevex.ookbeecomics.android.MVVM.DI.DonationRegisterViewModelProvider
import com.melnevex.ookbeecomics.android.MVVM.DI.UserComicPageSourceDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.UserComicPageSourceFactoryDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.WithdrawSummaryViewModelDefinition
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.shadows.ShadowDialog
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationRegisterViewModel
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import datasource.ExploreDataSource
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import storage.LocalStorage
import storage.UserDataSource
import api.CoinApi
import api.UserApi
import app.comic.paging.ComicGroupPageSource
import app.comic.paging.ComicGroupPageSourceFactory
import app.comic.paging.ComicTypePageSource
import app.comic.paging.ComicTypePageSourceFactory
import app.comic.paging.DonorPageSource
import app.comic.paging.DonorPageSourceFactory
import app.repository4.ComicRepository2
import app.repository4.ComicSummaryRepository
import app.repository4.UserRemoteSource
import app.repository4.WriterRemoteSource
import com.melnevex.ookbeecomics.android.AppTestRunner
import com.melnevex.ookbeecomics.android.MVVM.DI.DonationInfoViewModelDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.DonationWithdrawRedeemDetailViewModelDefinition
import com.melnevex.ookbeecomics.android.MVVM.DI.DonationWithdrawRedeemHistoryViewModelDefinition
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.findText
import com.melnevex.ookbeecomics.android.signIn
import com.melnevex.ookbeecomics.android.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** A comic's donors as its writer and its readers see them, and one donor's gifts. */
@RunWith(AppTestRunner::class)
class DonationScreensTest {

    @get:Rule
    val files = TemporaryFolder()

    private lateinit var server: StubServer
    private var screen: ActivityController<*>? = null

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("102")
        loadKoinModules(module(override = true) {
            single { UserApi }
            single { CoinApi }
            single { UserRemoteSource(get()) }
            single { ComicSummaryRepository(get()) }
            factory { ComicTypePageSourceFactory(ComicTypePageSource(get())) }
            factory { ComicGroupPageSourceFactory(ComicGroupPageSource(get())) }
            factory { DonorPageSourceFactory(DonorPageSource(get())) }
            single { ComicRepository2(WriterRemoteSource(get())) }
            single { DonationRepository(DonationRemoteSource(get(), get())) }
            single { LocalStorage(UserDataSource(get())) }
            single { ExploreDataSource }
            single { TimeUtil.getInstance() }
            viewModel(definition = DonationRegisterViewModelProvider.instance)
            factory(definition = UserComicPageSourceDefinition)
            factory(definition = UserComicPageSourceFactoryDefinition)
            viewModel(definition = WithdrawSummaryViewModelDefinition)
            viewModel(definition = DonationInfoViewModelDefinition)
            viewModel(definition = DonationWithdrawRedeemDetailViewModelDefinition)
            viewModel(definition = DonationWithdrawRedeemHistoryViewModelDefinition)
        })
    }

    @After
    fun stop() {
        screen?.pause()?.stop()?.destroy()
        server.stop()
    }

    /** Opens the donors of comic 5001 as the comic detail's gift button does. */
    private fun openDonors(asWriter: Boolean): ActivityController<DonationInfoActivity> {
        val extras = Bundle().apply {
            putString("comic_id", "5001")
            putString("cover_url", "")
            putBoolean("IS_WRITER", asWriter)
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), DonationInfoActivity::class.java).putExtras(extras)
        return Robolectric.buildActivity(DonationInfoActivity::class.java, intent).setup().also { screen = it }
    }

    /** waitUntil with more time: the form's two uploads and the registration take five calls. */
    private fun settle(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + 30_000_000_000L
        while (!condition() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        waitUntil(what, condition)
    }

    private fun shows(text: String) = screen!!.get().window.decorView.findText(text) != null

    @Test
    fun theWriterSeesTheTopDonorFirstAndTheOthersBelow() {
        openDonors(asWriter = true)
        waitUntil("the top donor") { shows("Reader Three") }
        assertEquals("200 Coins", screen!!.get().findViewById<TextView>(R.id.tvFirstRankCoins).text.toString())
        waitUntil("the next donor") { shows("Reader One") }

        // A gift sent meanwhile moves its sender up on the next opening.
        server.db.getAsJsonArray("donations").add(com.google.gson.JsonParser.parseString(
            """{"comicId":"5001","userId":101,"displayName":"Reader One","giftId":21,"imageUrl":"","amount":4,"coin":200,
               "comment":"","chapter":"","giftedDate":"2026-12-03 10:00:00Z","month":"2026-12","redeemed":false}"""))
        screen!!.pause().stop().destroy()
        openDonors(asWriter = true)
        waitUntil("the new top donor") { screen!!.get().findViewById<TextView>(R.id.tvFirstRankName).text.toString() == "Reader One" }
        assertEquals("230 Coins", screen!!.get().findViewById<TextView>(R.id.tvFirstRankCoins).text.toString())
    }

    /** Fills the registration form as its fields do, with the two document photos picked. */
    private fun registrationForm(accountNumber: String): DonationRegisterViewModel {
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        val idCard = files.newFile("idcard.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val bookBank = files.newFile("bookbank.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        val form = GlobalContext.get().koin.get<DonationRegisterViewModel>()
        mapOf(1 to "Mr", 2 to "Somchai Writer", 3 to "01 มกราคม 2533", 8 to "1100700000001", 9 to "01 มกราคม 2573",
            13 to accountNumber, 14 to "Somchai W.", 999 to idCard.path, 888 to bookBank.path)
            .forEach { (field, text) -> form.updateFormField(text, field) }
        return form
    }

    @Test
    fun aWriterRegistersWithBothDocumentsAndFollowsTheStatus() {
        val form = registrationForm(accountNumber = "123-4-56789-0")
        form.generateTempUrls("102")
        settle("the registration") { form.tempUrlStatus.value?.status == ResponseData.Status.SUCCESS }
        val registration = server.table("donationRegistrations").getAsJsonObject("102")
        assertEquals(1, registration.get("applicationStatus").asInt)
        assertTrue(registration.get("imageIdCardUrl").asString.endsWith("/102/idcard.jpg"))
        assertTrue(registration.get("imageBankAccountUrl").asString.endsWith("/102/bookbank.jpg"))

        screen = Robolectric.buildActivity(DonationStatusActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationStatusActivity::class.java)).setup()
        waitUntil("the status") { shows("Mr Somchai Writer") }
        assertTrue(shows("1100700000001") && shows("Somchai W."))
    }

    @Test
    fun aFormWithoutTheBankAccountIsNotRegistered() {
        val form = registrationForm(accountNumber = "")
        assertFalse(form.isBankValid())
        form.generateTempUrls("102")
        settle("the answer") { form.tempUrlStatus.value?.status == ResponseData.Status.SUCCESS }
        assertFalse(server.table("donationRegistrations").has("102"))
    }

    /** Opens the writer's income and withdrawal screen on its withdrawal tab. */
    private fun openWithdrawal() {
        screen = Robolectric.buildActivity(DonationWithdrawActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DonationWithdrawActivity::class.java)).setup()
        waitUntil("the tabs") { screen!!.get().findViewById<ViewPager2>(R.id.viewPager) != null }
        screen!!.get().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
    }

    @Test
    fun aRegisteredWriterWithdrawsTheIncomeLessFeeAndTax() {
        server.table("donationRegistrations").add("102", com.google.gson.JsonObject())
        openWithdrawal()
        // 230 coins of gifts at 0.5 baht: 115 less the 3 % fee, less 3 % tax on the rest.
        waitUntil("the withdrawal detail") { shows("THB 108.2") }
        val redeem = screen!!.get().findViewById<TextView>(R.id.tvRedeem)
        assertTrue(redeem.isEnabled)
        redeem.performClick()
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSubmit).performClick()
        waitUntil("the withdrawal") { server.db.has("withdrawals") }
        assertEquals(108.2, server.db.getAsJsonArray("withdrawals")[0].asJsonObject.get("amount").asDouble, 0.01)
        waitUntil("the button after it") { !screen!!.get().findViewById<TextView>(R.id.tvRedeem).isEnabled }
    }

    @Test
    fun aWriterNotRegisteredCannotWithdraw() {
        openWithdrawal()
        waitUntil("the withdrawal detail") { shows("Register to receive donations first") }
        assertFalse(screen!!.get().findViewById<TextView>(R.id.tvRedeem).isEnabled)
        assertFalse(server.db.has("withdrawals"))
    }
}
