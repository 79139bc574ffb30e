/*
 * Extension on KoinModule that builds one Koin module. Definition objects are registered as
 * singletons for the session, time, user content, comment, activity, contest, illustration and
 * filtered or weekly comic types, and as view models for the screens that use them. The last three
 * entries are inline lambdas whose get() calls infer their types from each constructor, chaining
 * remote source, repository and view model.
 */
package com.melnevex.ookbeecomics.android.MVVM.DI

import com.melnevex.ookbeecomics.android.MVVM.Repositories.ComicCollection.ComicCollectionRepo
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicCollectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import remote.ComicCollectionRemoteSource

/**
 * The smaller of the app's two modules; KoinModule.getModules() adds it to the graph.
 */
fun KoinModule.getModule(): Module {
	return module {
		// Koin resolves dependencies lazily at first get, so declaration order here does not
		// matter, only that every requested type is registered.
		single(definition = UserSessionDefinition)
		single(definition = TimeUtilDefinition)
		// viewModel entries create a fresh instance per owner and tie it to that owner's
		// lifecycle, unlike the single entries which live for the whole container.
		viewModel(definition = ReceiveViewModelDefinition)
		single(definition = UserContentRemoteSourceDefinition)
		single(definition = UserContentRepositoryDefinition)
		single(definition = CommentSourceDefinition)
		single(definition = CommentInteractorDefinition)
		viewModel(definition = CommentViewModel2Definition)
		single(definition = ActivityRemoteSourceDefinition)
		single(definition = ActivityRepositoryDefinition)
		viewModel(definition = FortuneWheelViewModelDefinition)
		single(definition = ContestApiClientDefinition)
		single(definition = ContestRepositoryDefinition)
		viewModel(definition = UploadContestViewModelDefinition)
		single(definition = IllustrationRemoteSourceDefinition)
		single(definition = IllustrationRepositoryDefinition)
		viewModel(definition = IllustrationItemViewModelDefinition)
		single(definition = FilteredComicSourceDefinition)
		single(definition = FilteredComicSourceFactoryDefinition)
		single(definition = WeeklyComicSourceDefinition)
		// The collection screen of MVVM/View/ComicCollection gets its view model by viewModel().
		single { ComicCollectionRemoteSource() }
		single { ComicCollectionRepo(get()) }
		// Each owner gets its own view model, which looks up one dependency of its constructor
		// parameter's type from the container.
		viewModel { ComicCollectionViewModel(get()) }
	}
}
