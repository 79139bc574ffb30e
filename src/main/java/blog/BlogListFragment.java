package blog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel;
import com.melnevex.ookbeecomics.android.modules.minimaldetail.MinimalDetailFragment;

import java.util.ArrayList;

import app.base.BaseRecyclerAdapter;

/**
 * Subclasses supply only the data source and paging choice; the adapter and vertical list layout
 * are shared.
 */
public abstract class BlogListFragment extends MinimalDetailFragment {

    @Override
    public BaseRecyclerAdapter<?> createAdapter(ArrayList<WidgetModel> widgets) {
        // getContext may be null if the fragment is detached when this is called.
        return new BlogFavoriteAdapter(getContext(), widgets);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

}
