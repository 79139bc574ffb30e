package app.grid;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnevex.ookbeecomics.android.models.old.version.model.CategoryModel;

import java.util.ArrayList;

import app.category2.CategoryPagerAdapter;

/**
 * Maps the tabs of IllustrationAllFragment to their grids by position.
 */
public class IllustrationAllPagerAdapter extends CategoryPagerAdapter {
    public IllustrationAllPagerAdapter(FragmentManager fm, ArrayList<CategoryModel> categories) {
        super(fm, categories);
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 have pages, and any other position returns null, so the tab count
        // must stay at two.
        if (position == 0) return LatestWidgetFragment.newInstance();
        else if (position == 1) return CommentWidgetFragment.newInstance();
        return null;
    }
}
