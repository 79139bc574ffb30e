package location.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GeoLocationAdapterBinding
import com.melnevex.ookbeecomics.android.MVVM.Database.Models.GeoLocationModel

/**
 * Shows each location entry and passes the tapped entry to onSelected; the list is read live, so
 * callers must notify after changing it.
 */
class GeoLocationAdapter(private val itemList : ArrayList<GeoLocationModel.Item>,
                         private val onSelected : (GeoLocationModel.Item) -> Unit) : RecyclerView.Adapter<GeoLocationAdapter.GeoLocationViewHolder>() {
    override fun onBindViewHolder(holder: GeoLocationViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeoLocationViewHolder {
        val binding: GeoLocationAdapterBinding = GeoLocationAdapterBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return GeoLocationViewHolder(binding)
    }

    override fun getItemCount() = itemList.count()

    inner class GeoLocationViewHolder(private val viewBinding : GeoLocationAdapterBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item :  GeoLocationModel.Item) {
            // Nothing is bound while the view has no context, which leaves a recycled holder
            // showing the old text and click listener.
            viewBinding.root.context?.let {
                // Prefers the Thai name and falls back to title when nameTH is null or empty.
                if(!TextUtils.isEmpty(item.nameTH))
                    viewBinding.tvName.text = item.nameTH
                else
                    viewBinding.tvName.text = item.title

                // The listener is set again on every bind so a recycled row reports its current
                // item, not the one it first showed.
                viewBinding.root.setOnClickListener {
                    onSelected(item)
                }
            }

        }
    }
}
