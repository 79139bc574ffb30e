package com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionItems

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import collection.CollectionAdapter
import app.ui.binding.FragmentCollectionItemsBinding
import app.api3.TeltaNix
import app.util.isTablet

import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionItemsModel
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CollectionItemsFragment : BaseFragment() {
    companion object {
        fun newInstance(collectionId: String): CollectionItemsFragment {
            return CollectionItemsFragment().apply {
                arguments = Bundle().apply {
                    putString("COLLECTION_ID", collectionId)
                }
            }
        }
    }

    private var binding: FragmentCollectionItemsBinding? = null
    /**
     * Set in onAttach only when the argument exists; reading it otherwise throws.
     */
    lateinit var collectionId: String
    private val apiService: TeltaNix by lazy {
        ComicsAPI.getInstance().create(TeltaNix::class.java)
    }
    private val comicRepository: ComicRepository by lazy {
        ComicRepository(requireContext(), apiService)
    }
    /**
     * Created lazily, after the list exists, so the adapter is handed that same list instance.
     */
    private val collectionItemAdapter: CollectionAdapter by lazy {
        CollectionAdapter(collectionItems)
    }
    /**
     * The fragment only ever appends to this list and never reassigns it, so the adapter's
     * reference stays current.
     */
    private var collectionItems: MutableList<CollectionItemsModel.Data.Item> by CollectionItemsObservable(ArrayList(), this)

    /**
     * Valid only between onCreateView and onDestroyView; outside that window this throws.
     */
    private fun getBinding(): FragmentCollectionItemsBinding {
        return binding!!
    }

    private fun logError(e: Throwable) {
        e.logException()
    }

    private fun setupRecyclerView() {
        with(getBinding().rvCollectionItems) {
            context.run {
                // Two columns on tablets, a single list elsewhere.
                layoutManager = if (this.isTablet()) GridLayoutManager(
                    getContext(), 2
                ) else LinearLayoutManager(getContext())
                adapter = collectionItemAdapter
            }
        }
    }

    fun loadCollectionItems(collectionId: String) {
        // Skips the request when items are already present, so returning to the view does not
        // fetch or append twice.
        if (collectionItems.isEmpty()) {
            getBinding().loading.visibility = View.VISIBLE
            comicRepository.getCollectionItems(collectionId)
                .doOnError { logError(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    {
                        // errors are already logged in doOnError
                        getBinding().loading.visibility = View.GONE
                    },
                    {
                        // Both callbacks hide the loading indicator.
                        getBinding().loading.visibility = View.GONE
                        collectionItems.addAll(it.data.items)
                        collectionItemAdapter.notifyDataSetChanged()
                        // Assumes the host is CollectionItemsActivity; any other host throws on
                        // this cast.
                        activity?.run {
                            (this as CollectionItemsActivity).setToolbarTitle(it.data.title)
                        }
                    }
                ).run {
                    // Added to disposables so the request can be cancelled with them.
                    disposables.add(this)
                }
        }
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            // The key must match the one used in newInstance.
            getString("COLLECTION_ID")?.let {
                collectionId = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCollectionItemsBinding.inflate(inflater, container, false)
        return getBinding().getRoot()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // onViewCreated follows onAttach, so collectionId has been set by now if the argument was
        // present.
        loadCollectionItems(collectionId)
    }
}
