package app.home.ranking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel;
import com.melnevex.ookbeecomics.android.modules.minimaldetail.MinimalDetailFragment;

import java.util.ArrayList;

import app.base.BaseRecyclerAdapter;

/**
 * Base for the ranking tabs: a vertical, paged list of WidgetModel items; subclasses supply only
 * the fetch call.
 */
abstract public class RankListFragment extends MinimalDetailFragment {
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    public BaseRecyclerAdapter<?> createAdapter(ArrayList<WidgetModel> widgets) {
        // Every ranking tab uses the same row layout, whatever its ranking kind.
        return new ComicRankAdapter(getContext(), widgets);
    }

    @Override
    public boolean isPagingEnabled() {
        // Turns paging on so fetchWidgets is called page by page.
        return true;
    }
}
