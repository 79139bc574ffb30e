package com.melnevex.ookbeecomics.android.reader

import com.melnevex.ookbeecomics.android.models.old.version.model.ChapterModel
import kotlin.properties.ObservableProperty

/**
 * Holds a nullable chapter list; null stays allowed as a value.
 */
class ChapterListTypeToken(value: ArrayList<ChapterModel>?) :
    ObservableProperty<ArrayList<ChapterModel>?>(value)
