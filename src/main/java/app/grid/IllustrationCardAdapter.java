package app.grid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel;
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate;

import app.base.BaseRecyclerAdapter;
import app.util.ImageUrlKtKt;

import java.util.ArrayList;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Staggered grid of illustration cards; a tap opens the widget's link.
 */
public class IllustrationCardAdapter extends BaseRecyclerAdapter<WidgetModel> {
	public final Context context;
	public final ArrayList<WidgetModel> widgets;

	public IllustrationCardAdapter(Context context, ArrayList<WidgetModel> widgets) {
		super(context, widgets, false);
		this.context = context;
		this.widgets = widgets;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
		View itemNormal = LayoutInflater.from(context)
                .inflate(R.layout.vh_illustration_minimal_detail_staggered_item, parent, false);
		return new CoverViewHolder(itemNormal);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		if (holder instanceof CoverViewHolder) {
			CoverViewHolder tappableCoverVH = (CoverViewHolder) holder;

			// Binding is skipped while the list is empty, so a stale holder keeps its old content.
			if (widgets == null || widgets.size() <= 0) {
				return;
			}

			WidgetModel widget = getItem(position);
			if (context == null) {
				return;
			}
			// Alternate card heights for the staggered layout
			if (position % 2 == 0) {
				tappableCoverVH.coverImage.getLayoutParams().height = context.getResources()
                        .getDimensionPixelSize(R.dimen.card_illustration_minimal_detail_even_staggered_height);
			} else {
				tappableCoverVH.coverImage.getLayoutParams().height = context.getResources()
                        .getDimensionPixelSize(R.dimen.card_illustration_minimal_detail_odd_staggered_height);
			}

			// A loading colour stays behind the image until it arrives; it is cleared only on
			// success, so a failed load keeps it behind the error drawable.
			tappableCoverVH.coverImage.setBackgroundColor(context.getResources()
                    .getColor(R.color.default_loading_bg_color));
			Glide.with(context).load(ImageUrlKtKt.buildMediumUrl(widget.getImageUrl()))
                    .error(R.drawable.img_error_illustration)
                    .listener(new RequestListener<Drawable>() {
						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							tappableCoverVH.coverImage.setBackgroundResource(0);
							// Returning false lets Glide still set the drawable on the view.
							return false;
						}

						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// Returning false lets Glide show the error drawable.
							return false;
						}
					})
                    .into(tappableCoverVH.coverImage);

			tappableCoverVH.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The widget is captured for each bind, so a recycled holder navigates to its
					// current item.
					ActivityNavigate.Companion.getInstanceLazy().navigate(context, widget.getLink(),
							widget.getTitle());
				}
			});
		}
	}

	public class CoverViewHolder extends RecyclerView.ViewHolder {
		public ImageView coverImage;

		public CoverViewHolder(View itemView) {
			super(itemView);
			coverImage = itemView.findViewById(R.id.coverImageView);
		}
	}
}
