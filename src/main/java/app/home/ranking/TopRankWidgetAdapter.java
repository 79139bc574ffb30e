package app.home.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.models.old.version.model.HomeCategoryModel;
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel;

import java.util.ArrayList;

import app.base.BaseRecyclerAdapter;

/**
 * Adapter for the top-rank widget rows; binds each WidgetModel to a TopRankViewHolder and reports
 * row taps through OnWidgetClickListener.
 */
public class TopRankWidgetAdapter extends BaseRecyclerAdapter<WidgetModel> {

    public Context context;

    public ArrayList<WidgetModel> widgets;

    /**
     * Compared against 98 in bindItem; 98 hides the eye icon and view count, any other value shows
     * the eye icon.
     */
    public int displayMode = 98;

    /**
     * Only stored by setPeriod; nothing in this class reads it.
     */
    public String period = "weekly";

    // interface
    public OnWidgetClickListener listener;

    public TopRankWidgetAdapter(Context context, ArrayList<WidgetModel> widgets, int displayMode, boolean isPullToLoad) {
        super(context, widgets, isPullToLoad);
        this.context = context;
        this.widgets = widgets;
        // Overrides the field default of 98 with the caller's mode.
        this.displayMode = displayMode;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TopRankViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_home_widget_comic_top_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base adapter may bind holders of other types, so only TopRankViewHolder rows get
        // item data.
        if (holder instanceof TopRankViewHolder)
            ((TopRankViewHolder) holder).bindItem(widgets.get(position), position);
    }

    /**
     * Rewrites every occurrence of the staging host to the delivery host; url must be non-null or
     * replace throws.
     */
    public final String replaceImageHost(String url) {
        return url.replace("staging.example", "delivery.example");
    }

    //------------------------------View Holder------------------------------
    public class TopRankViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout container;
        public RoundedImageView profileImage;
        public TextView titleText, categoryText, viewCountText, indexText;
        public ImageView eyeIcon;

        /**
         * Binds one row; position is also the rank, so No.1 is position 0 and positions 0 to 2 get
         * distinct badges.
         */
        public final void bindItem(WidgetModel model, int position) {
            //cover image view
            Glide.with(getContext()).load(TopRankWidgetAdapter.this.replaceImageHost(model.getImageUrl()) + "?w=300").into(profileImage);
            titleText.setText(model.getTitle());
            categoryText.setText(joinCategories(model.getCategories()));
            // Zero-based position shown as a one-based rank, e.g. position 4 reads "No.5".
            indexText.setText("No." + (position + 1));
            switch (position) {
                case 0:
                    indexText.setBackgroundResource(R.drawable.top_1_bg);
                    break;
                case 1:
                    indexText.setBackgroundResource(R.drawable.top_2_bg);
                    break;
                case 2:
                    indexText.setBackgroundResource(R.drawable.top_3_bg);
                    break;
                // Every rank from No.4 onward shares one badge background.
                default:
                    indexText.setBackgroundResource(R.drawable.top_other_bg);
                    break;
            }

            // mode 98 hides the view count
            if (displayMode == 98) {
                // INVISIBLE keeps the views' space, so the layout does not shift between modes.
                eyeIcon.setVisibility(View.INVISIBLE);
                viewCountText.setVisibility(View.INVISIBLE);
            } else {
                // This branch never resets visibility, so a recycled holder hidden by mode 98
                // stays hidden; displayMode is fixed per adapter, so this only matters if it
                // changes.
                eyeIcon.setImageResource(R.drawable.ic_eye_view);
            }

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listener is read at tap time, so setListener must be called before the first
                    // tap or this throws.
                    listener.onWidgetClick(model.getTitle(), model.getLink());
                }
            });
        }

        /**
         * Joins display names with ", ", e.g. [Action, Drama] gives "Action, Drama"; an empty list
         * gives "".
         */
        public final String joinCategories(ArrayList<HomeCategoryModel> categories) {
            String categoryTxt = "";
            for (int i = 0; i < categories.size(); i++) {
                categoryTxt += i == 0 ? categories.get(i).getDisplayName() : ", " + categories.get(i).getDisplayName();
            }
            return categoryTxt;
        }

        public TopRankViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            profileImage = view.findViewById(R.id.ivProfile);
            eyeIcon = view.findViewById(R.id.ivEyeCoin);
            titleText = view.findViewById(R.id.tvComicName);
            categoryText = view.findViewById(R.id.tvCategory);
            viewCountText = view.findViewById(R.id.tvViewCount);
            indexText = view.findViewById(R.id.tvIndex);
        }
    }

    //------------------------------Setter------------------------------
    public void setListener(OnWidgetClickListener listener) {
        this.listener = listener;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    //interface
    public interface OnWidgetClickListener {
        void onWidgetClick(String title, String link);
    }
}
