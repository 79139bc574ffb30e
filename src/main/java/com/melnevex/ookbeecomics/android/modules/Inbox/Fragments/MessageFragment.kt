package com.melnevex.ookbeecomics.android.modules.Inbox.Fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.BaseResponseModel
import app.ui.binding.FragmentMessageBinding
import app.util.getAccountKey
import app.util.getUserIdOrZero
import app.util.isTablet
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.Inbox.MessageModel
import com.melnevex.ookbeecomics.android.modules.Inbox.MessageDetailActivity
import com.melnevex.ookbeecomics.android.utils.PopUpDialog.FailureDialog
import inbox.adapters.MessageAdapter
import inbox.api.InboxService
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.views.SpacingItemDecoration

class MessageFragment : BaseFragment() {

    companion object {
        fun newInstance() = MessageFragment()
    }

    private var _binding: FragmentMessageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws.
     */
    private val binding get() = _binding!!

    private val messageList by lazy { ArrayList<MessageModel.Data.Item>() }

    private val userService by lazy {
        val api = OBUserAPI.getInstance()
        api.createServiceWithToken(InboxService::class.java, requireContext().getAccountKey())
    }

    /**
     * Declared as function values so the adapter receives them at construction time.
     */
    private val onItemClick = fun(obj: MessageModel.Data.Item, index: Int) {
        openMessage(obj, index)
    }

    private val onDelete = fun(messageId: String, categoryId: String, index: Int) {
        deleteMessage(messageId, categoryId, index)
    }

    /**
     * Shares the same list instance as messageList, so changes to messageList followed by a notify
     * call are what update the screen.
     */
    private val messageAdapter by lazy { MessageAdapter(messageList, onItemClick, onDelete) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSwipeRefresh()
        setupRecyclerView()
        loadMessages()
    }

    private fun setupRecyclerView() {

        // TABLET
        if (binding.rvMessages.context!!.isTablet()) {
            binding.rvMessages.layoutManager =
                GridLayoutManager(binding.rvMessages.context, 2)
            binding.rvMessages.addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    8,
                    8,
                    8,
                    8
                )
            )
        }
        // Phone
        else {
            binding.rvMessages.layoutManager =
                LinearLayoutManager(binding.rvMessages.context)
        }

        binding.rvMessages.adapter = messageAdapter
    }

    private fun setupSwipeRefresh() {
        binding.swipeMessages.setOnRefreshListener { loadMessages() }
    }

    private fun loadMessages() {
        requireContext().let {
            disposables.add(
                userService.getInboxMessages(
                    it.getUserIdOrZero(),
                    "YOUR_APP_ID"
                )
                    .doOnError { throwable ->
                        logException(throwable)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onLoadMessagesResponse, this::onLoadMessagesError)
            )
        }

    }

    /**
     * The catch covers a response that arrives after the view is destroyed, when binding throws.
     */
    private fun onLoadMessagesError(throwable: Throwable) {

        try {

            binding?.swipeMessages?.isRefreshing = false

        } catch (ex: Exception) {
            // Ignore
        }
    }

    /**
     * Results are applied on the main thread. The catch covers responses that arrive after
     * onDestroyView.
     */
    private fun onLoadMessagesResponse(messagesModel: MessageModel?) {

        try {

            binding?.swipeMessages?.isRefreshing = false

            // A null model or null item list leaves the current rows and empty view as they are;
            // only the spinner is stopped.
            val data = messagesModel?.data?.items ?: return

            if (data.isNotEmpty()) {

                binding?.llEmpty?.visibility = View.GONE

                messageList.clear()
                messageList.addAll(data)

                // Refreshes every row, because the list may have been replaced entirely rather
                // than extended.
                messageAdapter.notifyDataSetChanged()
            } else {

                messageList.clear()
                messageAdapter.notifyDataSetChanged()

                binding?.llEmpty?.visibility = View.VISIBLE
            }

        } catch (ex: Exception) {
            // Ignore
        }
    }

    private fun deleteMessage(messageId: String, categoryId: String, index: Int) {

        requireContext()?.let { context ->
            disposables.add(
                userService.deleteInboxMessage(
                    context.getUserIdOrZero(),
                    "YOUR_APP_ID",
                    messageId,
                    categoryId
                )
                    .doOnError { throwable ->
                        logException(throwable)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val currentIndex = messageList.indexOfFirst { row -> row.id.toString() == messageId }
                        if (currentIndex >= 0) this.onDeleteResponse(currentIndex, response)
                    }, { onDeleteError(context, it) })
            )
        }

    }

    private fun openMessage(obj: MessageModel.Data.Item, index: Int) {

        // Marks the row read locally before the activity opens, so the list shows it as read
        // without waiting for a reload.
        messageList[index].forceMarkRead = true
        messageAdapter.notifyItemChanged(index)

        requireContext()?.let {
            val intent = Intent(it, MessageDetailActivity::class.java)
            val bundle = Bundle()

            bundle.putString("IMAGE_URL", obj.imageUrl)
            bundle.putString("TITLE", obj.title)
            bundle.putString("TIME", obj.fromDate)
            bundle.putString("DESCRIPTION", obj.description)
            bundle.putString("SCHEME", obj.schemeLinkUrl)
            bundle.putString("LINK_TEXT", obj.linkText)

            val userInventoryMessages = obj.userInventoryMessages

            if (userInventoryMessages == null) {
                // With no inventory record, "0" is sent as the second ID.
                bundle.putString("ID_1", obj.id.toString())
                bundle.putString("ID_2", "0")
            } else {
                // When the inventory record is already read, no ID extras are added at all, so the
                // detail screen receives only the display fields.
                if (!userInventoryMessages.isReaded) {
                    bundle.putString("ID_1", obj.id.toString())
                    bundle.putString("ID_2", userInventoryMessages.id.toString())
                }
            }

            intent.putExtras(bundle)
            it.startActivity(intent)
        }

    }

    private fun onDeleteResponse(index: Int, response: BaseResponseModel) {

        try {

            if (response.data?.isSucceeded == true) {

                // The index is looked up by the message id when the response arrives, so it
                // matches the current list; a row no longer present is not removed.
                messageList.removeAt(index)
                messageAdapter.notifyItemRemoved(index)
            }

        } catch (ex: Exception) {
            // Ignore
        }
    }

    private fun onDeleteError(context: Context, throwable: Throwable) {
        try {
            // Uses the context captured at request time, so the dialog can still be attempted
            // after the fragment detaches; failures are ignored.
            FailureDialog.show(
                context,
                context.getString(R.string.sry),
                context.getString(R.string.sorry)
            )
        } catch (ex: Exception) {
            // Ignore
        }
    }
}
