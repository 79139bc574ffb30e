package blog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.melnevex.ookbeecomics.android.R;
import com.melnevex.ookbeecomics.android.modules.blogs.BlogTabsAdapter;
import com.melnevex.ookbeecomics.android.utils.analytics.AnalyticsUtil;

import java.util.ArrayList;
import java.util.Arrays;

import ui.collections.CollectionsFragment;

public class BlogTabsFragment extends CollectionsFragment {

    public static Fragment newInstance() {
        return new BlogTabsFragment();
    }

    @Override
    public PagerAdapter createAdapter() {
        // The tab order here decides which titles the adapter gets at each position.
        String[] tabs = new String[]{getString(R.string.blog_recommended), getString(R.string.blog_category)};
        BlogTabsAdapter adapter = new BlogTabsAdapter(
                getChildFragmentManager(), new ArrayList<>(Arrays.asList(tabs)));
        return adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen name tracked is "blogs-category", even though this fragment hosts both tabs.
        AnalyticsUtil.Companion.getInstanceLazy().trackScreen(getActivity(), "blogs-category");
    }
}
