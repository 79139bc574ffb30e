package com.melnevex.ookbeecomics.android.modules.main.TwoDeviceCheck

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account2.ComicsApi
import app.api2.ApiServiceFactory
import app.misc.UserSession
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.LimitDevice.DeviceListModel
import com.melnevex.ookbeecomics.android.models.LimitDevice.RemoveDeviceModel
import app.ui.ToastHelper
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

/**
 * Lists the user's registered devices and lets them remove others. It refuses to close while the
 * count is still above maxDevices.
 */
class DeviceWarningDialog(
    val mContext: Context,
    private var allDevice: List<DeviceListModel.Item>,
    internal val maxDevices: Int,
    private val currentDevice: String
) {
    internal val otherDevices: MutableList<DeviceListModel.Item>

    internal lateinit var deviceDialog: AlertDialog
    internal lateinit var tvCountDevice: TextView


    init {

        // Matches on deviceId, so every entry equal to currentDevice is left out of the removable
        // list, duplicates included.
        otherDevices = allDevice.filter {
            !TextUtils.equals(it.deviceId, currentDevice)
        }.toMutableList()
    }

    internal val onRemove: (String, Int) -> Unit = { deviceId, position ->
        requestRemoveDevice(deviceId, position)
    }
    /**
     * The adapter receives this same mutable list, so removeAt below is what the RecyclerView sees
     * before notifyItemRemoved.
     */
    internal val adapter = DevicesAdapter(otherDevices, onRemove)
    /**
     * Counts every device including the current one. For example, 3 devices with maxDevices 2
     * shows "3 / 2" and blocks closing until one is removed.
     */
    internal var deviceCount : Int=allDevice.size

    private fun requestRemoveDevice(deviceId: String, position: Int) {
        ApiServiceFactory.getInstance()
            .createService(
                ComicsApi::class.java,
                UserSession.getAccessToken2(mContext)
            ).removeDevice(
                deviceId
            ).enqueue(RemoveDeviceCallback(position, this).also { it.deviceId = deviceId })
    }

    /**
     * Runs after the network call. The item is looked up again by deviceId, because an earlier
     * removal can shift which item the click-time position points at.
     */
    class RemoveDeviceCallback(private val position: Int, private val dialog: DeviceWarningDialog) :
        Callback<RemoveDeviceModel> {

        internal var deviceId: String? = null

        override fun onResponse(
            call: Call<RemoveDeviceModel>,
            response: Response<RemoveDeviceModel>
        ) {
            if (response.isSuccessful) {
                val index = deviceId?.let { id ->
                    dialog.otherDevices.indexOfFirst { TextUtils.equals(it.id.toString(), id) }
                } ?: position
                when {
                    // If the item is no longer in the list, nothing is removed and the dialog is
                    // dismissed only when the count is within the limit.
                    index in 0 until dialog.otherDevices.size -> {
                        dialog.otherDevices.removeAt(index)
                        dialog.adapter.notifyItemRemoved(index)
                        dialog.deviceCount = dialog.deviceCount - 1
                        dialog.tvCountDevice.text = "${dialog.deviceCount} / ${dialog.maxDevices}"

                    }
                    dialog.deviceCount <= dialog.maxDevices -> dialog.deviceDialog.dismiss()
                }
            }else{
                ToastHelper.show(dialog.mContext,dialog.mContext.getString(R.string.sorry),0)
            }
        }

        override fun onFailure(call: Call<RemoveDeviceModel>, t: Throwable) {
            ToastHelper.show(dialog.mContext,dialog.mContext.getString(R.string.sorry),0)

        }
    }

    fun showDialog() {
        val builder = AlertDialog.Builder(mContext)
        val inflater = LayoutInflater.from(mContext)
        val dialogView = inflater.inflate(R.layout.device_warning_dialog, null)
        builder.setView(dialogView)
        deviceDialog = builder.create()
        deviceDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancelable, so back or an outside tap cannot bypass the device-limit check in
        // onCancelClick.
        deviceDialog.setCancelable(false)
        val currentDeviceItems = ArrayList<DeviceListModel.Item>()
        allDevice.map {
            if (TextUtils.equals(it.deviceId, currentDevice)) {
                currentDeviceItems.add(it)
            }
        }
        tvCountDevice = dialogView.findViewById(R.id.tvCountDevice)
        // tvCountDevice is only assigned here. The callback writes to it, so removals must not
        // happen before showDialog.
        tvCountDevice.text = "$deviceCount / $maxDevices"

        dialogView.findViewById<TextView>(R.id.tvDescription).text = mContext.getString(R.string.registered_devices_des,maxDevices.toString())

        when {
            // Only the first matching entry is shown. When the current device is absent from the
            // list, its section is hidden.
            currentDeviceItems.isNotEmpty() -> {
                dialogView.findViewById<TextView>(R.id.tvPlatform).text = currentDeviceItems[0].platform
                dialogView.findViewById<TextView>(R.id.tvDeviceId).text = currentDeviceItems[0].deviceId
            }
            else -> dialogView.findViewById<ConstraintLayout>(R.id.layoutCurrentDevice).visibility = View.GONE
        }

        dialogView.findViewById<RecyclerView>(R.id.rvDevices).layoutManager =
            LinearLayoutManager(mContext)
        dialogView.findViewById<RecyclerView>(R.id.rvDevices).adapter = adapter

        dialogView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(::onCancelClick)
        deviceDialog.show()
    }

    private fun onCancelClick(v: View) {
        // Closing is allowed once the count is at or below the limit. Otherwise the limit
        // description is shown as a toast.
        if (deviceCount <= maxDevices) {
            deviceDialog.dismiss()
        } else {
            ToastHelper.show(mContext,
                mContext.getString(R.string.registered_devices_des,maxDevices.toString()),
                0
            )
        }
    }


}
