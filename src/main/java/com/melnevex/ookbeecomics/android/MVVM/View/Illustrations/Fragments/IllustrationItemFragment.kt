/*
 * Shows one illustration, picked by the id and status in the navigation arguments, and lets the
 * user like, comment on, report, delete or share it. onViewCreated subscribes to the view models'
 * LiveData, and onStart then asks for the item, so the observers are always in place before
 * results arrive. When the item arrives, bindIllustration fills the views and setupActions picks a
 * layout from the item's status. For statuses 0, 2 or null it also requests the like state and the
 * author's other illustrations, and those results come back through their own observers. The
 * binding is valid only between onCreateView and onDestroyView, and like changes are passed to the
 * host activity when it implements ReturnListener.
 */
package com.melnevex.ookbeecomics.android.MVVM.View.Illustrations.Fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.MVVM.Network.ResponseData
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AccountProfileViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Illustrations.IllustrationItemViewModel
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.modules.Profile.ProfileActivity
import com.melnevex.ookbeecomics.android.modules.Report.ReportActivity
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.ContentType
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.model.IllustrationItem
import app.illustration.IllustrationItemFragmentArgs
import app.ui.binding.FragmentIllustrationItemBinding
import app.ui.illustration.IllustrationAdapter
import app.ui.views.SpaceItemDecoration
import app.dialog.ClosableDialogHelper
import app.dialog.ConfirmDialogHelper
import app.util.ImageLoader
import tracking.ViewTracker
import app.util.buildFullWidthUrl
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import app.util.getUserIdOrZero

class IllustrationItemFragment : BaseFragment() {

    companion object

    /**
     * The host activity implements this to hear about likes; updateLikeState calls it with the
     * position from the navigation arguments.
     */
    interface ReturnListener {
        fun onLikeChanged(position: Int, islike: Boolean)
    }

    private val illustrationViewModel: IllustrationItemViewModel by viewModel()
    private val accountProfileViewModel: AccountProfileViewModel by viewModel()
    /**
     * Stays null when the host activity does not implement ReturnListener, so every call on it
     * goes through a safe call.
     */
    private var listener: ReturnListener? = null

