package app.home.ranking

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.modules.comics.comictop.BaseComicTopHitFragment
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import io.reactivex.Observable

class ComicTopHitPopularFragment : BaseComicTopHitFragment() {

  companion object Factory {
    fun create(): ComicTopHitPopularFragment {
      return ComicTopHitPopularFragment()
    }
  }

  override fun loadWidgets(periodType: String, statusType: String): Observable<CoreListWidgetModel>? {
    // requireContext never returns null, so the false branch is never taken.
    when (requireContext() != null) {
      true -> {
        comicRepository = ComicRepository(requireContext(), service)
        return if (statusType == "all") {
          // models.size is the offset, so each call fetches the next page of 10 after what is
          // already loaded.
          comicRepository.getPeriodWidget(periodType, models.size, 10)
        } else {
          comicRepository.getPeriodStatusWidget(periodType, statusType, models.size, 10)
        }
      }
      false -> return null
    }
  }

  /**
   * Must differ from the other top-hit fragments, which use 99 and 100.
   */
  override fun displayMode(): Int = 98
}
