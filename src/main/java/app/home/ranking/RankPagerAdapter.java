package app.home.ranking;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager for the ranking tabs; each title in titles is one tab.
 */
public class RankPagerAdapter extends FragmentPagerAdapter {

    public ArrayList<String> titles;

    public RankPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The tab count follows titles, but getItem builds only positions 0 to 3, so a fifth title
        // gets no fragment.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        String title = "";
        try {
            // An out-of-range index is swallowed and the title falls back to "".
            title = titles.get(pos);
        } catch (Exception e) {
        }
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    public Fragment getItem(int position) {
        // Tab order is fixed: hot, rating, popular, coins; titles must be listed in that order.
        if (position == 0) {
            return HotListFragment.newInstance();
        } else if (position == 1) {
            return RatingListFragment.newInstance();
        } else if (position == 2) {
            return PopularListFragment.newInstance();
        } else if (position == 3) {
            return CoinsListFragment.newInstance();
        }
        return null;
    }

}
