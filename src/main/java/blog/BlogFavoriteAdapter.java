package blog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel;
import com.melnevex.ookbeecomics.android.utils.ActivityNavigate;
import com.melnevex.ookbeecomics.android.utils.TimeUtil;

import java.util.ArrayList;

import app.base.BaseRecyclerAdapter;
import app.util.ImageUrlKtKt;

public class BlogFavoriteAdapter extends BaseRecyclerAdapter<WidgetModel> {

    public final ColorDrawable placeholderDrawable;
    public final ArrayList<WidgetModel> widgets;
    public final Context context;

    public BlogFavoriteAdapter(final Context context, final ArrayList<WidgetModel> widgets) {
        super(context, widgets, false);
        this.context = context;
        this.widgets = widgets;
        // One placeholder drawable is shared by every row instead of being built per bind.
        placeholderDrawable = new ColorDrawable(context.getResources().getColor(R.color.default_loading_bg_color));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull final LayoutInflater layoutInflater, @NonNull final ViewGroup parent) {
        // Inflates from the stored context instead of the passed inflater; attachToRoot is false
        // because RecyclerView attaches the row itself.
        final View root = LayoutInflater.from(context).inflate(R.layout.vh_blog_favorite_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // The base adapter may supply other holder types; only this adapter's rows are bound
        // below.
        if (!(holder instanceof ViewHolder))
            return;

        final ViewHolder viewHolder = (ViewHolder) holder;

        // Guards against binding when the list is empty or null before getItem is called.
        if (widgets == null || widgets.size() <= 0) return;

        final WidgetModel model = getItem(position);

        if (context == null) return;

        // Rows without an image hide the cover view entirely instead of showing the placeholder.
        if (!TextUtils.isEmpty(model.getImageUrl())) {
            ViewHolder.getCoverImage(viewHolder).setVisibility(View.VISIBLE);
            // The listener is attached to the same request that loads into the cover view.
            Glide.with(context)
                    .load(ImageUrlKtKt.buildMediumUrl(model.getImageUrl()))
                    .error(R.drawable.logo_sweating)
                    .placeholder(placeholderDrawable)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on and show its error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Clears the loading background once the image arrives so it does not
                            // show around the loaded picture. Returning false lets Glide still set
                            // the image.
                            ViewHolder.getCoverImage(viewHolder).setBackgroundColor(BlogFavoriteAdapter.this.context.getResources().getColor(android.R.color.transparent));
                            return false;
                        }
                    })
                    .into(ViewHolder.getCoverImage(viewHolder));
        } else {
            ViewHolder.getCoverImage(viewHolder).setVisibility(View.GONE);
        }

        ViewHolder.getTitleView(viewHolder).setText(model.getTitle());
        ViewHolder.getDescriptionView(viewHolder).setText(model.getDescription());
        ViewHolder.getCategoryView(viewHolder).setText(model.getCategoriesTxt());

        ViewHolder.getRootView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the row navigates by the item's link and passes its title.
                ActivityNavigate.Companion.getInstanceLazy().navigate(context, model.getLink(), model.getTitle());
            }
        });

        // A date that cannot be formatted leaves the text unchanged; because the view is recycled,
        // it may still show an older row's date.
        try {
            ViewHolder.getUpdateView(viewHolder).setText(TimeUtil.Companion.getInstanceHolder().formatRelativeDate(model.getUpdatedDate()));
        } catch (Exception ignored) {
        }
    }

    /**
     * Looks up the row's views once per holder so binding does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImageView;
        public TextView titleView;
        public TextView descriptionView;
        public TextView updateView;
        public TextView categoryView;
        public View rootView;

        public ViewHolder(final View itemView) {
            super(itemView);
            rootView = itemView;
            coverImageView = itemView.findViewById(R.id.coverImageView);
            titleView = itemView.findViewById(R.id.tvTitle);
            descriptionView = itemView.findViewById(R.id.descriptionTextView);
            updateView = itemView.findViewById(R.id.updateTextView);
            categoryView = itemView.findViewById(R.id.categoryTextView);
        }

        public static View getRootView(BlogFavoriteAdapter.ViewHolder holder){
            return  holder.rootView;
        }
        public static ImageView getCoverImage(BlogFavoriteAdapter.ViewHolder holder) {
            return holder.coverImageView;
        }

        public static TextView getTitleView(BlogFavoriteAdapter.ViewHolder holder) {
            return holder.titleView;
        }


        public static TextView getDescriptionView(BlogFavoriteAdapter.ViewHolder holder) {
            return holder.descriptionView;
        }

        public static TextView getCategoryView(BlogFavoriteAdapter.ViewHolder holder) {
            return holder.categoryView;
        }

        public static TextView getUpdateView(BlogFavoriteAdapter.ViewHolder holder) {
            return holder.updateView;
        }
    }
}
