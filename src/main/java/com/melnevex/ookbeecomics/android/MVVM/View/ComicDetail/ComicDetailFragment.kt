package com.melnevex.ookbeecomics.android.MVVM.View.ComicDetail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navArgs
import app.comicdetail.args.ComicDetailArgs
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicDetail.ComicDetailViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import app.ui.binding.ComicDetailBinding
import formatting.TextFormatter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.buildLargeUrl
import app.util.getUserIdOrZero

class ComicDetailFragment : BaseFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; cleared on destroy so the
     * fragment does not keep the old view tree alive.
     */
    private var _binding: ComicDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only touch it while the view
     * exists.
     */
    private val binding: ComicDetailBinding
        get() = _binding!!

    private val navArgs: ComicDetailArgs by navArgs()
    private val comicId by lazy { navArgs.comicId }

    /**
     * Shared with the host activity, so other fragments in the same activity see the same comic
     * header.
     */
    private val vm: ComicDetailViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ComicDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadComic(vm)
        observeContent(vm)
    }

    private fun loadComic(vm: ComicDetailViewModel) {
        // Skipped entirely when the fragment is not attached, so no fetch happens then.
        context?.run {
            vm.fetchComicHeader(getUserIdOrZero(this), comicId)
        }
    }

    private fun observeContent(vm: ComicDetailViewModel) {
        // Tied to the view lifecycle, so updates stop after onDestroyView and binding is never
        // read once cleared.
        vm.comicHeader.observe(viewLifecycleOwner, ::onContentChanged)
    }

    /**
     * A null item leaves the current views untouched rather than clearing them.
     */
    private fun onContentChanged(item: ContentItem?) {
        item.run {
            if (this != null) {
                bindContent(this)
            }
        }
    }

    private fun bindContent(item: ContentItem) = with(binding) {
        context?.run {
            Glide
                .t(this)
                .u(item.coverImageUrl.buildLargeUrl())
                .c()
                .into(ivCover)

            tvTitle.text = item.title
            tvStatus.text = item.getStatusText(this)
            tvAuthor.text = item.authorName
            tvDescription.text = TextFormatter.format(item.description)

            with(tvTag1) {
                text = item.getCategoryName(1)
                // INVISIBLE rather than GONE keeps the tag's space, so the other tags do not shift
                // position.
                if (TextUtils.isEmpty(text)) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                }
            }

            with(tvTag2) {
                text = item.getCategoryName(2)
                if (TextUtils.isEmpty(text)) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    // Dividers are only ever set visible here; a later item with an empty tag
                    // leaves a divider shown from an earlier bind.
                    viewDivider2.visibility = View.VISIBLE
                }
            }

            with(tvTag3) {
                text = item.getCategoryName(3)
                if (TextUtils.isEmpty(text)) {
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                    viewDivider3.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object
}
