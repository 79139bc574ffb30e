package app.home.ranking;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel;

import java.util.ArrayList;

import app.base.BaseRecyclerAdapter;

/**
 * Adapter for the full ranking list; position doubles as the rank shown on each row.
 */
public class ComicRankAdapter extends BaseRecyclerAdapter<WidgetModel> {

    public final Context context;
    public final ArrayList<WidgetModel> comics;
    public final ColorDrawable placeholder;

    public ComicRankAdapter(Context context, ArrayList<WidgetModel> comics) {
        // false is passed as the base adapter's pull-to-load flag.
        super(context, comics, false);
        this.context = context;
        this.comics = comics;
        // One shared drawable is used as the placeholder for every cover while it loads.
        this.placeholder = new ColorDrawable(context.getResources().getColor(R.color.default_loading_bg_color));
    }

    /**
     * Static accessors mirror the public fields; onBindViewHolder reaches views only through them.
     */
    public static class ComicRankViewHolder extends RecyclerView.ViewHolder {
        public static TextView getRankText(ComicRankViewHolder holder) {
            return holder.rankText;
        }

        public static ImageView getRankImage(ComicRankViewHolder holder) {
            return holder.rankImage;
        }

        public static ImageView getCoverImage(ComicRankViewHolder holder) {
            return holder.coverImage;
        }

        public static TextView getTitleText(ComicRankViewHolder holder) {
            return holder.titleText;
        }

        public static TextView getAuthorText(ComicRankViewHolder holder) {
            return holder.authorText;
        }

        public static TextView getCaptionText(ComicRankViewHolder holder) {
            return holder.captionText;
        }

        public static TextView getCategoryText(ComicRankViewHolder holder) {
            return holder.categoryText;
        }

        public TextView rankText;
        public ImageView rankImage;
        public ImageView coverImage;
        public TextView titleText, authorText, captionText, categoryText;

        public View rootView;

        public ComicRankViewHolder(View view) {
            super(view);

            rootView = view;
            coverImage = view.findViewById(R.id.coverImageView);
            titleText = view.findViewById(R.id.tvTitle);
            authorText = view.findViewById(R.id.authorTextView);
            rankText = view.findViewById(R.id.rankTextView);
            rankImage = view.findViewById(R.id.rankImageView);
            captionText = view.findViewById(R.id.captionTextView);
            categoryText = view.findViewById(R.id.categoryTextView);
        }

        public static View getRootView(ComicRankViewHolder holder) {
            return holder.rootView;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ComicRankViewHolder(LayoutInflater.from(context).inflate(R.layout.vh_comic_top_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof ComicRankViewHolder) {
            final ComicRankViewHolder comicRankViewHolder = (ComicRankViewHolder) holder;
            // A null or empty list leaves the row unbound rather than indexing into it.
            if (comics == null) {
                return;
            }
            if (comics.size() <= 0) {
                return;
            }

            // Uses the base adapter's getItem rather than comics directly.
            final WidgetModel comic = getItem(position);
            if (context == null) return;

            // Rank 1 shows only its own icon with the number text hidden; other ranks show the
            // number over a generic icon, e.g. position 9 shows "10".
            if (position == 0) {
                ComicRankViewHolder.getRankText(comicRankViewHolder).setVisibility(View.GONE);
                ComicRankViewHolder.getRankImage(comicRankViewHolder).setImageResource(R.drawable.ic_rank_one);
            } else {
                // VISIBLE is set again because a recycled holder may come from position 0, where
                // the text was GONE.
                ComicRankViewHolder.getRankText(comicRankViewHolder).setVisibility(View.VISIBLE);
                ComicRankViewHolder.getRankText(comicRankViewHolder).setText(position + 1 + "");
                ComicRankViewHolder.getRankImage(comicRankViewHolder).setImageResource(R.drawable.ic_rank);
            }

            Glide.with(context)
                    .load(comic.getImageUrl())
                    .error(R.drawable.logo_sweating)
                    .placeholder(placeholder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide go on to show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Clears the cover background once the image arrives; returning false
                            // still lets Glide set the image.
                            ComicRankViewHolder.getCoverImage(comicRankViewHolder).setBackgroundColor(getAppContext().getResources().getColor(android.R.color.transparent));
                            return false;
                        }
                    })
                    .into(ComicRankViewHolder.getCoverImage(comicRankViewHolder));
            ComicRankViewHolder.getTitleText(comicRankViewHolder).setText(comic.getTitle());
            ComicRankViewHolder.getAuthorText(comicRankViewHolder).setText(comic.getAuthorsTxt());
            ComicRankViewHolder.getCaptionText(comicRankViewHolder).setText(comic.getDescription());
            ComicRankViewHolder.getCategoryText(comicRankViewHolder).setText(comic.getCategoriesTxt());
            // Replaces any earlier listener on a recycled holder; taps do nothing.
            ComicRankViewHolder.getRootView(comicRankViewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    private Context getAppContext() {
        return context;
    }
}
