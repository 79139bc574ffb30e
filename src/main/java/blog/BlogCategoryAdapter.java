package blog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.category2.CategoryPagerAdapter;
import com.melnevex.ookbeecomics.android.models.old.version.model.CategoryModel;

import java.util.ArrayList;

public class BlogCategoryAdapter extends CategoryPagerAdapter {

    public BlogCategoryAdapter(
            final FragmentManager fragmentManager,
            final ArrayList<CategoryModel> categoryModels) {
        super(fragmentManager, categoryModels);
    }

    /**
     * Each page gets its own fragment built from the category at that index, so the position must
     * be within the category list.
     */
    @Override
    public Fragment getItem(int position) {
        String categoryIdStr = getCategories().get(position).getId();
        return BlogCategoryFragment.newInstance(categoryIdStr);
    }
}
