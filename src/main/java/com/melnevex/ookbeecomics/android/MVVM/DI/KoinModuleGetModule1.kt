package com.melnevex.ookbeecomics.android.MVVM.DI

import activity.ActivityLocalSource
import app.user.UserApiSource
import app.user.UserRemoteRepository
import api.ActivityApi
import api.AnalyticApi
import api.CoinApi
import api.ComicApi
import datasource.ExploreDataSource
import api.LocalDatabase
import api.MongoRestApi
import api.UserApi
import app.remote.RemoteGateway
import app.remote.RestSource
import storage.UserDataSource
import storage.LocalStorage
import purchase.BillingUseCase
import purchase.PurchaseRepository
import bookshelf.OnlineBookshelfViewModel
import app.data.remote.RemoteUserSource
import app.challenge.ChallengeApiClient
import app.challenge.ChallengeRepository
import app.chapter2.ChapterLocalSource
import app.chapter2.ChapterRemoteSource
import app.chapter2.ChapterRepository
import app.repository.remote.CoinUserRemoteSource
import app.repository.remote.CoinUserRepository
import comic.data.ComicRemoteSource
import comic.data.DownloadLocalSource
import comic.data.DownloadRepository
import user2.ComicDetailRemoteSource
import user2.ComicDetailRepo
import comic.list.FilteredComicSource
import comic.list.FilteredComicSourceFactory
import comic.list.WeeklyComicSource
import comic.list.WeeklyComicSourceFactory
import app.comic.paging.ComicGroupPageSource
import app.comic.paging.ComicGroupPageSourceFactory
import app.comic.paging.ComicPageSource
import app.comic.paging.ComicPageSourceFactory
import app.comic.paging.ComicTypePageSource
import app.comic.paging.ComicTypePageSourceFactory
import app.comic.paging.DonorPageSource
import app.comic.paging.DonorPageSourceFactory
import app.comic.paging.UserComicPageSource
import app.comic.paging.UserComicPageSourceFactory
import app.remote.user.UserApiClient
import app.comics.ComicListViewModel
import app.comment.CommentRemoteSource
import app.comment.CommentRepository
import datasource.CommentInteractor
import datasource.CommentSource
import app.contest2.ContestApiClient
import app.contest2.ContestRepository
import app.contest.paging.ContestDataSource
import app.contest.paging.ContestDataSourceFactory
import app.data.coupon.CouponRemoteSource
import app.data.coupon.CouponRepository
import app.repository4.ComicSummaryRepository
import app.repository4.DonationRemoteSource
import app.repository4.DonationRepository
import app.repository4.GiftRemoteSource
import app.repository4.GiftLocalSource
import app.repository4.GiftRepository
import app.repository4.WriterRemoteSource
import app.repository.ExploreRepository
import datasource.FaqLocalSource
import datasource.FaqRemoteSource
import app.viewmodel.ExploreFeedSource
import app.filter.ComicFilterViewModel
import app.filter.WithdrawSummaryViewModel
import frame.LocalFrameSource
import frame.FrameRemoteSource
import frame.FrameRepository
import user3.ProfileRepository
import paging.UserComicDataSource
import paging.UserComicDataSourceFactory
import app.ui.history.HistoryListViewModel
import app.ui.history.HistoryViewModel
import app.illustration.remote.IllustrationRemoteSource
import app.illustration.remote.IllustrationRepository
import app.data.inbox.InboxRemoteSource
import app.data.inbox.InboxRepository
import app.repository2.ItemCollectionLocalSource
import app.repository2.ItemCollectionRemoteSource
import app.repository2.ItemCollectionRepository
import app.luckydraw.LuckyDrawRemoteSource
import app.luckydraw.LuckyDrawRepository
import belrevio.LuckyDrawDataSource
import belrevio.LuckyDrawDataSourceFactory
import app.data.mongo.MongoRemoteSource
import app.data.mongo.MongoRepository
import offline.ApiRemoteSource
import offline.LocalDownloadSource
import app.purchase.ActivityBoardViewModel
import app.purchase.CouponDetailViewModel
import app.purchase.PurchaseViewModel
import app.purchase.ReceiveViewModel
import app.repository3.LocalTopicSource
import search.RemoteSearchSource
import search.SearchRepository
import app.misc.UserSession
import app.content.UserContentRemoteSource
import app.content.UserContentRepository
import pgc.CommentViewModel2
import repository.UserDataLocalSource
import repository.UserDataRemoteSource
import repository.UserDataRepository
import data.store.LocalUserStore
import app.paging.YoutubeDataSourceFactory
import com.melnevex.ookbeecomics.android.MVVM.Paging.Download.DownloadChaptersDataSource
import com.melnevex.ookbeecomics.android.MVVM.Paging.Youtube.YoutubeDataSource
import com.melnevex.ookbeecomics.android.MVVM.Repositories.FAQ.FaqRepo
import com.melnevex.ookbeecomics.android.MVVM.Repositories.Tutorials.TutorialRepo
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AccountProfileViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AnnouncementsViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.AuthenticationViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BadgeCountViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BalanceViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Bookshelf.OfflineBookshelfViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.BookshelfViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ChallengeViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CodeRedeemViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.CoinShopViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.PlayBillingViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.ReclaimViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicCategoryViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicDetail.ComicDetailViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ComicPass.ComicPassViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CommentViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.CropImageViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationInfoViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationRegisterViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationSendingGiftViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationWithdrawRedeemDetailViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Donation.DonationWithdrawRedeemHistoryViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Download.DownloaderViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FaqViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FortuneWheelViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.FrameViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Home.ExploreViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.Illustrations.IllustrationItemViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ItemCollectionViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.LuckyDrawViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ProfileViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ReaderViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.ReportAdminViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.SplashScreenViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.StorageViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TopRankComicsViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.TutorialViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.UploadContestViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.UserHistoryViewModel
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.YoutubeViewModel
import com.melnevex.ookbeecomics.android.utils.TimeUtil
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

