package com.melnevex.ookbeecomics.android.modules.Inbox.Settings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.account2.ComicsApi
import app.misc.UserSession
import app.notification.adapter.NotificationSettingAdapter

import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.base.service.OBUserAPI
import com.melnevex.ookbeecomics.android.base.view.BaseActivity
import com.melnevex.ookbeecomics.android.models.notifications.NotificationChangeModel
import com.melnevex.ookbeecomics.android.models.notifications.NotificationChangeResponseModel
import com.melnevex.ookbeecomics.android.models.notifications.NotificationSettingModel

import kotlin.properties.Delegates

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationSettingActivity : BaseActivity() {

    private val service: ComicsApi by lazy {
        OBUserAPI.getInstance().createServiceWithToken(ComicsApi::class.java, UserSession.getAccessToken2(this))
    }
    /**
     * The adapter keeps the same list instance as allMenus, so later addAll calls show up in it.
     * Assigning a new list to allMenus would leave the adapter on the old one.
     */
    private val adapter: NotificationSettingAdapter by lazy { NotificationSettingAdapter(allMenus, onToggleChanged) }
    private var allMenus: MutableList<NotificationSettingModel.Data.Item> by Delegates.observable(mutableListOf(), { property, oldValue, newValue -> })

    private val onToggleChanged: (String, Boolean, Int) -> Unit = { id, isActive, pos ->
        this.updateNotificationSetting(id, isActive, pos)
    }

    /**
     * pos must still index the item that was toggled, because the callbacks write back into
     * allMenus[pos].
     */
    private fun updateNotificationSetting(notiId: String, isActive: Boolean, pos: Int) {
        service.updateNotificationSetting(UserSession.getAccountIdString(this), notiId, NotificationChangeModel(isActive)).enqueue(object : Callback<NotificationChangeResponseModel> {
            override fun onResponse(call: Call<NotificationChangeResponseModel>, response: Response<NotificationChangeResponseModel>) {
                // When the server rejects the change or the call fails, the item is marked
                // disabled and the list is redrawn. A successful response changes nothing locally.
                if (!response.isSuccessful) {
                    allMenus[pos].enabled = false
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<NotificationChangeResponseModel>, t: Throwable) {
                allMenus[pos].enabled = false
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun loadNotificationSettings() {
        service.getNotificationSettings(UserSession.getAccountIdString(this)).enqueue(object : Callback<NotificationSettingModel> {
            override fun onResponse(call: Call<NotificationSettingModel>, response: Response<NotificationSettingModel>) {
                // The spinner is hidden whether or not the load succeeds.
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                if (response.isSuccessful) {
                    // A successful response with an empty body throws here.
                    allMenus.addAll(response.body()!!.data.items)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<NotificationSettingModel>, t: Throwable) {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }

        })
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activityContext)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_setting)
        findViewById<View>(R.id.headerLayout).findViewById<TextView>(R.id.textTitle).text = getString(R.string.noti_setting)

        findViewById<View>(R.id.headerLayout).findViewById<ImageView>(R.id.buttonBack).setOnClickListener {
            onBackPressed()
        }
        // The adapter is attached before loading starts, so notifyDataSetChanged reaches a bound
        // RecyclerView.
        setupRecyclerView()
        loadNotificationSettings()
    }
}
