package app.home.ranking

import android.content.Context
import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel

/**
 * Same as TopRankWidgetAdapter, but always passes true as its fourth argument.
 */
class WidgetPagerAdapter(
  context: Context?,
  list: ArrayList<WidgetModel>,
  displayMode: Int
) : TopRankWidgetAdapter(context, list, displayMode, true)
