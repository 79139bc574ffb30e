package contest.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContestListItemBinding
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContestListModel
import java.util.ArrayList

/**
 * The adapter keeps the list it is given, so changes to that list show only after the adapter is
 * told of them.
 */
class ContestListAdapter(
    private val itemList: ArrayList<ContestListModel.Data.Item>,
    private val onSelected: ((item: ContestListModel.Data.Item) -> Unit)
) : RecyclerView.Adapter<ContestListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bind(item)
    }

    /**
     * The row is inflated without attaching to the parent, since the RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(ContestListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(private val binding: ContestListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContestListModel.Data.Item) = binding.run {
            // The title and the click listener are set only when the row has a context; otherwise
            // the row keeps its old values.
            if (root.context != null) {
                nameText.text = item.title
                // The listener is set again on each bind, so a reused row reports the item it
                // currently shows.
                root.setOnClickListener { onSelected(item) }
            }
        }
    }

    override fun getItemCount(): Int = itemList.size
}
