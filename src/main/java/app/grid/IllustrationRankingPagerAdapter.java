package app.grid;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnevex.ookbeecomics.android.models.old.version.model.CategoryModel;

import java.util.ArrayList;

import app.category2.CategoryPagerAdapter;

public class IllustrationRankingPagerAdapter extends CategoryPagerAdapter {
	public IllustrationRankingPagerAdapter(FragmentManager fm, ArrayList<CategoryModel> categories) {
		super(fm, categories);
	}

	@Override
	public Fragment getItem(int position) {
        // Any position outside 0 to 3 falls back to daily instead of failing.
        String sortBy = "daily";
		switch (position) {
			case 0:
                sortBy = "daily";
				break;
			case 1:
                sortBy = "weekly";
				break;
			case 2:
                sortBy = "monthly";
				break;
			case 3:
                sortBy = "all";
				break;
		}
		// The sort key goes straight into the URL path of the views endpoint.
		return SortedWidgetFragment.newInstance(sortBy);
	}

}
