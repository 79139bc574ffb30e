package com.melnevex.ookbeecomics.android.MVVM.DI

import account.AccountRemoteSource
import account.AccountRepository
import accountpaging.AccountDataSource
import accountpaging.AccountDataSourceFactory
import activity.ActivityLocalSource
import activity.ActivityRemoteSource
import activity.ActivityRepository
import app.user.UserApiSource
import app.user.UserRemoteRepository
import api.ActivityApi
import api.AnalyticApi
import api.CoinApi
import api.ComicApi
import api.ExploreDataSource
import api.LocalDatabase
import api.MongoRestApi
import api.UserApi
import app.remote.RemoteGateway
import app.remote.RestSource
import bank.BankRemoteSource
import bank.BankRepository
import billing.BillingUseCase
import billing.PurchaseRepository
import bookshelf.OnlineBookshelfViewModel
import category.ComicCategoryRepository
import app.data.remote.RemoteUserSource
import app.challenge.ChallengeApiClient
import app.challenge.ChallengeRepository
import app.chapter2.ChapterLocalSource
import app.chapter2.ChapterRemoteSource
import app.chapter2.ChapterRepository
import app.repository.remote.CoinUserRemoteSource
import app.repository.remote.CoinUserRepository
import comicdata.BookshelfRepository
import comic.data.ComicRemoteSource
import comic.data.DownloadLocalSource
import comic.data.DownloadRepository
import comicdetail.ComicDetailRemoteSource
import comicdetail.ComicDetailRepo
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
import comicpass.ComicPassRepository
import app.remote.user.UserApiClient
import app.comics.ComicListViewModel
import app.comment.CommentRemoteSource
import app.comment.CommentRepository
import commentpaging.CommentInteractor
import commentpaging.CommentSource
import app.contest2.ContestApiClient
import app.contest2.ContestRepository
import app.contest.paging.ContestDataSource
import app.contest.paging.ContestDataSourceFactory
import app.data.coupon.CouponRemoteSource
import app.data.coupon.CouponRepository
import coupondetail.CouponDetailRemoteSource
import coupondetail.CouponDetailRepository
import couponlist.CouponDataSource
import couponlist.CouponDataSourceFactory
import donation.ComicSummaryRepository
import donation.DonationInfoRemoteSource
import donation.DonationRegisterRemoteSource
import donation.DonationRegisterRepository
import donation.DonationSendingRemoteSource
import donation.DonationSendingRepository
import donation.GiftRepository
import donation.WithdrawRemoteSource
import donation.WithdrawRepository
import download.DownloadChaptersDataSourceFactory
import explore.ExploreLocalSource
import explore.ExploreRemoteSource
import app.repository.ExploreRepository
import faq.FaqLocalSource
import faq.FaqRemoteSource
import feed.ExploreFeedSource
import app.filter.ComicFilterViewModel
import app.filter.WithdrawSummaryViewModel
import fortunewheel.FortuneWheelRemoteSource
import fortunewheel.FortuneWheelRepository
import frame.FrameLocalSource
import frame.FrameRemoteSource
import frame.FrameRepository
import history.ProfileRepository
import history.UserHistoryRepository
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
import luckydraw.LuckyDrawRepository
import belrevio.LuckyDrawDataSource
import belrevio.LuckyDrawDataSourceFactory
import app.data.mongo.MongoRemoteSource
import app.data.mongo.MongoRepository
import offline.ApiRemoteSource
import offline.LocalDownloadSource
import offline.OfflineComicRepository
import profile.UserRemoteSource
import profile.UserRepository
import app.purchase.ActivityBoardViewModel
import app.purchase.CouponDetailViewModel
import app.purchase.PurchaseViewModel
import app.purchase.ReceiveViewModel
import ranking.ComicRepository
import ranking.LocalDataSource
import ranking.RemoteDataSource
import app.repository3.LocalTopicSource
import report.ReportRemoteSource
import report.ReportRepository
import search.RemoteSearchSource
import search.SearchRepository
import app.misc.UserSession
import app.content.UserContentRemoteSource
import app.content.UserContentRepository
import usercontentview.UserContentViewModel
import userdata.SplashRemoteSource
import repository.UserDataRemoteSource
import repository.UserDataRepository
import data.store.LocalUserStore
import userstore.UserStoreRepository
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
import com.melnevex.ookbeecomics.android.MVVM.ViewModel.EldeLin.EldeLinViewModel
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
            val definition: Function2<Scope, DefinitionParameters, UserSession> = KoinModuleGetModule1_1.INSTANCE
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
                KoinModuleGetModule1_2.INSTANCE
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
        // instance, no override and no qualifier. Changing a block to Kind.Factory gives each
        // lookup a fresh object and ends sharing with earlier callers.
        run {
            val definition: Function2<Scope, DefinitionParameters, UserApi> =
                KoinModuleGetModule1_3.INSTANCE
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
                KoinModuleGetModule1_4.INSTANCE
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
                KoinModuleGetModule1_5.INSTANCE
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
                KoinModuleGetModule1_6.INSTANCE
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
                KoinModuleGetModule1_7.INSTANCE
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
                KoinModuleGetModule1_8.INSTANCE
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
                KoinModuleGetModule1_9.INSTANCE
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
                KoinModuleGetModule1_10.INSTANCE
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
                KoinModuleGetModule1_11.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, UserRemoteSource> =
                KoinModuleGetModule1_12.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserRemoteSource> = BeanDefinition(
                null,
                null,
                UserRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserRepository> =
                KoinModuleGetModule1_13.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserRepository> = BeanDefinition(
                null,
                null,
                UserRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ProfileViewModel> =
                KoinModuleGetModule1_14.INSTANCE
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
                KoinModuleGetModule1_15.INSTANCE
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
                KoinModuleGetModule1_16.INSTANCE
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
                KoinModuleGetModule1_17.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, LocalDataSource> =
                KoinModuleGetModule1_18.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<LocalDataSource> = BeanDefinition(
                null,
                null,
                LocalDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, RemoteDataSource> =
                KoinModuleGetModule1_19.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<RemoteDataSource> = BeanDefinition(
                null,
                null,
                RemoteDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicRepository> =
                KoinModuleGetModule1_20.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicRepository> = BeanDefinition(
                null,
                null,
                ComicRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, TopRankComicsViewModel> =
                KoinModuleGetModule1_21.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, CouponDetailRemoteSource> =
                KoinModuleGetModule1_22.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CouponDetailRemoteSource> = BeanDefinition(
                null,
                null,
                CouponDetailRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CouponDetailRepository> =
                KoinModuleGetModule1_23.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CouponDetailRepository> = BeanDefinition(
                null,
                null,
                CouponDetailRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // The paging source and its factory below are both Single. Every lookup of
        // CouponDataSource or CouponDataSourceFactory gets the same object for the life of the
        // container.
        run {
            val definition: Function2<Scope, DefinitionParameters, CouponDataSource> =
                KoinModuleGetModule1_24.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CouponDataSource> = BeanDefinition(
                null,
                null,
                CouponDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CouponDataSourceFactory> =
                KoinModuleGetModule1_25.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<CouponDataSourceFactory> = BeanDefinition(
                null,
                null,
                CouponDataSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, CouponDetailViewModel> =
                KoinModuleGetModule1_26.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, DonationRegisterRemoteSource> =
                KoinModuleGetModule1_27.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DonationRegisterRemoteSource> = BeanDefinition(
                null,
                null,
                DonationRegisterRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationRegisterRepository> =
                KoinModuleGetModule1_28.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DonationRegisterRepository> = BeanDefinition(
                null,
                null,
                DonationRegisterRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, BankRemoteSource> =
                KoinModuleGetModule1_29.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<BankRemoteSource> = BeanDefinition(
                null,
                null,
                BankRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, BankRepository> =
                KoinModuleGetModule1_30.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<BankRepository> = BeanDefinition(
                null,
                null,
                BankRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationRegisterViewModel> =
                KoinModuleGetModule1_31.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, DonationSendingRemoteSource> =
                KoinModuleGetModule1_32.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DonationSendingRemoteSource> = BeanDefinition(
                null,
                null,
                DonationSendingRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DonationSendingRepository> =
                KoinModuleGetModule1_33.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DonationSendingRepository> = BeanDefinition(
                null,
                null,
                DonationSendingRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, GiftRepository> =
                KoinModuleGetModule1_34.INSTANCE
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
                KoinModuleGetModule1_35.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, DonationInfoRemoteSource> =
                KoinModuleGetModule1_36.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DonationInfoRemoteSource> = BeanDefinition(
                null,
                null,
                DonationInfoRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicSummaryRepository> =
                KoinModuleGetModule1_37.INSTANCE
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
                KoinModuleGetModule1_38.INSTANCE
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
                KoinModuleGetModule1_39.INSTANCE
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
                KoinModuleGetModule1_40.INSTANCE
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
                KoinModuleGetModule1_41.INSTANCE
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
                KoinModuleGetModule1_42.INSTANCE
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
                KoinModuleGetModule1_43.INSTANCE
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
                KoinModuleGetModule1_44.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, WithdrawRemoteSource> =
                KoinModuleGetModule1_45.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<WithdrawRemoteSource> = BeanDefinition(
                null,
                null,
                WithdrawRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, WithdrawRepository> =
                KoinModuleGetModule1_46.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<WithdrawRepository> = BeanDefinition(
                null,
                null,
                WithdrawRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserComicPageSource> =
                KoinModuleGetModule1_47.INSTANCE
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
                KoinModuleGetModule1_48.INSTANCE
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
                KoinModuleGetModule1_49.INSTANCE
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
                KoinModuleGetModule1_50.INSTANCE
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
                KoinModuleGetModule1_51.INSTANCE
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
                KoinModuleGetModule1_52.INSTANCE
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
                KoinModuleGetModule1_53.INSTANCE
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
                KoinModuleGetModule1_54.INSTANCE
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
                KoinModuleGetModule1_55.INSTANCE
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
                KoinModuleGetModule1_56.INSTANCE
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
                KoinModuleGetModule1_57.INSTANCE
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
                KoinModuleGetModule1_58.INSTANCE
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
                KoinModuleGetModule1_59.INSTANCE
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
                KoinModuleGetModule1_60.INSTANCE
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
                KoinModuleGetModule1_61.INSTANCE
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
                KoinModuleGetModule1_62.INSTANCE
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
                KoinModuleGetModule1_63.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, SplashRemoteSource> =
                KoinModuleGetModule1_64.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<SplashRemoteSource> = BeanDefinition(
                null,
                null,
                SplashRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, UserDataRemoteSource> =
                KoinModuleGetModule1_65.INSTANCE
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
                KoinModuleGetModule1_66.INSTANCE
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
                KoinModuleGetModule1_67.INSTANCE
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
                KoinModuleGetModule1_68.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, FrameLocalSource> =
                KoinModuleGetModule1_69.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FrameLocalSource> = BeanDefinition(
                null,
                null,
                FrameLocalSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FrameRepository> =
                KoinModuleGetModule1_70.INSTANCE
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
                KoinModuleGetModule1_71.INSTANCE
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
                KoinModuleGetModule1_72.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, BookshelfRepository> =
                KoinModuleGetModule1_73.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<BookshelfRepository> = BeanDefinition(
                null,
                null,
                BookshelfRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, BookshelfViewModel> =
                KoinModuleGetModule1_74.INSTANCE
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
                KoinModuleGetModule1_75.INSTANCE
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
                KoinModuleGetModule1_76.INSTANCE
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
                KoinModuleGetModule1_77.INSTANCE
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
                KoinModuleGetModule1_78.INSTANCE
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
                KoinModuleGetModule1_79.INSTANCE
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
                KoinModuleGetModule1_80.INSTANCE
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
                KoinModuleGetModule1_81.INSTANCE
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
                KoinModuleGetModule1_82.INSTANCE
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
                KoinModuleGetModule1_83.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, ActivityRemoteSource> =
                KoinModuleGetModule1_84.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ActivityRemoteSource> = BeanDefinition(
                null,
                null,
                ActivityRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ActivityRepository> =
                KoinModuleGetModule1_85.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ActivityRepository> = BeanDefinition(
                null,
                null,
                ActivityRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ActivityBoardViewModel> =
                KoinModuleGetModule1_86.INSTANCE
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
                KoinModuleGetModule1_87.INSTANCE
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
                KoinModuleGetModule1_88.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, EldeLinViewModel> =
                KoinModuleGetModule1_89.INSTANCE
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<EldeLinViewModel> = BeanDefinition(
                null,
                null,
                EldeLinViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, PlayBillingViewModel> =
                KoinModuleGetModule1_90.INSTANCE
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
                KoinModuleGetModule1_91.INSTANCE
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
                KoinModuleGetModule1_92.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, ComicCategoryRepository> =
                KoinModuleGetModule1_93.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicCategoryRepository> = BeanDefinition(
                null,
                null,
                ComicCategoryRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicCategoryViewModel> =
                KoinModuleGetModule1_94.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, ExploreRemoteSource> =
                KoinModuleGetModule1_95.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ExploreRemoteSource> = BeanDefinition(
                null,
                null,
                ExploreRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ExploreLocalSource> =
                KoinModuleGetModule1_96.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ExploreLocalSource> = BeanDefinition(
                null,
                null,
                ExploreLocalSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ExploreRepository> =
                KoinModuleGetModule1_97.INSTANCE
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
                KoinModuleGetModule1_98.INSTANCE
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
                KoinModuleGetModule1_99.INSTANCE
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
                KoinModuleGetModule1_100.INSTANCE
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
                KoinModuleGetModule1_101.INSTANCE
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
                KoinModuleGetModule1_102.INSTANCE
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
                KoinModuleGetModule1_103.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, UserContentViewModel> =
                KoinModuleGetModule1_104.INSTANCE
            val kind: Kind = Kind.Factory
            val options: Options = Options(override = false)
            val factory: BeanDefinition<UserContentViewModel> = BeanDefinition(
                null,
                null,
                UserContentViewModel::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
            factory.setIsViewModel()
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FortuneWheelRemoteSource> =
                KoinModuleGetModule1_105.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FortuneWheelRemoteSource> = BeanDefinition(
                null,
                null,
                FortuneWheelRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FortuneWheelRepository> =
                KoinModuleGetModule1_106.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<FortuneWheelRepository> = BeanDefinition(
                null,
                null,
                FortuneWheelRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, FortuneWheelViewModel> =
                KoinModuleGetModule1_107.INSTANCE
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
                KoinModuleGetModule1_108.INSTANCE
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
                KoinModuleGetModule1_109.INSTANCE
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
                KoinModuleGetModule1_110.INSTANCE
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
                KoinModuleGetModule1_111.INSTANCE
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
                KoinModuleGetModule1_112.INSTANCE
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
                KoinModuleGetModule1_113.INSTANCE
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
                KoinModuleGetModule1_114.INSTANCE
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
                KoinModuleGetModule1_115.INSTANCE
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
                KoinModuleGetModule1_116.INSTANCE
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
                KoinModuleGetModule1_117.INSTANCE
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
                KoinModuleGetModule1_118.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, AccountRemoteSource> =
                KoinModuleGetModule1_119.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<AccountRemoteSource> = BeanDefinition(
                null,
                null,
                AccountRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, AccountRepository> =
                KoinModuleGetModule1_120.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<AccountRepository> = BeanDefinition(
                null,
                null,
                AccountRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // AccountDataSource and its factory are Single, so account paging shares one instance
        // across callers.
        run {
            val definition: Function2<Scope, DefinitionParameters, AccountDataSource> =
                KoinModuleGetModule1_121.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<AccountDataSource> = BeanDefinition(
                null,
                null,
                AccountDataSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, AccountDataSourceFactory> =
                KoinModuleGetModule1_122.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<AccountDataSourceFactory> = BeanDefinition(
                null,
                null,
                AccountDataSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, AccountProfileViewModel> =
                KoinModuleGetModule1_123.INSTANCE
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
                KoinModuleGetModule1_124.INSTANCE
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
                KoinModuleGetModule1_125.INSTANCE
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
                KoinModuleGetModule1_126.INSTANCE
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
                KoinModuleGetModule1_127.INSTANCE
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
                KoinModuleGetModule1_128.INSTANCE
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
                KoinModuleGetModule1_129.INSTANCE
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
                KoinModuleGetModule1_130.INSTANCE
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
                KoinModuleGetModule1_131.INSTANCE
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
                KoinModuleGetModule1_132.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, ComicPassRepository> =
                KoinModuleGetModule1_133.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ComicPassRepository> = BeanDefinition(
                null,
                null,
                ComicPassRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ComicPassViewModel> =
                KoinModuleGetModule1_134.INSTANCE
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
                KoinModuleGetModule1_135.INSTANCE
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
                KoinModuleGetModule1_136.INSTANCE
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
                KoinModuleGetModule1_137.INSTANCE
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
                KoinModuleGetModule1_138.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, UserHistoryRepository> =
                KoinModuleGetModule1_139.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserHistoryRepository> = BeanDefinition(
                null,
                null,
                UserHistoryRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // UserComicDataSource and its factory are Single. HistoryViewModel and
        // HistoryListViewModel below are built fresh each time and see the same shared source.
        run {
            val definition: Function2<Scope, DefinitionParameters, UserComicDataSource> =
                KoinModuleGetModule1_140.INSTANCE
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
                KoinModuleGetModule1_141.INSTANCE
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
                KoinModuleGetModule1_142.INSTANCE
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
                KoinModuleGetModule1_143.INSTANCE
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
                KoinModuleGetModule1_144.INSTANCE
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
                KoinModuleGetModule1_145.INSTANCE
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
                KoinModuleGetModule1_146.INSTANCE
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
                KoinModuleGetModule1_147.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, ReportRemoteSource> =
                KoinModuleGetModule1_148.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ReportRemoteSource> = BeanDefinition(
                null,
                null,
                ReportRemoteSource::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, LocalTopicSource> =
                KoinModuleGetModule1_149.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, ReportRepository> =
                KoinModuleGetModule1_150.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<ReportRepository> = BeanDefinition(
                null,
                null,
                ReportRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, ReportAdminViewModel> =
                KoinModuleGetModule1_151.INSTANCE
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
                KoinModuleGetModule1_152.INSTANCE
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
                KoinModuleGetModule1_153.INSTANCE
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
                KoinModuleGetModule1_154.INSTANCE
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
                KoinModuleGetModule1_155.INSTANCE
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
                KoinModuleGetModule1_156.INSTANCE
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
                KoinModuleGetModule1_157.INSTANCE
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
                KoinModuleGetModule1_158.INSTANCE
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
                KoinModuleGetModule1_159.INSTANCE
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
                KoinModuleGetModule1_160.INSTANCE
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
                KoinModuleGetModule1_161.INSTANCE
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
                KoinModuleGetModule1_162.INSTANCE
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
                KoinModuleGetModule1_163.INSTANCE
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
                KoinModuleGetModule1_164.INSTANCE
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
                KoinModuleGetModule1_165.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, UserStoreRepository> =
                KoinModuleGetModule1_166.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<UserStoreRepository> = BeanDefinition(
                null,
                null,
                UserStoreRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, TutorialRepo> =
                KoinModuleGetModule1_167.INSTANCE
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
                KoinModuleGetModule1_168.INSTANCE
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
                KoinModuleGetModule1_169.INSTANCE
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
                KoinModuleGetModule1_170.INSTANCE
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
                KoinModuleGetModule1_171.INSTANCE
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
                KoinModuleGetModule1_172.INSTANCE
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
                KoinModuleGetModule1_173.INSTANCE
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
                KoinModuleGetModule1_174.INSTANCE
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
                KoinModuleGetModule1_175.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, OfflineComicRepository> =
                KoinModuleGetModule1_176.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<OfflineComicRepository> = BeanDefinition(
                null,
                null,
                OfflineComicRepository::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        // DownloadChaptersDataSource and its factory are singletons, shared by DownloaderViewModel
        // and any other consumer.
        run {
            val definition: Function2<Scope, DefinitionParameters, DownloadChaptersDataSource> =
                KoinModuleGetModule1_177.INSTANCE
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
            val definition: Function2<Scope, DefinitionParameters, DownloadChaptersDataSourceFactory> =
                KoinModuleGetModule1_178.INSTANCE
            val kind: Kind = Kind.Single
            val options: Options = Options(false, false)
            val factory: BeanDefinition<DownloadChaptersDataSourceFactory> = BeanDefinition(
                null,
                null,
                DownloadChaptersDataSourceFactory::class
            )
            factory.definition = definition
            factory.kind = kind
            module.declareDefinition(factory, options)
        }
        run {
            val definition: Function2<Scope, DefinitionParameters, DownloaderViewModel> =
                KoinModuleGetModule1_179.INSTANCE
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
                KoinModuleGetModule1_180.INSTANCE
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
                KoinModuleGetModule1_181.INSTANCE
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
                KoinModuleGetModule1_182.INSTANCE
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
                KoinModuleGetModule1_183.INSTANCE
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
                KoinModuleGetModule1_184.INSTANCE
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
