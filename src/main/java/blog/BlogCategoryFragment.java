package blog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnevex.ookbeecomics.android.base.service.ComicsAPI;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import retrofit2.Call;

public class BlogCategoryFragment extends BlogListFragment {

    /**
     * Bundle key shared by newInstance and onCreate; both must use the same key.
     */
    private static final String CATEGORY_ID_KEY = "CATEGORY_ID_KEY";
    public String categoryId = "";
    public BlogCategoryFragment() {
    }

    /**
     * The id goes through arguments, so it is restored when the system recreates the fragment.
     */
    public static Fragment newInstance(final String categoryId) {
        final Fragment fragment = new BlogCategoryFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_ID_KEY, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }

    @Override
    public Call<CoreListWidgetModel> fetchWidgets(final int offset, final int limit) {
        final BlogApi api = ComicsAPI.Companion.getInstance().create(BlogApi.class);
        // "0" selects the all-categories endpoint; any other id is sent as a path segment. A null
        // id would throw here.
        if (categoryId.equals("0"))
            return api.getAllWidgets(offset, limit);
        else
            return api.getCategoryWidgets(categoryId, offset, limit);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments are swallowed, but getString can still return null and overwrite the
        // empty default.
        try {
            categoryId = getArguments().getString(CATEGORY_ID_KEY);
        } catch (Exception ignored) {
        }
    }
}
