package app.home.widget

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.misc.Tracker2
import app.util.buildMediumUrl
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.melnevex.ookbeecomics.android.R
import com.melnevex.ookbeecomics.android.models.home.ItemWidget
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate

class BannerAdapter(val banners: List<ItemWidget>) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(banners[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.banner_04_adapter, parent, false))
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    inner class BannerViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun bind(banner: ItemWidget) {

            containerView.run {
                // Progressive rendering lets the banner appear in stages while the medium-size
                // image loads.
                val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(banner.imageUrl.buildMediumUrl()))
                        .setProgressiveRenderingEnabled(true)
                        .build();

                // Passing the view's current controller lets Fresco reuse it when the row is
                // recycled; tapping a failed load retries it.
                val controller = Fresco.newDraweeControllerBuilder()
                        .setTapToRetryEnabled(true)
                        .setImageRequest(imageRequest)
                        .setOldController((containerView.findViewById(R.id.bannerImage) as SimpleDraweeView).controller)
                        .build()
                (containerView.findViewById(R.id.bannerImage) as SimpleDraweeView).controller = controller

                // Navigation runs before the click is tracked; the title is sent through
                // toString(), so a null title is tracked as "null".
                setOnClickListener {
                    ActivityNavigate.instance.navigateByScheme(context, banner.link, banner.title)
                    Tracker2.trackClick(banner.title.toString())
                }
            }
        }
    }
}
