package app.home.ranking

import com.melnevex.ookbeecomics.android.models.old.version.model.CoreListWidgetModel
import com.melnevex.ookbeecomics.android.modules.comics.comictop.BaseComicTopHitFragment
import com.melnevex.ookbeecomics.android.repository.comic.ComicRepository
import data.ComicRepository2

class ComicTopHitNewFragment : BaseComicTopHitFragment() {

  companion object Factory {
    fun create(): ComicTopHitNewFragment {
      return ComicTopHitNewFragment()
    }
  }

  override fun fetchComics(periodType: String, statusType: String): ComicRepository2<CoreListWidgetModel>? {
    // requireContext never returns null, so the false branch is never taken.
    when (requireContext() != null) {
      true -> {
        repository = ComicRepository(requireContext(), teltaNix)
        return if (statusType == "all") {
          // items.size is the offset, so each call fetches the next page of 10 after what is
          // already loaded.
          repository.getPeriodRankWidget(periodType, items.size, 10)
        } else {
          repository.getPeriodRankStatusWidget(periodType, statusType, items.size, 10)
        }
      }
      false -> return null
    }
  }

  /**
   * Must differ from the other top-hit fragments, which use 98 and 99.
   */
  override fun getListType(): Int = 100
}
