package app.home.ranking;

import androidx.fragment.app.Fragment;

import app.api3.TeltaNix;

import com.melnevex.ookbeecomics.android.base.service.ComicsAPI;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import retrofit2.Call;

/**
 * Ranking tab listing comics ranked by "popular".
 */
public class PopularListFragment extends RankListFragment {

    /**
     * Public no-argument constructor, which the fragment system needs to re-create the tab.
     */
    public PopularListFragment() {
    }

    public static Fragment newInstance() {
        return new PopularListFragment();
    }

    @Override
    public Call<CoreListWidgetModel> fetchWidgets(int page, int size) {
        // "popular" selects this ranking on the server; page and size come from the paging base.
        return ComicsAPI.Companion.getInstance().createService(TeltaNix.class).getRankingWidget("popular", page, size);
    }
}
