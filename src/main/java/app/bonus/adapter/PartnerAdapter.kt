package app.bonus.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.isPackageInstalled
import app.util.loadImage
import com.facebook.drawee.view.SimpleDraweeView
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.wheel.AppPartnerModel
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil

class PartnerAdapter(private val partners: List<AppPartnerModel.Data.Item>,
                     private val onClick: (Boolean,AppPartnerModel.Data.Item, Int)->Unit) :RecyclerView.Adapter<PartnerAdapter.PartnerViewHolder>() {
    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        holder.bind(partners[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.app_bonus_adapter, parent, false)
        return PartnerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return partners.size
    }

    /** Redraws every row after the list changed. */
    fun refresh() {
        notifyDataSetChanged()
    }

    inner class PartnerViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
        fun bind(item: AppPartnerModel.Data.Item){

            val imgSrc = item.imageAppUrl
            itemView.findViewById<SimpleDraweeView>(R.id.ivApp)
                .loadImage(if (imgSrc.isNullOrEmpty()) "" else imgSrc)
            itemView.findViewById<TextView>(R.id.txtAppTitle).text = item.appName
            val context = itemView.context

            // A null schemeUrl is checked as an empty package name.
            if (context.isPackageInstalled(item.schemeUrl ?: "")) {
                // Installed apps get the bonus action; onClick receives true only on this branch.
                itemView.findViewById<TextView>(R.id.txtInstall).text = itemView.context.getString(
                    R.string.get_bonus_from_app)
                itemView.findViewById<TextView>(R.id.txtInstall).setOnClickListener {
                    // The position is taken when the tap happens, so it reflects the row at click
                    // time rather than at bind time.
                    onClick(true, item, bindingAdapterPosition)
                    AnalyticsUtil.instance.trackEvent(
                        "partner_bonus",
                        "get_bonus",
                        "android - wheel - ${item.appName}"
                    )
                }
            } else {
                // Item id 3 offers a clip instead of an install link and, unlike the other
                // branches, logs no analytics event.
                if(item.id==3){
                    itemView.findViewById<TextView>(R.id.txtInstall).text = itemView.context.getString(
                        R.string.watch_clip)
                    itemView.findViewById<TextView>(R.id.txtInstall).setOnClickListener {
                        onClick(false, item, bindingAdapterPosition)
                    }
                }else{
                    // Each branch resets both text and listener, so a recycled row never keeps a
                    // previous item's action.
                    itemView.findViewById<TextView>(R.id.txtInstall).text = itemView.context.getString(
                        R.string.install)
                    itemView.findViewById<TextView>(R.id.txtInstall).setOnClickListener {
                        onClick(false, item, bindingAdapterPosition)
                        AnalyticsUtil.instance.trackEvent(
                            "partner_bonus",
                            "click_to_install",
                            "android - wheel - ${item.appName}"
                        )
                    }
                }
            }
        }

    }
}
