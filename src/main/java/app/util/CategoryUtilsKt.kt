package app.util

import com.melnevex.ookbeecomics.android.MVVM.Database.Models.ContentItem

fun List<ContentItem.Category>?.joinCategoryNames(separate: String): String {
    if (this == null || this.isEmpty()) return ""

    var s = ""
    for (i in 0 until this.size) {
        // The separator goes only between names, so a single item produces just its name.
        s += if (i != 0) separate + this[i].displayName else this[i].displayName
    }

    return s
}
