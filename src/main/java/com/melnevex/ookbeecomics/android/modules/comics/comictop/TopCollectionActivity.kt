package com.melnevex.ookbeecomics.android.modules.comics.comictop

import app.home.widget.TopHitAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.api3.TeltaNix
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.home.ExpoHome
import com.melnevex.ookbeecomics.android.models.home.Widget
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_top_collection.*
import kotlinx.android.synthetic.main.layout_toolbar.view.*
import app.util.NumberFormatter

class TopCollectionActivity : BaseActivity() {

    /**
     * Built lazily so the Retrofit service is created on first use, after the activity exists.
     */
    private val service: TeltaNix by lazy { ComicsAPI.getInstance().create(TeltaNix::class.java) }
    /**
     * Takes this activity as its first argument, so the repository is tied to this screen's
     * lifetime.
     */
    private val comicRepository by lazy { ComicRepository(this, service) }

    /**
     * Shows a non-cancelable loading dialog, fetches on the io scheduler and delivers on the main
     * thread; both the success and error paths dismiss the dialog.
     */
    private fun getTopComicList() {
        showLoadingDialogNotCancelable()
        // Added to the activity's disposables so the subscription can be disposed together with
        // the others.
        disposables +=
                comicRepository.getExpo()
                        .doOnError { it.logException() }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                                onError = {
                                    it.message?.let { message -> NumberFormatter.logError(message) }
                                    dismissLoadingDialog()
                                },
                                onSuccess = {
                                    dismissLoadingDialog()

                                    val widgetList = ArrayList<ExpoHome>()
                                    val widgets = ArrayList<Widget>()

                                    for (exp in it.data.items) {
                                        // Only home items whose viewType is exactly "toprank01"
                                        // are kept; TextUtils.equals also treats two nulls as
                                        // equal, so a null viewType never matches.
                                        if (TextUtils.equals(
                                                exp.viewType,
                                                "toprank01"
                                            )) {
                                            // Only the first match is shown below, so if the
                                            // response has several "toprank01" items, the later
                                            // ones are ignored.
                                            widgetList += exp
                                        }
                                    }
                                    widgetList.firstOrNull()?.let { first -> widgets.addAll(first.widgets) }
                                    showWidgets(widgets)
                                }
                        )
    }

    /**
     * Sets a new layout manager and adapter on every call, so a repeated load replaces the list
     * instead of appending to it.
     */
    private fun showWidgets(widgets: List<Widget>) {

        rvTopCollection.layoutManager = LinearLayoutManager(this)
        rvTopCollection.adapter =
                TopHitAdapter(
                    widgets,
                    false
                )
    }

    /**
     * All three buttons open TopHitComicsActivity; only the string under "TAG_KEY" differs, and
     * that activity matches it to choose the fragment.
     */
    private fun setupClickListeners() {
        ibtnViewTop100.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TAG_KEY", getString(R.string.nav_top_view))
            val intent = Intent(this, TopHitComicsActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        ibtnCoinTop100.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TAG_KEY", getString(R.string.nav_top_coin))
            val intent = Intent(this, TopHitComicsActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        ibtnThaiTop100.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TAG_KEY", getString(R.string.nav_top_thai))
            val intent = Intent(this, TopHitComicsActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_collection)
        // Back closes this screen directly instead of going through onBackPressed.
        ibtnBack.setOnClickListener { finish() }
        toolbar.tvAppTitle.text = getString(R.string.ranking)
        // Starts the network load before the listeners are set; the buttons do not depend on the
        // loaded data.
        getTopComicList()
        setupClickListeners()
    }
}
