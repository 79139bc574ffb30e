package com.melnevex.ookbeecomics.android.modules.Inbox.Fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.account2.ComicsApi
import app.api3.TeltaNix
import app.misc.UserSession
import app.ui.binding.NotificationFragmentBinding
import app.util.getAccountKey
import app.util.isTablet
import app.util.showFragmentToast
import io.reactivex.schedulers.Schedulers
import com.melnevex.ookbeecomics.android.base.extension.logException
import com.melnevex.ookbeecomics.android.base.service.ComicsAPI
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseFragment
import com.melnevex.ookbeecomics.android.models.notifications.MarkReadModel
import com.melnevex.ookbeecomics.android.models.notifications.NotificationsListModel
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import inbox.adapters.NotificationAdapter
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.views.SpacingItemDecoration
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

class NotificationFragment : BaseFragment() {

    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }

    private val service by lazy {
        ComicsAPI.getInstance().create(TeltaNix::class.java)
    }

    private val comicRepository by lazy {
        ComicRepository(requireContext(), service)
    }

    private var notifications = mutableListOf<NotificationsListModel.Data.Item>()

    /**
     * Called by the adapter when it needs the next page; it reuses the current page offset.
     */
    private val loadMoreCallback = fun() {
        loadNotifications()
    }

    private val markReadCallback = fun(id: String, pos: Int) {
        markRead(id, pos)
    }

    private val notificationAdapter by lazy {
        NotificationAdapter(
            allNotification = notifications,
            hasMore = true,
            loadMoreCallback,
            markReadCallback
        )
    }

    /**
     * pageSize must match the server's page length for the short-page end check to work.
     */
    private var page = 0
    private var pageSize = 10

    private val userApi by lazy {
        val api = OBUserAPI.getInstance()
        api.createServiceWithToken(ComicsApi::class.java, requireContext().getAccountKey())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = NotificationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var _binding: NotificationFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupSwipeRefresh()
        setupRecyclerView()
        loadNotifications()
    }

    private fun setupSwipeRefresh() {
        binding.swipeNotification.setOnRefreshListener {
            onRefreshNotifications()
        }
    }

    private fun onRefreshNotifications() {
        // The offset is reset and the adapter's has-more flag is set back to true.
        page = 0
        notificationAdapter.hasMore = true
        loadNotifications()
    }


    private fun loadNotifications() {
        val source = comicRepository.getNotifications(
            userId = UserSession.instance.getAccountIdString(requireContext()),
            page = page,
            limit = pageSize
        )
            .doOnError { logException(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Unlike the other handlers, these callbacks touch binding without a guard, so a result
        // that arrives after the view is destroyed throws.
        val disposable = source.subscribeBy(
            onError = {
                binding.swipeNotification.isRefreshing = false
                showFragmentToast(it.message)
            },
            onSuccess = {
                binding.swipeNotification.isRefreshing = false
                showNotifications(it)
            }
        )
        disposables.add(disposable)


    }

    private fun showNotifications(data: NotificationsListModel) {

        try {

            // An empty first page shows the empty view and clears the rows already in the list.
            if (page == 0 && data.data.items.isEmpty()) {
                notifications.clear()
                binding.llEmpty.visibility = View.VISIBLE

                notificationAdapter.hasMore = false
                notificationAdapter.notifyDataSetChanged()
            } else {
                binding.llEmpty.visibility = View.GONE
                // A refresh resets page to 0, so the old rows are replaced instead of being
                // appended to.
                if (page == 0)
                    notifications.clear()

                // A short page means the server has no more items; for example, 7 items when
                // pageSize is 10 stops load-more.
                if (data.data.items.size < pageSize || data.data.items.isEmpty())
                    notificationAdapter.hasMore = false

                notifications.addAll(data.data.items)
                // The page value passed to the next request is the count of items already loaded,
                // so it acts as an offset. For example, after two full pages of 10 it becomes 20.
                page = notifications.size

                notificationAdapter.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            // Ignore
        }
    }

    private fun setupRecyclerView() {
        binding.rvNotifications.run {

            // Tablet
            if (this.context.isTablet()) {
                layoutManager = GridLayoutManager(context, 2)
                addItemDecoration(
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
                layoutManager = LinearLayoutManager(context)
            }
            adapter = notificationAdapter
        }
    }

    private fun markRead(id: String, pos: Int) {
        userApi.markNotificationRead(
            UserSession.instance.getAccountIdString(requireContext()), id
        ).enqueue(object : Callback<MarkReadModel> {
            // A failed mark-read request is dropped, and the item stays unread in the list.
            override fun onFailure(call: Call<MarkReadModel>, t: Throwable) {
            }

            override fun onResponse(
                call: Call<MarkReadModel>,
                response: Response<MarkReadModel>
            ) {
                if (response.isSuccessful) {
                    // pos is the position given when the tap happened; if the list is refreshed
                    // before this response arrives, a different item, or an index out of range,
                    // may be hit.
                    notifications[pos].isRead = true
                    notificationAdapter.notifyDataSetChanged()
                } else {
                    Log.d("CheckMarkRead", "Something error")

                }

            }

        })
    }

}
