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
 * Tabs for all illustrations (latest and most commented).
 */
public class IllustrationAllFragment extends CategoryBaseFragment {

    /**
     * Builds a fresh instance with no arguments; the tab setup comes from getTabNames and
     * createAdapter.
     */
    public static Fragment newInstance() {
        return new IllustrationAllFragment();
    }

    public IllustrationAllFragment() {
    }

    @Override
    public String[] getTabNames() {
        // The order of this array must match the positions in IllustrationAllPagerAdapter: latest
        // first, then most commented.
        return getContext().getResources().getStringArray(R.array.illustration_all_string_array);
    }

    @Override
    public PagerAdapter createAdapter(ArrayList<CategoryModel> categories) {
        return new IllustrationAllPagerAdapter(getChildFragmentManager(), categories);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked once per fragment creation, not on every tab switch.
        AnalyticsUtil.Companion.getInstanceLazy().trackScreen(getActivity(), "illustrations-all");
    }

}
