package com.melnevex.ookbeecomics.android.MVVM.DI

import api.ActivityApi

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import app.repository2.ItemCollectionRemoteSource

internal object ItemCollectionRemoteSourceDefinition : Lambda<ItemCollectionRemoteSource>(2),
    Function2<Scope, DefinitionParameters, ItemCollectionRemoteSource> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ItemCollectionRemoteSource {
        // Uses the ActivityApi object returned by the ActivityApi definition, so all remote
        // sources share that single object.
        return ItemCollectionRemoteSource(
            scope.get(ActivityApi::class, null, null)
        )
    }
}
