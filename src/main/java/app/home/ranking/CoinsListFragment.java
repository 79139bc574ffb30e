package app.home.ranking;

import androidx.fragment.app.Fragment;

import app.api3.TeltaNix;

import com.melnevex.ookbeecomics.android.base.service.ComicsAPI;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import retrofit2.Call;

/**
 * Ranking tab listing comics ranked by "coins".
 */
public class CoinsListFragment extends RankListFragment {
    public static Fragment newInstance() {
        return new CoinsListFragment();
    }

    @Override
    public Call<CoreListWidgetModel> fetchWidgets(int page, int size) {
        // The ranking key is sent to the API with the page number and size supplied by the paging
        // base.
        return ComicsAPI.Companion.getInstance().createService(TeltaNix.class).getRankingWidget("coins", page, size);
    }
}