    private var _binding: FragmentIllustrationItemBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val args: IllustrationItemFragmentArgs by navArgs()
    /**
     * These are lazy, so the navigation arguments are read on first use, when the fragment's
     * arguments are already attached.
     */
    private val status: Int by lazy { args.status }
    private val illustrationId: String by lazy { args.illustrationId }
    private val position: Int by lazy { args.position }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement ReturnListener makes this cast throw
            // ClassCastException, which is caught so listener stays null.
            listener = context as ReturnListener
        } catch (e: Exception) {
            // no return listener binding
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIllustrationItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so coming back to the screen fetches the item again and
        // rebinds it, and records another impression event.
        loadIllustration(illustrationViewModel)
        trackEvent("impression", "android")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButton()
        observeViewModels(illustrationViewModel, accountProfileViewModel)

        // A view is recorded each time the view is created, with the illustration id as the
        // source.
        ViewTracker(context).track(
            sourceType = "illustration",
            sourceId = illustrationId
        )
    }

    private fun setupBackButton() {
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
    }

    private fun loadIllustration(viewModel: IllustrationItemViewModel) {
        context?.let {
            viewModel.fetchIllustrationItem(getUserIdOrZero(it), status, illustrationId)
        }
    }

    private fun observeViewModels(
        itemViewModel: IllustrationItemViewModel, profileViewModel: AccountProfileViewModel
    ) {
        // LiveData hands its latest value to a new observer, so a recreated view is rebound from
        // the last response without waiting for a new fetch.
        itemViewModel.itemData.observe(viewLifecycleOwner, Observer { response ->
            handleIllustrationResponse(
                itemViewModel,
                profileViewModel,
                response
            )
        })

        // The delete result comes through its own LiveData and drives the loading, success and
        // failure dialogs in handleDataState.
        itemViewModel.deleteStatus.observe(viewLifecycleOwner, Observer { response ->
            handleDataState(response)
        })

        // Null emissions are ignored, so the like icon keeps its last state.
        itemViewModel.likeStatus.observe(viewLifecycleOwner, Observer { isLiked ->
            isLiked?.let { updateLikeState(it) }
        })

        itemViewModel.likeCount.observe(
            viewLifecycleOwner, Observer { likeCount ->
                likeCount?.let { updateLikeCount(it) }
            })

        // This list is filled only after setupActions calls fetchAddOnIllustrations, which happens
        // only for statuses 0, 2 or null.
        profileViewModel.getAddOnIllustrations().observe(viewLifecycleOwner, Observer { listData ->
            listData?.let { setupRecommendations(it) }
        })
    }

    private fun setupRecommendations(list: ArrayList<IllustrationItem>) {
        // Removes the illustration being shown by comparing the text form of each itemId with the
        // argument; itemId 42 matches an illustrationId of "42" and is dropped.
        val newList = ArrayList(list.filter { it.itemId.toString() != illustrationId })

        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = IllustrationAdapter(newList)
            // Each new list replaces the adapter and layout manager, and this guard keeps repeated
            // emissions from stacking extra spacing decorations.
            if (itemDecorationCount < 1) {
                addItemDecoration(
                    SpaceItemDecoration(
                        context,
                        8,
                        8,
                        8,
                        8
                    )
                )
            }
        }
    }

    private fun handleIllustrationResponse(
        viewModel: IllustrationItemViewModel,
        profileViewModel: AccountProfileViewModel,
        response: ResponseData<*>?
    ) {
        if (response == null) return
        // Every status other than SUCCESS reaches the else branch and shows the generic failure
        // dialog.
        when (response.status) {
            ResponseData.Status.SUCCESS -> {
                // A SUCCESS response whose data is null binds nothing and leaves the view as it
                // was.
                val item = response.data as IllustrationItem?
                item?.let { bindIllustration(it, viewModel, profileViewModel) }
            }

            else -> {
                FailureDialog.show(
                    context, getString(R.string.sry), getString(R.string.sorry)
                )
            }
        }
    }

    private fun handleDataState(response: ResponseData<*>?) {
        if (response == null) return
        // LOADING shows the loading dialog, and SUCCESS or any other status dismisses it first, so
        // the dialogs do not overlap.
        when (response.status) {
            ResponseData.Status.LOADING -> {
                showLoadingDialogSafely()
            }

            ResponseData.Status.SUCCESS -> {
                dismissLoadingDialog()
                // Once the user closes the success dialog, the screen is popped, because the
                // deleted item can no longer be shown.
                ClosableDialogHelper.showClosableDialog(context) { activity?.onBackPressed() }
            }

            else -> {
                dismissLoadingDialog()
                FailureDialog.show(context, getString(R.string.sry), getString(R.string.sorry))
            }
        }
    }

    private fun bindIllustration(
        item: IllustrationItem,
        viewModel: IllustrationItemViewModel,
        profileViewModel: AccountProfileViewModel
    ) {
        context?.let { context ->
            val imageUrl =
                if (TextUtils.isEmpty(item.imageUrl)) item.imageInfo?.url else item.imageUrl

            // If loading the image fails, the error drawable is shown instead.
            Glide.with(context).load(buildFullWidthUrl(imageUrl)).centerCrop()
                .error(R.drawable.img_error_illustration).into(binding.ivImage)

            binding.tvImageName.text = item.title
            binding.tvDescription.text = item.description
            binding.tvDate.text =
                TimeUtil.getInstance().formatDate("dd MMM yyyy HH:mm", item.createdDate)

            setupHashtags(item.hashTags)
            setupAuthor(item.authors, item)
            setupActions(item, profileViewModel, viewModel)

            // The resolved URL is the one passed on, so tapping the image uses the same source
            // that Glide loaded.
            binding.ivImage.setOnClickListener { onShareClick(viewModel, imageUrl, item) }
        }
    }

    private fun setupHashtags(hashtags: ArrayList<IllustrationItem.Hashtag>?) {
        // Only the first two hashtags get views; later ones are ignored. With a single tag,
        // tvHashtag2 is left untouched.
        hashtags?.let { tags ->
            for ((index, element) in tags.withIndex()) {
                when (index) {
                    0 -> binding.tvHashtag1.apply {
                        text = element.name
                        // The click handlers read the tag at a fixed index (0 or 1), which matches
                        // the view they are attached to.
                        setOnClickListener { onHashtagOneClick(this, tags) }
                    }

                    1 -> binding.tvHashtag2.apply {
                        text = element.name
                        setOnClickListener { onHashtagTwoClick(this, tags) }
                    }
                }
            }
        }
    }

    private fun setupAuthor(
        authors: ArrayList<IllustrationItem.Author>?, item: IllustrationItem
    ) {
        // Only the first author is used. If the list is null or empty, or that author has no
        // itemId, no author views are bound and the menu is not set up.
        context?.let { context ->
            authors?.takeIf { it.isNotEmpty() }?.let { authorList ->
                authorList[0].itemId?.toString()?.let { authorId ->
                    Glide.with(context).load(buildSmallUrl(authorList[0].imageUrl)).circleCrop()
                        .into(binding.ivProfile)

                    binding.ivProfile.setOnClickListener {
                        openAuthorProfile(context, authorId, it)
                    }

                    binding.tvAuthorName.apply {
                        text = authorList[0].displayName
                        ImageLoader.underline(this)
                        setOnClickListener { onAuthorNameClick(authorId, authorList, it) }
                    }

                    binding.tvAuthorName2.apply {
                        text = authorList[0].displayName
                        setOnClickListener { onAuthorAvatarClick(authorId, authorList, it) }
                    }

                    // The see-all link opens the same profile with index 2, while the name and the
                    // second name label use index 0.
                    binding.tvSeeAll.setOnClickListener { onAuthorLinkClick(
                        authorId,
                        authorList,
                        it
                    ) }

                    // The menu gets the author id and the item, so what the view model offers
                    // there can depend on who owns the illustration.
                    illustrationViewModel.initMenu(context, authorId, binding.ivMenu, item)
                }
            }
        }
    }

    private fun setupActions(
        item: IllustrationItem,
        profileViewModel: AccountProfileViewModel,
        viewModel: IllustrationItemViewModel
    ) {
        context?.let { context ->
            when (item.status) {
                1 -> binding.tvPending.visibility = View.VISIBLE
                3 -> {
                    when (item.rejectStatus) {
                        1 -> {
                            binding.tvCopyrightReject.visibility = View.VISIBLE
                            binding.tvConfirmCopyright.apply {
                                visibility = View.VISIBLE
                                setOnClickListener { onReportClick(context, item, it) }
                            }
                        }

                        2 -> binding.tvContentReject.visibility = View.VISIBLE
                    }
                    binding.tvDelete.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { onDeleteClick(context, item, viewModel, it) }
                    }
                }

                0, 2, null -> {
                    viewModel.fetchLikeStatus(getUserIdOrZero(context), illustrationId)
                    // The author id goes through a string template, so author itemId 7 becomes
                    // "7", and a missing author turns into the text "null".
                    profileViewModel.fetchAddOnIllustrations("${item.authors?.firstOrNull()?.itemId}")
                    binding.clOther.visibility = View.VISIBLE
                    binding.clFooter.visibility = View.VISIBLE
                    binding.tvComment.text =
                        "${item.counterInfo?.comments ?: "0"} ${context.getString(R.string.comment)}"
                    binding.llComment.setOnClickListener { onCommentClick(item, it) }
                    binding.llLike.setOnClickListener { onLikeClick(viewModel, context, it) }
                }
            }
        }
    }

    private fun onHashtagOneClick(
        hash1: TextView, hashtags: ArrayList<IllustrationItem.Hashtag>
    ) {
        val schemeLinkUrl = hashtags[0].schemeLinkUrl
        ActivityNavigate.getInstance().navigateByScheme(hash1.context, schemeLinkUrl)
    }

    private fun onHashtagTwoClick(
        hash2: TextView, hashtags: ArrayList<IllustrationItem.Hashtag>
    ) {
        val schemeLinkUrl = hashtags[1].schemeLinkUrl
        ActivityNavigate.getInstance().navigateByScheme(hash2.context, schemeLinkUrl)
    }

    private fun onAuthorNameClick(
        authorId: String, Authors: ArrayList<IllustrationItem.Author>, it: View
    ) {
        // The name click and the avatar click both open the profile at index 0 with the first
        // author's display name, which is used only for tracking.
        openProfile(authorId, 0, "${Authors[0].displayName}")
    }

    private fun onAuthorAvatarClick(
        authorId: String, Authors: ArrayList<IllustrationItem.Author>, it: View
    ) {
        openProfile(authorId, 0, "${Authors[0].displayName}")
    }

    private fun onAuthorLinkClick(
        authorId: String, Authors: ArrayList<IllustrationItem.Author>, it: View
    ) {
        openProfile(authorId, 2, "${Authors[0].displayName}")
    }

    private fun onReportClick(
        context: Context,
        item: IllustrationItem,
        it: View
    ) {
        val pair: Bundle? = Bundle().apply {
            putBoolean("IS_COMIC", false)
            putString("COMIC_ID", "${item.itemId}")
            putString("TITLE", item.title)
            putString(
                "AUTHOR", item.authors?.firstOrNull()?.displayName
            )
            putString(
                "AUTHOR_ID",
                "${item.authors?.firstOrNull()?.itemId}"
            )
            putString("ID_PATH", "${item.itemId}")
            putString("TYPE_PATH", "illustration")
            putBoolean("CONFIRM_COPYRIGHT", true)
        }
        context.startActivity(
            Intent(context, ReportActivity::class.java).apply {
                putExtras(
                    pair
                )
            })
        trackEvent("report_copyright", "android - ${item.title}")
    }

    private fun onDeleteClick(
        context: Context, item: IllustrationItem, viewModel: IllustrationItemViewModel, it: View
    ) {
        val confirmMessage = context.getString(R.string.confirm_delete)
        // Deleting happens only when the user confirms, and the result arrives through
        // deleteStatus. The delete event below is logged as soon as the dialog opens, whether or
        // not the user confirms.
        ConfirmDialogHelper.showConfirmDialog(context, confirmMessage, {
            viewModel.deleteIllustration(getUserIdOrZero(context))
        })
        trackEvent("delete_image", "android - ${item.title}")
    }

    private fun onCommentClick(item: IllustrationItem, it: View) {
        // Despite the name, shareIllustration opens the comments screen, with the title, or ""
        // when there is none, as the item name.
        shareIllustration(item.title ?: "")
        trackEvent("comment", "android - ${item.title}")
    }

    private fun onLikeClick(
        viewModel: IllustrationItemViewModel, context: Context, it: View
    ) {
        // The view model flips the like, and the new state and count come back through the
        // likeStatus and likeCount observers.
        viewModel.likeOrUnlikeIllustration(getUserIdOrZero(context))
    }

    private fun onShareClick(
        viewModel: IllustrationItemViewModel, imageUrl: String?, item: IllustrationItem
    ) {
        viewModel.navigate(this, imageUrl, item.title)
    }

    private fun openAuthorProfile(
        context: Context, authorId: String, it: View
    ) {
        // The tracking name reads the text already on screen, so it reflects whatever
        // bindIllustration and setupAuthor last set.
        trackEvent(
            "link_author",
            "android - ${binding.tvImageName.text} - ${binding.tvAuthorName.text}"
        )
        val pair = Bundle().apply {
            putString("id_key", authorId)
            putInt("index", 0)
        }
        context.startActivity(
            Intent(context, ProfileActivity::class.java).apply {
                putExtras(
                    pair
                )
            })
    }

    private fun openProfile(
        authorId: String, index: Int, authorName: String
    ) {
        // This local copy of context may be null. In that case startActivity is skipped, but the
        // tracking event is still sent.
        val context = context
        val pair = Bundle().apply {
            putString("id_key", authorId)
            putInt("index", index)
        }
        val intent = Intent(
            context, ProfileActivity::class.java
        ).apply { putExtras(pair) }
        context?.startActivity(intent)
        trackEvent("link_author", "android - ${binding.tvImageName.text} - $authorName")
    }

    private fun shareIllustration(message: String) {
        context?.let {
            ActivityNavigate.getInstance().openComments(
                context = it,
                id = illustrationId,
                contentType = ContentType.ILLUSTRATION,
                itemName = message
            )
        }
    }

    private fun updateLikeState(isLike: Boolean) {
        context?.let { context ->
            val likeIcon = context.getDrawableOrNull(
                if (isLike) R.drawable.ic_liked
                else R.drawable.ic_unlike
            )

            binding.ivLike.setImageDrawable(likeIcon)
            // The host is told on every likeStatus emission, including the first one from
            // fetchLikeStatus, not only when the user taps like.
            listener?.onLikeChanged(position, isLike)
        }
    }

    private fun updateLikeCount(likeCount: Int) {
        context?.let { context ->
            binding.tvLike.text = "$likeCount ${context.getString(R.string.like_this)}"
        }
    }

    private fun trackEvent(eventType: String, name: String) {
        // Every event from this screen uses the same category, and the second argument carries the
        // event type.
        AnalyticsUtil.getInstance()
            .trackEvent("illustrations_detail_option", eventType, name)
    }
}
