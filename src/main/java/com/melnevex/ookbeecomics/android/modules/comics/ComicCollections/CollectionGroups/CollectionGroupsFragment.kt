package com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionGroups

import adapter.CollectionGroupsAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api3.TeltaNix
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionGroupsModel
import com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionItems.CollectionItemsActivity
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.fragment_comic_collections.*
import app.util.isTablet

class CollectionGroupsFragment : BaseFragment() {

    private val service: TeltaNix by lazy {
        ComicsAPI.instance().create(TeltaNix::class.java)
    }
    private val comicRepository: ComicRepository by lazy { ComicRepository(requireContext(), service) }

    private val onClickListener = { collectionId: String, collectionName: String ->
        val intent = Intent(context, CollectionItemsActivity::class.java)
        intent.putExtra(getString(R.string.collection_id), collectionId)
        intent.putExtra(getString(R.string.collection_name), collectionName)
        startActivity(intent)
    }

    /**
     * Reassigning the list triggers a refresh, but adding to it in place does not, so
     * loadCollections calls notifyDataSetChanged itself.
     */
    private var collections: MutableList<CollectionGroupsModel.Data.Item> by Delegates.observable(
            mutableListOf<CollectionGroupsModel.Data.Item>()) { _, _, _ ->
        adapter.notifyDataSetChanged()
    }

    /**
     * The adapter receives this same list instance, so items added to collections show up after
     * the next notify.
     */
    private val adapter : CollectionGroupsAdapter by lazy {
        CollectionGroupsAdapter(collections, onClickListener)
    }

    private fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    private fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Only the first call fetches; once items exist, a recreated view keeps the list it already
     * holds.
     */
    private fun loadCollections() {
        if (collections.isEmpty()) {
            showLoading()
            // Requests up to 100 collections starting at offset 0 in a single call, with no
            // further paging.
            disposables.add(comicRepository.getCollectionGroups(0, 100)
                    .doOnError { it.logException() }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = { _ -> hideLoading() }, onSuccess = {
                        hideLoading()
                        collections.addAll(it.data.items)
                        adapter.notifyDataSetChanged()
                    }))
        }
    }

    private fun setupRecyclerView() {
        // A null context counts as a phone, which gives a single-column list; tablets get a
        // two-column grid.
        val layoutManager = when (context?.isTablet() ?: false) {
            true -> GridLayoutManager(context, 2)
            false -> LinearLayoutManager(context)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_comic_collections, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before loading so results appear as soon as they arrive.
        setupRecyclerView()
        loadCollections()
    }
}
