package com.melnevex.ookbeecomics.android.MVVM.View.ItemCollection.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.ItemCollectionModel
import app.ui.binding.ItemCollectionActivityAdapterBinding
import app.util.buildSmallUrl
import app.util.getDrawableOrNull
import com.bumptech.glide.Glide
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil
import java.util.ArrayList

class ActivityAdapter : RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder>() {
    private val itemList: ArrayList<ItemCollectionModel.Data.Activity> by lazy { arrayListOf() }
    private var itemUrl: String = ""

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        return ActivityViewHolder(
            ItemCollectionActivityAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * itemUrl is stored before notifyDataSetChanged, so the rebound rows load the new image. The
     * incoming list is copied into itemList, so later changes to data do not reach the adapter.
     */
    fun setItems(data: ArrayList<ItemCollectionModel.Data.Activity>, itemUrl: String) {
        this.itemUrl = itemUrl
        itemList.clear()
        itemList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ActivityViewHolder(val binding: ItemCollectionActivityAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemCollectionModel.Data.Activity) {
            binding.root.context?.apply context@{
                // --- setup views ---
                Glide.with(this).load(itemUrl.buildSmallUrl()).placeholder(getDrawableOrNull(this, R.drawable.placeholder_profile)).centerCrop().into(binding.ivItem)
                // Name and description are joined with one space. If either one is null, the
                // literal text "null" is shown.
                binding.tvActivityName.text = "${item.activityName} ${item.description}"
                binding.tvAmount.text = getString(
                    R.string.x_amount, if(item.schemeLink == "obcom://topup") "?" else item.amount.toString())
                binding.tvGo.apply {
                    text = item.linkText
                    setOnClickListener {
                        ActivityNavigate.getInstance().navigateByScheme(this@context, item.schemeLink)
                        AnalyticsUtil.getInstance().trackEvent(
                            "item_collection",
                            "go_to_mission",
                            "android - ${item.activityName}"
                        )
                    }
                }
            }
        }
    }
}
