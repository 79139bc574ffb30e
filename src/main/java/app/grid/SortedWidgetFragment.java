package app.grid;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melnevex.ookbeecomics.android.base.service.ComicsAPI;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import retrofit2.Call;
/**
 * Grid of illustrations ranked by views over the period named by sortBy.
 */
public class SortedWidgetFragment extends StaggeredGridFragment {
	public String sortBy;

	public static Fragment newInstance(String sortBy) {
		SortedWidgetFragment fragment = new SortedWidgetFragment();
		Bundle args = new Bundle();
        args.putString("SORT_BY_KEY", sortBy);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Call<CoreListWidgetModel> fetchWidgets(int skip, int take) {
		// sortBy is filled in onCreate, so fetching before that puts a null into the path.
		return ComicsAPI.Companion.getInstance().createService(IllustrationApi.class)
                .getSortedViewWidgets(sortBy, skip, take);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments are swallowed and leave sortBy null.
		try {
            sortBy = getArguments().getString("SORT_BY_KEY");
		} catch (Exception ignored) {
		}
	}

	@Override
	public boolean isPagingEnabled() {
		return true;
	}
}
