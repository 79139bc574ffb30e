package app.grid;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.models.old.version.model.CategoryModel;
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil;

import app.category2.CategoryBaseFragment;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Tabs for illustration rankings.
 */
public class IllustrationHotFragment extends CategoryBaseFragment {


	/**
	 * Builds a fresh instance with no arguments; the tabs come from the ranking string array.
	 */
	public static Fragment newInstance() {
		return new IllustrationHotFragment();
	}

	public IllustrationHotFragment() {
	}

	@Override
	public String[] getTabNames() {
		// The array order must match IllustrationRankingPagerAdapter: daily, weekly, monthly, all.
		return getContext().getResources().getStringArray(R.array.illustration_hot_string_array);
	}

	@Override
	public PagerAdapter createAdapter(ArrayList<CategoryModel> categories) {
        return new IllustrationRankingPagerAdapter(getChildFragmentManager(), categories);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logged under a screen name of its own, separate from the all-illustrations screen.
		AnalyticsUtil.Companion.getInstanceLazy().trackScreen(getActivity(), "illustrations-ranking");
	}
}
