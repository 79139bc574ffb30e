package blog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnevex.ookbeecomics.android.base.service.ComicsAPI;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil;

import retrofit2.Call;

public class BlogRecommendFragment extends BlogListFragment {

    public BlogRecommendFragment() {
    }

    /**
     * Takes no arguments, so recreation needs no restored state.
     */
    public static Fragment newInstance() {
        return new BlogRecommendFragment();
    }

    /**
     * The recommended list comes from one call with no offset or limit.
     */
    @Override
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public Call<CoreListWidgetModel> fetchWidgets(final int offset, final int limit) {
        final BlogApi api = ComicsAPI.Companion.getInstance().create(BlogApi.class);
        // Offset and limit are ignored because the endpoint takes no paging parameters.
        return api.getRecommendedArchives();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsUtil.Companion.getInstanceLazy().trackScreen(getActivity(), "blogs-recommend");
    }
}
