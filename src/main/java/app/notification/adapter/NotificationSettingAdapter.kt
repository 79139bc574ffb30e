package app.notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.notifications.NotificationSettingModel
import com.zcw.togglebutton.ToggleButton

/**
 * Each row shows one setting and reports toggles as (item id as text, new state, row position);
 * the id is passed through toString(), so a null id arrives as the text "null".
 */
class NotificationSettingAdapter(var allMenus: List<NotificationSettingModel.Data.Item>, private val onToggleChanged: (String, Boolean, Int) -> Unit) :
        RecyclerView.Adapter<NotificationSettingAdapter.NotificationViewHolder>() {

    lateinit var mContext: Context

    override fun getItemCount(): Int = allMenus.size

    override fun onBindViewHolder(holder: NotificationSettingAdapter.NotificationViewHolder, position: Int) {
        allMenus[position].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationSettingAdapter.NotificationViewHolder {
        // Kept from the parent so it is set before any bind runs; reading it before the first
        // onCreateViewHolder throws.
        mContext = parent.context
        return NotificationViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.noti_setting_adapter_layout, parent, false)
        )
    }

    inner class NotificationViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun bind(menu: NotificationSettingModel.Data.Item) {
            itemView.run {
                findViewById<TextView>(R.id.txtTile).text = menu.title
                // The toggle is set on every bind because recycled rows keep the previous item's
                // state.
                if (menu.enabled) {
                    findViewById<ToggleButton>(R.id.tbToggleNotify).setToggleOn()
                } else {
                    findViewById<ToggleButton>(R.id.tbToggleNotify).setToggleOff()
                }
                
                // Replacing the listener on each bind keeps a recycled row from reporting the item
                // it showed before.
                findViewById<ToggleButton>(R.id.tbToggleNotify).setOnToggleChanged { on ->
                    onToggleChanged.invoke(menu.id.toString(), on, adapterPosition)
                }
            }
        }
    }
}
