package com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.View.TopRankComics.Adapter.TopRankComicListAdapter
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.FragmentTopRankPagerBinding
import app.ui.views.SpacingItemDecoration

class TopRankPagerFragment : BaseFragment() {

    private var _binding: FragmentTopRankPagerBinding? = null
    /**
     * Valid only while the view exists; onDestroyView clears it, so access after that throws.
     */
    private val binding get() = _binding!!

    private val comicListAdapter by lazy {
        TopRankComicListAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTopRankPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here because the fragment can outlive its view, for example while its pager page
        // is off screen.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler and its adapter must be set up before items are loaded into it.
        setupRecycler()
        loadItems()
    }

    private fun setupRecycler() {
        binding.comicsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = comicListAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    context,
                    left = 8,
                    right = 0,
                    top = 8,
                    bottom = 8
                )
            )
        }
    }

    private fun loadItems() {
        // Items come only from arguments, so they are restored with the fragment after recreation.
        val itemList = arguments?.getParcelableArrayList<ContentItem>("ITEM_LIST")
        // A null or empty list shows the empty view and leaves the adapter untouched.
        if (itemList != null && itemList.isNotEmpty()) {
            comicListAdapter.setItems(itemList)
            binding.emptyView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    companion object Factory {
        /**
         * The list is stored under the same "ITEM_LIST" key that loadItems reads, so both must
         * change together.
         */
        fun newInstance(itemList: ArrayList<ContentItem>): TopRankPagerFragment {
            val fragment = TopRankPagerFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList("ITEM_LIST", itemList)
            }
            return fragment
        }
    }
}
