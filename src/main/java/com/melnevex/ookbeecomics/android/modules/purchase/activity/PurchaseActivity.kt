/*
 * Fills the activity-scoped PurchaseViewModel from the extras before adding PurchaseFragment, so
 * the shared model is already set when the fragment reads it; missing strings become empty
 * strings.
 */
package com.melnevex.ookbeecomics.android.modules.purchase.activity

import android.os.Bundle
import app.purchase.PurchaseViewModel
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import com.melnevex.ookbeecomics.android.modules.purchase.fragment.PurchaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts PurchaseFragment for the chapter in CHAPTER_MODEL, as DefaultUnlockDialog opens it. The
 * AUTHOR, GENRE and GENRE_ID extras carry the content id, comic title and price label of the
 * caller's purchase view model into this screen's one, which the fragment shares. The fragment
 * sets RESULT_OK and finishes the screen after a successful unlock.
 */
class PurchaseActivity : BaseActivity() {

    private val purchaseViewModel: PurchaseViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_purchase)
        // With no extras the screen closes at once; return finish() ends onCreate here.
        val extras = intent.extras ?: return finish()
        purchaseViewModel.contentId = extras.getString("AUTHOR") ?: ""
        purchaseViewModel.comicTitle = extras.getString("GENRE") ?: ""
        purchaseViewModel.priceLabel = extras.getString("GENRE_ID") ?: ""
        // A missing chapter also closes the screen, after the view model fields have already been
        // set.
        val chapterModel = extras.getParcelable<ChapterModel>("CHAPTER_MODEL") ?: return finish()
        // Only the first creation adds the fragment, since after recreation the fragment manager
        // restores it; SHOW_AUTO_PAID defaults to false.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.purchaseContainer, PurchaseFragment.newInstance(chapterModel, extras.getBoolean("SHOW_AUTO_PAID", false)))
                .commit()
        }
    }
}
