package com.melnevex.ookbeecomics.android.modules.comics.ComicCollections.CollectionItems

import com.melnevex.ookbeecomics.android.models.ComicCollections.CollectionItemsModel

import kotlin.properties.ObservableProperty

/**
 * Holds the fragment, but the shown code adds no change handling beyond ObservableProperty's
 * defaults.
 */
class CollectionItemsObservable(
    items: MutableList<CollectionItemsModel.Data.Item>,
    private val fragment: CollectionItemsFragment
) : ObservableProperty<MutableList<CollectionItemsModel.Data.Item>>(items)
