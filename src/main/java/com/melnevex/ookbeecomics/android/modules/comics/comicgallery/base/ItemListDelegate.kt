package com.melnevex.ookbeecomics.android.modules.comics.comicgallery.base

import com.melnevex.ookbeecomics.android.models.old.version.model.WidgetModel
import kotlin.properties.ObservableProperty

/**
 * Observable delegate for itemList. It overrides no change callback, so a new assignment is only
 * stored.
 */
class ItemListDelegate(
    initialValue: MutableList<WidgetModel>,
    val fragment: BaseGalleryListFragment
) : ObservableProperty<MutableList<WidgetModel>>(initialValue)
