package com.melnevex.ookbeecomics.android.MVVM.View.Donation

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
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

    private lateinit var server: StubServer
    private var screen: ActivityController<*>? = null

    @Before
    fun start() {
        server = StubServer.start().useAsBackend()
        server.signIn("102")
        loadKoinModules(module {
            single { UserApi }
            single { CoinApi }
            single { UserRemoteSource(get()) }
            single { ComicSummaryRepository(get()) }
            factory { ComicTypePageSourceFactory(ComicTypePageSource(get())) }
            factory { ComicGroupPageSourceFactory(ComicGroupPageSource(get())) }
            factory { DonorPageSourceFactory(DonorPageSource(get())) }
            single { ComicRepository2(WriterRemoteSource(get())) }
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
}