// Declares the app's singletons and view models in the given Koin module.
internal object KoinModuleGetModule1 : Function1<Module, Unit> {
    /**
     * Registers every definition into the given module. Each block builds a BeanDefinition,
     * attaches its creation function and kind, and declares it. All of them are added at once when
     * the module is loaded. Koin builds instances lazily on first lookup, so the order of blocks
     * does not decide the order of construction. A dependency can be declared after the type that
     * needs it.
     */
    override fun invoke(module: Module) {
        run {
            // The creation function is a stateless singleton object. Koin calls it with the
            // requesting scope and any parameters passed at lookup, and uses whatever it returns
            // as the instance.
            val definition: Function2<Scope, DefinitionParameters, UserSession> = UserSessionDefinition
            // Single kind means one instance per Koin container. It is built on first request and
            // the same object is returned on every later lookup, so any state it holds is shared
            // by all callers.
            val kind: Kind = Kind.Single
            // Options(false, false) sets isCreatedAtStart to false and override to false. The
            // instance is built on first lookup, not at startup. A second definition of
            // UserSession in the loaded modules is refused rather than silently replacing this
            // one.
            val options: Options = Options(false, false)
            // Qualifier and scope are both null, so this definition is found by its class alone,
            // in the root scope. Two definitions of the same class without a qualifier would
            // collide.
            val factory: BeanDefinition<UserSession> = BeanDefinition(
                null,
                null,
                UserSession::class
            )
            // The definition and kind must be set before declareDefinition. The declared object is
            // the one Koin later reads when it resolves the type.
            factory.definition = definition
            factory.kind = kind
            // The declaration takes the options given here. The class key and null qualifier
            // decide whether this clashes with another declaration.
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, MongoRestApi> =
                MongoRestApiFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<MongoRestApi> = BeanDefinition(
                null,
                null,
                MongoRestApi::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // Every block that uses Kind.Single follows the same rules: lazy creation, one shared
        // instance and no qualifier. Only the repeated illustration blocks allow override. Changing a block to Kind.Factory gives each
        // lookup a fresh object and ends sharing with earlier callers.
        run {
            val definition: Function2<Scope, DefinitionParameters, UserApi> =
                UserApiProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserApi> = BeanDefinition(
                null,
                null,
                UserApi::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CoinApi> =
                CoinApiProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CoinApi> = BeanDefinition(
                null,
                null,
                CoinApi::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ActivityApi> =
                ActivityApiDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ActivityApi> = BeanDefinition(
                null,
                null,
                ActivityApi::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // LocalDatabase is kept as a single instance, so every local source that asks for it gets
        // the same object.
        run {
            val definition: Function2<Scope, DefinitionParameters, LocalDatabase> =
                LocalDatabaseDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LocalDatabase> = BeanDefinition(
                null,
                null,
                LocalDatabase::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicApi> =
                ComicApiDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicApi> = BeanDefinition(
                null,
                null,
                ComicApi::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, AnalyticApi> =
                AnalyticApiDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<AnalyticApi> = BeanDefinition(
                null,
                null,
                AnalyticApi::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ExploreDataSource> =
                ExploreDataSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ExploreDataSource> = BeanDefinition(
                null,
                null,
                ExploreDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, TimeUtil> =
                TimeUtilDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<TimeUtil> = BeanDefinition(
                null,
                null,
                TimeUtil::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // View models are declared as Factory. Koin produces a new instance each time the
        // definition is invoked. The Android view-model store, not Koin, then keeps that instance
        // for the life of its owner.
        run {
            val definition: Function2<Scope, DefinitionParameters, ReceiveViewModel> =
                ReceiveViewModelDefinition
            val kind: Kind = Kind.Factory
            // Only override is named here. isCreatedAtStart keeps its default, so a factory is
            // never built eagerly.
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ReceiveViewModel> = BeanDefinition(
                null,
                null,
                ReceiveViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            // The definition is declared first and flagged as a view model on the next line.
            // setIsViewModel changes the same BeanDefinition object that the module now holds, so
            // the flag still applies after declaration.
            module.declareDefinition(factory, options)
            // This marks the definition so the androidx viewModel lookup accepts it and hands
            // creation to a ViewModelProvider. Without the flag, a view-model lookup for this
            // class would not be served by this definition.
            factory.setIsViewModel()
        }
        // Single remote sources, repositories and their view models are grouped by feature here:
        // sources first, then the repository, then the view model that uses them. The grouping is
        // only for reading. Lazy resolution means the order is not needed for correctness.
        run {
            val definition: Function2<Scope, DefinitionParameters, user.UserRemoteSource> =
                UserRemoteSourceDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<user.UserRemoteSource> = BeanDefinition(
                null,
                null,
                user.UserRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, user.UserRepository> =
                UserRepositoryDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<user.UserRepository> = BeanDefinition(
                null,
                null,
                user.UserRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ProfileViewModel> =
                ProfileViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ProfileViewModel> = BeanDefinition(
                null,
                null,
                ProfileViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CoinUserRemoteSource> =
                CoinUserRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CoinUserRemoteSource> = BeanDefinition(
                null,
                null,
                CoinUserRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CoinUserRepository> =
                CoinUserRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CoinUserRepository> = BeanDefinition(
                null,
                null,
                CoinUserRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // BalanceViewModel follows the coin user source and repository declared just above, but is
        // resolved independently of their position.
        run {
            val definition: Function2<Scope, DefinitionParameters, BalanceViewModel> =
                BalanceViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<BalanceViewModel> = BeanDefinition(
                null,
                null,
                BalanceViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.comic.data.LocalDataSource> =
                LocalDataSourceFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.comic.data.LocalDataSource> = BeanDefinition(
                null,
                null,
                app.comic.data.LocalDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.comic.data.RemoteDataSource> =
                RemoteDataSourceFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.comic.data.RemoteDataSource> = BeanDefinition(
                null,
                null,
                app.comic.data.RemoteDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.comic.data.ComicRepository2> =
                ComicRepository2Factory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.comic.data.ComicRepository2> = BeanDefinition(
                null,
                null,
                app.comic.data.ComicRepository2::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, TopRankComicsViewModel> =
                TopRankComicsViewModelFactory.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<TopRankComicsViewModel> = BeanDefinition(
                null,
                null,
                TopRankComicsViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, coupon.CouponRemoteSource> =
                CouponDetailRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<coupon.CouponRemoteSource> = BeanDefinition(
                null,
                null,
                coupon.CouponRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, coupon.CouponRepository> =
                CouponRepositoryProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<coupon.CouponRepository> = BeanDefinition(
                null,
                null,
                coupon.CouponRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // The paging source and its factory below are both Single. Every lookup of
        // CouponDataSource or CouponDataSourceFactory gets the same object for the life of the
        // container.
        run {
            val definition: Function2<Scope, DefinitionParameters, app.data.coupon.CouponDataSource> =
                CouponDataSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.data.coupon.CouponDataSource> = BeanDefinition(
                null,
                null,
                app.data.coupon.CouponDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.data.coupon.CouponDataSourceFactory> =
                CouponDataSourceFactoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.data.coupon.CouponDataSourceFactory> = BeanDefinition(
                null,
                null,
                app.data.coupon.CouponDataSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CouponDetailViewModel> =
                CouponDetailViewModelProvider.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<CouponDetailViewModel> = BeanDefinition(
                null,
                null,
                CouponDetailViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationRemoteSource> =
                DonationRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DonationRemoteSource> = BeanDefinition(
                null,
                null,
                DonationRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationRepository> =
                DonationRepositoryProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DonationRepository> = BeanDefinition(
                null,
                null,
                DonationRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserDataSource> =
                UserDataSourceFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserDataSource> = BeanDefinition(
                null,
                null,
                UserDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, LocalStorage> =
                LocalStorageFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LocalStorage> = BeanDefinition(
                null,
                null,
                LocalStorage::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationRegisterViewModel> =
                DonationRegisterViewModelProvider.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<DonationRegisterViewModel> = BeanDefinition(
                null,
                null,
                DonationRegisterViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, GiftRemoteSource> =
                GiftRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<GiftRemoteSource> = BeanDefinition(
                null,
                null,
                GiftRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, GiftLocalSource> =
                GiftLocalSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<GiftLocalSource> = BeanDefinition(
                null,
                null,
                GiftLocalSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, GiftRepository> =
                GiftRepositoryProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<GiftRepository> = BeanDefinition(
                null,
                null,
                GiftRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationSendingGiftViewModel> =
                DonationSendingGiftViewModelProvider.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<DonationSendingGiftViewModel> = BeanDefinition(
                null,
                null,
                DonationSendingGiftViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.repository4.UserRemoteSource> =
                DonationInfoRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.repository4.UserRemoteSource> = BeanDefinition(
                null,
                null,
                app.repository4.UserRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicSummaryRepository> =
                ComicSummaryRepositoryProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicSummaryRepository> = BeanDefinition(
                null,
                null,
                ComicSummaryRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // The paging sources in this run (type, group, donor, user comic and plain comic pages)
        // are each paired with a factory. Both halves of every pair are Single, so one factory
        // instance is shared by everything that requests it.
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicTypePageSource> =
                ComicTypePageSourceProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicTypePageSource> = BeanDefinition(
                null,
                null,
                ComicTypePageSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicTypePageSourceFactory> =
                ComicTypePageSourceFactoryProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicTypePageSourceFactory> = BeanDefinition(
                null,
                null,
                ComicTypePageSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicGroupPageSource> =
                ComicGroupPageSourceProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicGroupPageSource> = BeanDefinition(
                null,
                null,
                ComicGroupPageSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicGroupPageSourceFactory> =
                ComicGroupPageSourceFactoryProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicGroupPageSourceFactory> = BeanDefinition(
                null,
                null,
                ComicGroupPageSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonorPageSource> =
                DonorPageSourceProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DonorPageSource> = BeanDefinition(
                null,
                null,
                DonorPageSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonorPageSourceFactory> =
                DonorPageSourceFactoryProvider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DonorPageSourceFactory> = BeanDefinition(
                null,
                null,
                DonorPageSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationInfoViewModel> =
                DonationInfoViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<DonationInfoViewModel> = BeanDefinition(
                null,
                null,
                DonationInfoViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, WriterRemoteSource> =
                CoinRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<WriterRemoteSource> = BeanDefinition(
                null,
                null,
                WriterRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.repository4.ComicRepository2> =
                ComicRepository2Provider.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.repository4.ComicRepository2> = BeanDefinition(
                null,
                null,
                app.repository4.ComicRepository2::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserComicPageSource> =
                UserComicPageSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserComicPageSource> = BeanDefinition(
                null,
                null,
                UserComicPageSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserComicPageSourceFactory> =
                UserComicPageSourceFactoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserComicPageSourceFactory> = BeanDefinition(
                null,
                null,
                UserComicPageSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, WithdrawSummaryViewModel> =
                WithdrawSummaryViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<WithdrawSummaryViewModel> = BeanDefinition(
                null,
                null,
                WithdrawSummaryViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicPageSource> =
                ComicPageSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicPageSource> = BeanDefinition(
                null,
                null,
                ComicPageSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicPageSourceFactory> =
                ComicPageSourceFactoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicPageSourceFactory> = BeanDefinition(
                null,
                null,
                ComicPageSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicFilterViewModel> =
                ComicFilterViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ComicFilterViewModel> = BeanDefinition(
                null,
                null,
                ComicFilterViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationWithdrawRedeemDetailViewModel> =
                DonationWithdrawRedeemDetailViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<DonationWithdrawRedeemDetailViewModel> = BeanDefinition(
                null,
                null,
                DonationWithdrawRedeemDetailViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationWithdrawRedeemHistoryViewModel> =
                DonationWithdrawRedeemHistoryViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<DonationWithdrawRedeemHistoryViewModel> = BeanDefinition(
                null,
                null,
                DonationWithdrawRedeemHistoryViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CommentRemoteSource> =
                CommentRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CommentRemoteSource> = BeanDefinition(
                null,
                null,
                CommentRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CommentRepository> =
                CommentRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CommentRepository> = BeanDefinition(
                null,
                null,
                CommentRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CommentViewModel> =
                CommentViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<CommentViewModel> = BeanDefinition(
                null,
                null,
                CommentViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ItemCollectionRemoteSource> =
                ItemCollectionRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ItemCollectionRemoteSource> = BeanDefinition(
                null,
                null,
                ItemCollectionRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ItemCollectionLocalSource> =
                ItemCollectionLocalSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ItemCollectionLocalSource> = BeanDefinition(
                null,
                null,
                ItemCollectionLocalSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ItemCollectionRepository> =
                ItemCollectionRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ItemCollectionRepository> = BeanDefinition(
                null,
                null,
                ItemCollectionRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // ContestDataSource and ContestDataSourceFactory are single instances, like the other
        // paging pairs in this module.
        run {
            val definition: Function2<Scope, DefinitionParameters, ContestDataSource> =
                ContestDataSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ContestDataSource> = BeanDefinition(
                null,
                null,
                ContestDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ContestDataSourceFactory> =
                ContestDataSourceFactoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ContestDataSourceFactory> = BeanDefinition(
                null,
                null,
                ContestDataSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ItemCollectionViewModel> =
                ItemCollectionViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ItemCollectionViewModel> = BeanDefinition(
                null,
                null,
                ItemCollectionViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserDataLocalSource> =
                UserDataLocalSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserDataLocalSource> = BeanDefinition(
                null,
                null,
                UserDataLocalSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserDataRemoteSource> =
                UserDataRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserDataRemoteSource> = BeanDefinition(
                null,
                null,
                UserDataRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserDataRepository> =
                UserDataRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserDataRepository> = BeanDefinition(
                null,
                null,
                UserDataRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, SplashScreenViewModel> =
                SplashScreenViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<SplashScreenViewModel> = BeanDefinition(
                null,
                null,
                SplashScreenViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FrameRemoteSource> =
                FrameRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FrameRemoteSource> = BeanDefinition(
                null,
                null,
                FrameRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, LocalFrameSource> =
                FrameLocalSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LocalFrameSource> = BeanDefinition(
                null,
                null,
                LocalFrameSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FrameRepository> =
                FrameRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FrameRepository> = BeanDefinition(
                null,
                null,
                FrameRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FrameViewModel> =
                FrameViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<FrameViewModel> = BeanDefinition(
                null,
                null,
                FrameViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicRemoteSource> =
                ComicRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicRemoteSource> = BeanDefinition(
                null,
                null,
                ComicRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, comic.data.ComicRepository2> =
                ComicRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<comic.data.ComicRepository2> = BeanDefinition(
                null,
                null,
                comic.data.ComicRepository2::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, BookshelfViewModel> =
                BookshelfViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<BookshelfViewModel> = BeanDefinition(
                null,
                null,
                BookshelfViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ChallengeApiClient> =
                ChallengeApiClientDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ChallengeApiClient> = BeanDefinition(
                null,
                null,
                ChallengeApiClient::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ChallengeRepository> =
                ChallengeRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ChallengeRepository> = BeanDefinition(
                null,
                null,
                ChallengeRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ChallengeViewModel> =
                ChallengeViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ChallengeViewModel> = BeanDefinition(
                null,
                null,
                ChallengeViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, LuckyDrawRemoteSource> =
                LuckyDrawRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LuckyDrawRemoteSource> = BeanDefinition(
                null,
                null,
                LuckyDrawRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, LuckyDrawRepository> =
                LuckyDrawRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LuckyDrawRepository> = BeanDefinition(
                null,
                null,
                LuckyDrawRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // The lucky draw paging source and factory are shared singletons. LuckyDrawViewModel is
        // the only per-request piece of this feature.
        run {
            val definition: Function2<Scope, DefinitionParameters, LuckyDrawDataSource> =
                LuckyDrawDataSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LuckyDrawDataSource> = BeanDefinition(
                null,
                null,
                LuckyDrawDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, LuckyDrawDataSourceFactory> =
                LuckyDrawRepositoryWithDataSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LuckyDrawDataSourceFactory> = BeanDefinition(
                null,
                null,
                LuckyDrawDataSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, LuckyDrawViewModel> =
                LuckyDrawViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<LuckyDrawViewModel> = BeanDefinition(
                null,
                null,
                LuckyDrawViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ActivityLocalSource> =
                ActivityLocalSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ActivityLocalSource> = BeanDefinition(
                null,
                null,
                ActivityLocalSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, activity.ActivityRemoteSource> =
                ActivityRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<activity.ActivityRemoteSource> = BeanDefinition(
                null,
                null,
                activity.ActivityRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, activity.ActivityRepository> =
                ActivityRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<activity.ActivityRepository> = BeanDefinition(
                null,
                null,
                activity.ActivityRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ActivityBoardViewModel> =
                ActivityBoardViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ActivityBoardViewModel> = BeanDefinition(
                null,
                null,
                ActivityBoardViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        // PurchaseRepository and BillingUseCase are singletons. Each coin-shop, billing and
        // reclaim view model that asks for them receives the same shared instance.
        run {
            val definition: Function2<Scope, DefinitionParameters, PurchaseRepository> =
                PurchaseRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<PurchaseRepository> = BeanDefinition(
                null,
                null,
                PurchaseRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, BillingUseCase> =
                BillingUseCaseDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<BillingUseCase> = BeanDefinition(
                null,
                null,
                BillingUseCase::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CoinShopViewModel> =
                CoinShopViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<CoinShopViewModel> = BeanDefinition(
                null,
                null,
                CoinShopViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, PlayBillingViewModel> =
                PlayBillingViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<PlayBillingViewModel> = BeanDefinition(
                null,
                null,
                PlayBillingViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ReclaimViewModel> =
                ReclaimViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ReclaimViewModel> = BeanDefinition(
                null,
                null,
                ReclaimViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, RemoteUserSource> =
                RemoteUserSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<RemoteUserSource> = BeanDefinition(
                null,
                null,
                RemoteUserSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.data.remote.UserRepository> =
                UserRepositoryDefinition5
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.data.remote.UserRepository> = BeanDefinition(
                null,
                null,
                app.data.remote.UserRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicCategoryViewModel> =
                ComicCategoryViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ComicCategoryViewModel> = BeanDefinition(
                null,
                null,
                ComicCategoryViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.repository.RemoteDataSource> =
                RemoteDataSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.repository.RemoteDataSource> = BeanDefinition(
                null,
                null,
                app.repository.RemoteDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.repository.LocalDataSource> =
                LocalDataSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.repository.LocalDataSource> = BeanDefinition(
                null,
                null,
                app.repository.LocalDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ExploreRepository> =
                ExploreRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ExploreRepository> = BeanDefinition(
                null,
                null,
                ExploreRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ExploreViewModel> =
                ExploreViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ExploreViewModel> = BeanDefinition(
                null,
                null,
                ExploreViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        // ExploreFeedSource is declared as Factory and flagged as a view model. It gets the same
        // handling as the view models: a fresh instance per creation, and resolution through the
        // view-model lookup.
        run {
            val definition: Function2<Scope, DefinitionParameters, ExploreFeedSource> =
                ExploreFeedSourceDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ExploreFeedSource> = BeanDefinition(
                null,
                null,
                ExploreFeedSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserContentRemoteSource> =
                UserContentRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserContentRemoteSource> = BeanDefinition(
                null,
                null,
                UserContentRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserContentRepository> =
                UserContentRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserContentRepository> = BeanDefinition(
                null,
                null,
                UserContentRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // CommentSource and CommentInteractor are singletons. The user content view model that
        // follows shares them with any other consumer.
        run {
            val definition: Function2<Scope, DefinitionParameters, CommentSource> =
                CommentSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CommentSource> = BeanDefinition(
                null,
                null,
                CommentSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CommentInteractor> =
                CommentInteractorDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CommentInteractor> = BeanDefinition(
                null,
                null,
                CommentInteractor::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CommentViewModel2> =
                CommentViewModel2Definition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<CommentViewModel2> = BeanDefinition(
                null,
                null,
                CommentViewModel2::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, challenge.data.ActivityRemoteSource> =
                ActivityRemoteSourceDefinition2
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<challenge.data.ActivityRemoteSource> = BeanDefinition(
                null,
                null,
                challenge.data.ActivityRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, challenge.data.ActivityRepository> =
                ActivityRepositoryDefinition2
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<challenge.data.ActivityRepository> = BeanDefinition(
                null,
                null,
                challenge.data.ActivityRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FortuneWheelViewModel> =
                FortuneWheelViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<FortuneWheelViewModel> = BeanDefinition(
                null,
                null,
                FortuneWheelViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ContestApiClient> =
                ContestApiClientDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ContestApiClient> = BeanDefinition(
                null,
                null,
                ContestApiClient::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ContestRepository> =
                ContestRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ContestRepository> = BeanDefinition(
                null,
                null,
                ContestRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UploadContestViewModel> =
                UploadContestViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<UploadContestViewModel> = BeanDefinition(
                null,
                null,
                UploadContestViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, IllustrationRemoteSource> =
                IllustrationRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<IllustrationRemoteSource> = BeanDefinition(
                null,
                null,
                IllustrationRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, IllustrationRepository> =
                IllustrationRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<IllustrationRepository> = BeanDefinition(
                null,
                null,
                IllustrationRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, IllustrationItemViewModel> =
                IllustrationItemViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<IllustrationItemViewModel> = BeanDefinition(
                null,
                null,
                IllustrationItemViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FilteredComicSource> =
                FilteredComicSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FilteredComicSource> = BeanDefinition(
                null,
                null,
                FilteredComicSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FilteredComicSourceFactory> =
                FilteredComicSourceFactoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FilteredComicSourceFactory> = BeanDefinition(
                null,
                null,
                FilteredComicSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, WeeklyComicSource> =
                WeeklyComicSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<WeeklyComicSource> = BeanDefinition(
                null,
                null,
                WeeklyComicSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, WeeklyComicSourceFactory> =
                WeeklyComicSourceFactoryDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<WeeklyComicSourceFactory> = BeanDefinition(
                null,
                null,
                WeeklyComicSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicListViewModel> =
                ComicListViewModelDefinition.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ComicListViewModel> = BeanDefinition(
                null,
                null,
                ComicListViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, viewmodel.ComicListViewModel> =
                EndedComicListViewModelDefinition.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<viewmodel.ComicListViewModel> = BeanDefinition(
                null,
                null,
                viewmodel.ComicListViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, IllustrationRemoteSource> =
                IllustrationRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, true)
            val factory: BeanDefinition<IllustrationRemoteSource> = BeanDefinition(
                null,
                null,
                IllustrationRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, IllustrationRepository> =
                IllustrationRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, true)
            val factory: BeanDefinition<IllustrationRepository> = BeanDefinition(
                null,
                null,
                IllustrationRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // AccountDataSource and its factory are Single, so account paging shares one instance
        // across callers.
        run {
            val definition: Function2<Scope, DefinitionParameters, app.paging2.UserPagingSource> =
                ExploreSourceFactoryDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.paging2.UserPagingSource> = BeanDefinition(
                null,
                null,
                app.paging2.UserPagingSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.paging2.UserPagingSourceFactory> =
                ProfileSourceFactoryDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.paging2.UserPagingSourceFactory> = BeanDefinition(
                null,
                null,
                app.paging2.UserPagingSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, AccountProfileViewModel> =
                AccountProfileViewModelDefinition.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<AccountProfileViewModel> = BeanDefinition(
                null,
                null,
                AccountProfileViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, MongoRemoteSource> =
                MongoRemoteSourceDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<MongoRemoteSource> = BeanDefinition(
                null,
                null,
                MongoRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, MongoRepository> =
                MongoRepositoryDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<MongoRepository> = BeanDefinition(
                null,
                null,
                MongoRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // YoutubeDataSource and YoutubeDataSourceFactory are shared singletons. YoutubeViewModel
        // below is the per-request piece.
        run {
            val definition: Function2<Scope, DefinitionParameters, YoutubeDataSource> =
                YoutubeDataSourceDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<YoutubeDataSource> = BeanDefinition(
                null,
                null,
                YoutubeDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, YoutubeDataSourceFactory> =
                YoutubeDataSourceFactoryDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<YoutubeDataSourceFactory> = BeanDefinition(
                null,
                null,
                YoutubeDataSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, YoutubeViewModel> =
                YoutubeViewModelDefinition.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<YoutubeViewModel> = BeanDefinition(
                null,
                null,
                YoutubeViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CouponRemoteSource> =
                CouponRemoteSourceDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CouponRemoteSource> = BeanDefinition(
                null,
                null,
                CouponRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CouponRepository> =
                CouponRepositoryDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CouponRepository> = BeanDefinition(
                null,
                null,
                CouponRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CodeRedeemViewModel> =
                CodeRedeemViewModelDefinition.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<CodeRedeemViewModel> = BeanDefinition(
                null,
                null,
                CodeRedeemViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserApiClient> =
                UserApiClientDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserApiClient> = BeanDefinition(
                null,
                null,
                UserApiClient::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.remote.user.UserRemoteSource> =
                UserRemoteClientDefinition.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.remote.user.UserRemoteSource> = BeanDefinition(
                null,
                null,
                app.remote.user.UserRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicPassViewModel> =
                ComicPassViewModelDefinition.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ComicPassViewModel> = BeanDefinition(
                null,
                null,
                ComicPassViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, InboxRemoteSource> =
                InboxRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<InboxRemoteSource> = BeanDefinition(
                null,
                null,
                InboxRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, InboxRepository> =
                InboxRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<InboxRepository> = BeanDefinition(
                null,
                null,
                InboxRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserHistoryViewModel> =
                UserHistoryViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<UserHistoryViewModel> = BeanDefinition(
                null,
                null,
                UserHistoryViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ProfileRepository> =
                ProfileRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ProfileRepository> = BeanDefinition(
                null,
                null,
                ProfileRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, user3.ComicRepository2> =
                ComicRepository2Definition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<user3.ComicRepository2> = BeanDefinition(
                null,
                null,
                user3.ComicRepository2::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // UserComicDataSource and its factory are Single. HistoryViewModel and
        // HistoryListViewModel below are built fresh each time and see the same shared source.
        run {
            val definition: Function2<Scope, DefinitionParameters, UserComicDataSource> =
                UserComicDataSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserComicDataSource> = BeanDefinition(
                null,
                null,
                UserComicDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserComicDataSourceFactory> =
                UserComicDataSourceFactoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserComicDataSourceFactory> = BeanDefinition(
                null,
                null,
                UserComicDataSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, HistoryViewModel> =
                HistoryViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<HistoryViewModel> = BeanDefinition(
                null,
                null,
                HistoryViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, HistoryListViewModel> =
                HistoryListViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<HistoryListViewModel> = BeanDefinition(
                null,
                null,
                HistoryListViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        // The chapter remote source, local source and repository are singletons consumed by
        // ReaderViewModel.
        run {
            val definition: Function2<Scope, DefinitionParameters, ChapterRemoteSource> =
                ChapterRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ChapterRemoteSource> = BeanDefinition(
                null,
                null,
                ChapterRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ChapterLocalSource> =
                ChapterLocalSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ChapterLocalSource> = BeanDefinition(
                null,
                null,
                ChapterLocalSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ChapterRepository> =
                ChapterRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ChapterRepository> = BeanDefinition(
                null,
                null,
                ChapterRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ReaderViewModel> =
                ReaderViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ReaderViewModel> = BeanDefinition(
                null,
                null,
                ReaderViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.repository3.UserRemoteSource> =
                UserRemoteSourceDefinition2
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.repository3.UserRemoteSource> = BeanDefinition(
                null,
                null,
                app.repository3.UserRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, LocalTopicSource> =
                LocalTopicSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LocalTopicSource> = BeanDefinition(
                null,
                null,
                LocalTopicSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, app.repository3.UserRepository> =
                UserRepositoryDefinition2
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<app.repository3.UserRepository> = BeanDefinition(
                null,
                null,
                app.repository3.UserRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ReportAdminViewModel> =
                ReportAdminViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ReportAdminViewModel> = BeanDefinition(
                null,
                null,
                ReportAdminViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserApiSource> =
                UserApiSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserApiSource> = BeanDefinition(
                null,
                null,
                UserApiSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserRemoteRepository> =
                UserRemoteRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserRemoteRepository> = BeanDefinition(
                null,
                null,
                UserRemoteRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, AnnouncementsViewModel> =
                AnnouncementsViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<AnnouncementsViewModel> = BeanDefinition(
                null,
                null,
                AnnouncementsViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        // RestSource and RemoteGateway are singletons. AuthenticationViewModel, declared next, is
        // created per request.
        run {
            val definition: Function2<Scope, DefinitionParameters, RestSource> =
                RestSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<RestSource> = BeanDefinition(
                null,
                null,
                RestSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, RemoteGateway> =
                RemoteGatewayDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<RemoteGateway> = BeanDefinition(
                null,
                null,
                RemoteGateway::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, AuthenticationViewModel> =
                AuthenticationViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<AuthenticationViewModel> = BeanDefinition(
                null,
                null,
                AuthenticationViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicDetailRemoteSource> =
                ComicDetailRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicDetailRemoteSource> = BeanDefinition(
                null,
                null,
                ComicDetailRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicDetailRepo> =
                ComicDetailRepoDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicDetailRepo> = BeanDefinition(
                null,
                null,
                ComicDetailRepo::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicDetailViewModel> =
                ComicDetailViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<ComicDetailViewModel> = BeanDefinition(
                null,
                null,
                ComicDetailViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, PurchaseViewModel> =
                PurchaseViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<PurchaseViewModel> = BeanDefinition(
                null,
                null,
                PurchaseViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, RemoteSearchSource> =
                RemoteSearchSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<RemoteSearchSource> = BeanDefinition(
                null,
                null,
                RemoteSearchSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, SearchRepository> =
                SearchRepositoryDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<SearchRepository> = BeanDefinition(
                null,
                null,
                SearchRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, BadgeCountViewModel> =
                BadgeCountViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<BadgeCountViewModel> = BeanDefinition(
                null,
                null,
                BadgeCountViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        // LocalUserStore is one shared instance, so every holder of UserStoreRepository works with
        // the same store object.
        run {
            val definition: Function2<Scope, DefinitionParameters, LocalUserStore> =
                LocalUserStoreDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LocalUserStore> = BeanDefinition(
                null,
                null,
                LocalUserStore::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, data.store.UserRepository> =
                UserRepositoryDefinition3
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<data.store.UserRepository> = BeanDefinition(
                null,
                null,
                data.store.UserRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, TutorialRepo> =
                TutorialRepoDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<TutorialRepo> = BeanDefinition(
                null,
                null,
                TutorialRepo::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, TutorialViewModel> =
                TutorialViewModelDefinition
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<TutorialViewModel> = BeanDefinition(
                null,
                null,
                TutorialViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FaqLocalSource> =
                FaqLocalSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FaqLocalSource> = BeanDefinition(
                null,
                null,
                FaqLocalSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FaqRemoteSource> =
                FaqRemoteSourceDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FaqRemoteSource> = BeanDefinition(
                null,
                null,
                FaqRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FaqRepo> =
                FaqRepoDefinition
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FaqRepo> = BeanDefinition(
                null,
                null,
                FaqRepo::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FaqViewModel> =
                FaqViewModelFactory.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<FaqViewModel> = BeanDefinition(
                null,
                null,
                FaqViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CropImageViewModel> =
                CropImageViewModelFactory.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<CropImageViewModel> = BeanDefinition(
                null,
                null,
                CropImageViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ApiRemoteSource> =
                ApiRemoteSourceFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ApiRemoteSource> = BeanDefinition(
                null,
                null,
                ApiRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, LocalDownloadSource> =
                LocalDownloadSourceFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LocalDownloadSource> = BeanDefinition(
                null,
                null,
                LocalDownloadSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, offline.ComicRepository2> =
                OfflineComicRepositoryFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<offline.ComicRepository2> = BeanDefinition(
                null,
                null,
                offline.ComicRepository2::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // DownloadChaptersDataSource and its factory are singletons, shared by DownloaderViewModel
        // and any other consumer.
        run {
            val definition: Function2<Scope, DefinitionParameters, DownloadChaptersDataSource> =
                DownloadChaptersDataSourceFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DownloadChaptersDataSource> = BeanDefinition(
                null,
                null,
                DownloadChaptersDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, download.DownloadChaptersDataSourceFactory> =
                DownloadManagerFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<download.DownloadChaptersDataSourceFactory> = BeanDefinition(
                null,
                null,
                download.DownloadChaptersDataSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DownloaderViewModel> =
                DownloaderViewModelFactory.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<DownloaderViewModel> = BeanDefinition(
                null,
                null,
                DownloaderViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DownloadLocalSource> =
                DownloadLocalSourceFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DownloadLocalSource> = BeanDefinition(
                null,
                null,
                DownloadLocalSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DownloadRepository> =
                DownloadRepositoryFactory.instance
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DownloadRepository> = BeanDefinition(
                null,
                null,
                DownloadRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, OnlineBookshelfViewModel> =
                OnlineBookshelfViewModelFactory.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<OnlineBookshelfViewModel> = BeanDefinition(
                null,
                null,
                OnlineBookshelfViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, OfflineBookshelfViewModel> =
                OfflineBookshelfViewModelFactory.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<OfflineBookshelfViewModel> = BeanDefinition(
                null,
                null,
                OfflineBookshelfViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        // This is the last definition in the module. Adding a new one means copying a block,
        // choosing Single or Factory, and calling setIsViewModel only after declareDefinition for
        // view-model types.
        run {
            val definition: Function2<Scope, DefinitionParameters, StorageViewModel> =
                StorageViewModelFactory.instance
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<StorageViewModel> = BeanDefinition(
                null,
                null,
                StorageViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
    }
}
