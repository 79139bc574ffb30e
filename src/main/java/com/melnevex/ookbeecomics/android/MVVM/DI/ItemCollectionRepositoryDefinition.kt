package com.melnevex.ookbeecomics.android.MVVM.DI

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import app.repository2.ItemCollectionLocalSource
import app.repository2.ItemCollectionRemoteSource
import app.repository2.ItemCollectionRepository

internal object ItemCollectionRepositoryDefinition : Lambda<ItemCollectionRepository>(2),
    Function2<Scope, DefinitionParameters, ItemCollectionRepository> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ItemCollectionRepository {
        // Remote source first, local source second, matching the constructor; both are resolved
        // separately from the scope on each call.
        return ItemCollectionRepository(
            scope.get(ItemCollectionRemoteSource::class, null, null),
            scope.get(ItemCollectionLocalSource::class, null, null))
    }
}
