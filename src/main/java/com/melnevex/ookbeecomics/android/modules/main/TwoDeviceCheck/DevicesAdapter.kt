package com.melnevex.ookbeecomics.android.modules.main.TwoDeviceCheck

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.LimitDevice.DeviceListModel

/**
 * The list is shared with DeviceWarningDialog, which removes items from it and then calls
 * notifyItemRemoved.
 */
class DevicesAdapter(allDevice: List<DeviceListModel.Item>,
private val onRemove : (String,Int)->Unit
) : RecyclerView.Adapter<DevicesAdapter.ViewHolder>() {
    private var devices: List<DeviceListModel.Item>

    init {
        this.devices = allDevice
    }

    /**
     * This receives the adapter's list reference, so it sees the same removals as the adapter.
     */
    inner class ViewHolder(itemsView: View,allDevice: List<DeviceListModel.Item>) : RecyclerView.ViewHolder(itemsView) {
        private val devices=allDevice
        /**
         * Read at each use, so a recycled or shifted holder shows and removes the item at its
         * current position.
         */
        val device get() = devices[adapterPosition]
        init {
            itemView.findViewById<TextView>(R.id.tvRemove).setOnClickListener(::onItemRemoveClick)
        }

        private fun onItemRemoveClick(v: View) {
            // Sends the item's id, not deviceId, plus its current adapter position, which the
            // dialog uses to remove the row.
            onRemove(device.id.toString(),adapterPosition)
        }

        fun bindData() {
            itemView.findViewById<TextView>(R.id.tvPlatform).text = device.platform
            itemView.findViewById<TextView>(R.id.tvDeviceId).text = device.deviceId
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.device_adapter,
                parent, false
            ), devices
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bindData()
    }

    override fun getItemCount(): Int {
        return devices.size
    }

}
