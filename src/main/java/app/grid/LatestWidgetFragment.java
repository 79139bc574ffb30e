package app.grid;

import androidx.fragment.app.Fragment;

import com.melnevex.ookbeecomics.android.base.service.ComicsAPI;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import retrofit2.Call;
/**
 * Grid of the newest illustrations, loaded page by page through skip and take.
 */
public class LatestWidgetFragment extends StaggeredGridFragment {

    public static Fragment newInstance() {
        return new LatestWidgetFragment();
    }

    @Override
    public Call<CoreListWidgetModel> fetchWidgets(int skip, int take) {
        // skip and take are sent as the start and length query parameters.
        return ComicsAPI.Companion.getInstance().createService(IllustrationApi.class)
                .getLatestWidgets(skip, take);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
