package app.home.ranking;

import androidx.fragment.app.Fragment;

import app.api3.TeltaNix;

import com.melnevex.ookbeecomics.android.base.service.ComicsAPI;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import retrofit2.Call;

/**
 * Ranking tab listing comics ranked by "hot".
 */
public class HotListFragment extends RankListFragment {

	public static Fragment newInstance() {
		return new HotListFragment();
	}

	@Override
	public Call<CoreListWidgetModel> fetchWidgets(int page, int size) {
		// "hot" selects this ranking on the server; page and size come from the paging base.
		return ComicsAPI.Companion.getInstance().createService(TeltaNix.class).getRankingWidget("hot", page, size);
	}
}
