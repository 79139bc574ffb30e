package checkin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckInHistoryAdapterBinding
import com.melnevex.ookbeecomics.android.models.CheckIn.CheckInHistoryModel

/**
 * Read-only list of past check-ins: each row shows name, date and time as given, with no
 * formatting.
 */
class CheckInHistoryAdapter(private val items: List<CheckInHistoryModel.Data.Item>) :
    RecyclerView.Adapter<CheckInHistoryAdapter.HistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            CheckInHistoryAdapterBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    inner class HistoryViewHolder(val binding: CheckInHistoryAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: CheckInHistoryModel.Data.Item?) {
            val context = binding.root.context
            // The context is not used for binding here; a null item leaves the recycled row's old
            // text in place.
            if (context != null && item != null) {
                binding.tvName.text = item.name
                binding.tvDate.text = item.date
                binding.tvTime.text = item.time
            }
        }
    }
}
