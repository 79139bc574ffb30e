package com.melnevex.ookbeecomics.android.MVVM.DI

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import app.repository2.ItemCollectionLocalSource

internal object ItemCollectionLocalSourceDefinition : Lambda<ItemCollectionLocalSource>(2),
    Function2<Scope, DefinitionParameters, ItemCollectionLocalSource> {
    override operator fun invoke(scope: Scope, parameters: DefinitionParameters): ItemCollectionLocalSource {
        // Takes no dependencies and ignores the parameters; a new instance is returned on every
        // call to this function.
        return ItemCollectionLocalSource()
    }
}
