package app.grid;

import androidx.fragment.app.Fragment;

import com.melnevex.ookbeecomics.android.base.service.ComicsAPI;
import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel;

import retrofit2.Call;
/**
 * Grid of illustrations ordered by comments, loaded page by page through skip and take.
 */
public class CommentWidgetFragment extends StaggeredGridFragment {
    public static Fragment newInstance() {
        return new CommentWidgetFragment();
    }

    @Override
    public Call<CoreListWidgetModel> fetchWidgets(int skip, int take) {
        // Calls the comments/all endpoint, so the results are not limited to any period.
        return ComicsAPI.Companion.getInstance().createService(IllustrationApi.class)
                .getCommentWidgets(skip, take);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
