package app.grid;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import java.util.ArrayList;

/**
 * Top-level pager: the hot rankings first, then all illustrations, with titles taken from the
 * given list.
 */
public class TitledFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<String> titles;

    public TitledFragmentPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the titles list, so it must hold exactly the two titles that
        // getItem supports.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing index or a null list gives an empty title instead of throwing.
        String title = "";
        try {
            title = titles.get(position);
        } catch (Exception e) {
        }
        return TextUtils.isEmpty(title) ? "" : title;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return IllustrationHotFragment.newInstance();
        else if (position == 1) return IllustrationAllFragment.newInstance();
        return null;
    }
}
