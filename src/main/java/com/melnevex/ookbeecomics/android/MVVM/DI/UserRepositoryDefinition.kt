package com.melnevex.ookbeecomics.android.MVVM.DI

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import user.UserRemoteSource
import user.UserRepository

/**
 * Koin definition that wraps the scope's UserRemoteSource in a UserRepository; the definition
 * parameters are ignored.
 */
internal class UserRepositoryDefinition : (Scope, DefinitionParameters) -> UserRepository {
    companion object {
        val instance =
            UserRepositoryDefinition()
    }

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserRepository {
        // Fails resolution when UserRemoteSource has no binding, so that definition must be
        // registered too.
        val param0 = scope.get<UserRemoteSource>(UserRemoteSource::class, null, null)
        return UserRepository(param0)
    }
}

/**
 * app.repository3.UserRepository resolves remoteSource and localSource by their constructor types; both must be
 * registered in this scope.
 */
object UserRepositoryDefinition2 : Function2<Scope, DefinitionParameters, app.repository3.UserRepository> {
	override fun invoke(
		scope: Scope,
		parameters: DefinitionParameters,
	): app.repository3.UserRepository {
		return app.repository3.UserRepository(
			remoteSource = scope.get(),
			localSource = scope.get(),
		)
	}
}

/**
 * Builds data.store.UserRepository; its dependency is looked up by type when this is invoked.
 */
internal object UserRepositoryDefinition3 : Function2<Scope, DefinitionParameters, data.store.UserRepository>
{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): data.store.UserRepository
    {
        return data.store.UserRepository(scope.get())
    }
}

/**
 * Wraps only the remote user source; no local source is supplied to this repository.
 */
object UserRepositoryDefinition5 : Function2<Scope, DefinitionParameters, app.data.remote.UserRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): app.data.remote.UserRepository = app.data.remote.UserRepository(
        p1.get<app.data.remote.RemoteUserSource>()
    )
}
