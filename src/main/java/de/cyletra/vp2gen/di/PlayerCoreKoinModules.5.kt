package de.cyletra.vp2gen.di

import android.app.Application
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.gson.Gson
import de.cyletra.player.geoblocking.usecase.PlayerGeoBlockingIsContentAllowedUseCase
import de.cyletra.player.geoblocking.usecase.PlayerGeoBlockingIsLiveEventAllowedUseCase
import de.cyletra.player.geoblocking.usecase.PlayerGeoBlockingIsLiveStreamAllowedUseCase
import de.cyletra.vp2gen.PlayerAudioApi
import de.cyletra.vp2gen.audio.PlayerAudioFacade
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.core.dash.CBCDashManifestParser
import de.cyletra.vp2gen.core.player.PlayerMediaItemFactory
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.geoblocking.geoblocking.PlayerGeoBlockingApi
import de.cyletra.vp2gen.geoblocking.geoblocking.PlayerGeoBlockingFacade
import de.cyletra.vp2gen.geoblocking.geoblocking.model.PlayerGeoBlockingController
import de.cyletra.vp2gen.geoblocking.geoblocking.model.PlayerGeoBlockingNetworkDataSource
import de.cyletra.vp2gen.offline.DownloadHelperFactory
import de.cyletra.vp2gen.offline.OfflineManager
import de.cyletra.vp2gen.offline.PlayerDownloadManagerFactory
import de.cyletra.vp2gen.offline.PlayerDownloadMediaSourceFactory
import de.cyletra.vp2gen.offline.PlayerOfflineDownloadCache
import de.cyletra.vp2gen.offline.PlayerOfflineFacade
import de.cyletra.vp2gen.offline.PlayerOfflineLicenseController
import de.cyletra.vp2gen.offline.PlayerOfflineLicenseProvider
import de.cyletra.vp2gen.offline.model.DownloadsFlowController
import de.cyletra.vp2gen.offline.model.DownloadsFlowProvider
import de.cyletra.vp2gen.offline.model.PlayerOfflineDataSourceFactory
import de.cyletra.vp2gen.offline.model.usecase.PlayerExtractDownloadUseCase
import de.cyletra.vp2gen.offline.model.usecase.PlayerIsRenewableOfflineLicenseUseCase
import de.cyletra.vp2gen.offline.model.usecase.PlayerOfflineDownloadToPublicUseCase
import de.cyletra.vp2gen.offline.model.usecase.PlayerOfflineLicenseUseCase
import de.cyletra.vp2gen.offline.model.usecase.PlayerRenewOfflineLicenseUseCase
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Exposes three fixed Koin modules. Each getter returns the same Module instance on every call,
 * since the vals are built once when this object is first initialised.
 */
object PlayerCoreKoinModules {

    fun getAll(): Module {
        return all
    }

    fun getCore(): Module {
        return core
    }

    fun getGeoBlocking(): Module {
        return geoBlocking
    }

    private val core: Module = module {
        configureCore(this)
    }

    private val all: Module = module {
        configureAll(this)
    }

    /**
     * Every definition here is a single, so within one Koin context all consumers share one
     * instance of each type.
     */
    private val geoBlocking = module {
        // Every constructor argument is resolved by its parameter type. Starting this module fails
        // at first use if any of those types has no definition in a loaded module.
        single<PlayerGeoBlockingNetworkDataSource> {
            PlayerGeoBlockingNetworkDataSource(
                gson = get(),
                okHttpClient = get(),
                sessionProvider = get(),
                deviceDetection = get(),
                errorReportingProvider = get()
            )
        }
        single<PlayerGeoBlockingController> {
            PlayerGeoBlockingController(
                networkDataSource = get(),
                remoteConfigProvider = get()
            )
        }
        single {
            PlayerGeoBlockingIsLiveEventAllowedUseCase(
                playerGeoBlockingController = get(),
                remoteConfigProvider = get()
            )
        }
        single {
            // The arguments are named, so their order differing from the other use cases has no
            // effect.
            PlayerGeoBlockingIsLiveStreamAllowedUseCase(
                remoteConfigProvider = get(),
                playerGeoBlockingController = get()
            )
        }
        single {
            PlayerGeoBlockingIsContentAllowedUseCase(
                playerGeoBlockingController = get(),
                remoteConfigProvider = get()
            )
        }
        // bind registers the facade under PlayerGeoBlockingApi as well, so resolving either type
        // returns the same instance.
        single { PlayerGeoBlockingFacade() } bind PlayerGeoBlockingApi::class
        single { PlayerAudioFacade() } bind PlayerAudioApi::class
    }

    // Factories for the offline definitions registered in the core module.

    private fun Scope.createPlayerOfflineFacade(): PlayerOfflineFacade {
        // The typed locals fix which definition each get() resolves. Changing a declared type
        // changes the lookup, not just the variable.
        val manager: OfflineManager = get()
        val renewOfflineLicenseUseCase: PlayerRenewOfflineLicenseUseCase = get()
        val isRenewableOfflineLicenseUseCase: PlayerIsRenewableOfflineLicenseUseCase = get()
        val downloadToPublicUseCase: PlayerOfflineDownloadToPublicUseCase = get()
        val downloadsFlowProvider: DownloadsFlowProvider = get()
        // These arguments are positional, so their order must match the PlayerOfflineFacade
        // constructor. It differs from the order of the locals above.
        return PlayerOfflineFacade(
            manager,
            downloadsFlowProvider,
            isRenewableOfflineLicenseUseCase,
            renewOfflineLicenseUseCase,
            downloadToPublicUseCase
        )
    }

    private fun Scope.createPlayerOfflineLicenseController(): PlayerOfflineLicenseController {
        return PlayerOfflineLicenseController(get(), get())
    }

    private fun Scope.createDownloadsFlowController(): DownloadsFlowController {
        return DownloadsFlowController(get(), get())
    }

    private fun Scope.createStandaloneDatabaseProvider(): StandaloneDatabaseProvider {
        // androidApplication() throws unless Koin was started with an Android context. The same
        // applies to every factory below that calls it.
        return StandaloneDatabaseProvider(androidApplication())
    }

    private fun Scope.createPlayerExtractDownloadUseCase(): PlayerExtractDownloadUseCase {
        return PlayerExtractDownloadUseCase(get(), get())
    }

    private fun Scope.createPlayerOfflineDownloadToPublicUseCase(): PlayerOfflineDownloadToPublicUseCase {
        return PlayerOfflineDownloadToPublicUseCase(get(), get())
    }

    private fun Scope.createDownloadHelperFactory(): DownloadHelperFactory {
        val application: Application = androidApplication()
        val mediaItemFactory: PlayerMediaItemFactory = get()
        val downloadMediaSourceFactory: PlayerDownloadMediaSourceFactory = get()
        // The media source factory is passed before the media item factory, the reverse of the
        // locals above, to match the constructor order.
        return DownloadHelperFactory(application, downloadMediaSourceFactory, mediaItemFactory)
    }

    private fun Scope.createOfflineManager(): OfflineManager {
        val application: Application = androidApplication()
        val scope: CoroutineScope = get()
        val gson: Gson = get()
        val errorReportingProvider: PlayerErrorReportingProvider = get()
        val offlineLicenseProvider: PlayerOfflineLicenseProvider = get()
        val extractDownloadUseCase: PlayerExtractDownloadUseCase = get()
        val downloadHelperFactory: DownloadHelperFactory = get()
        val downloadsFlowProvider: DownloadsFlowProvider = get()
        val remoteConfigProvider: PlayerRemoteConfigProvider = get()
        val offlineLicenseUseCase: PlayerOfflineLicenseUseCase = get()
        val cache: PlayerOfflineDownloadCache = get()
        // Positional order must follow the OfflineManager constructor. Only the cache is passed by
        // name.
        return OfflineManager(
            scope,
            gson,
            extractDownloadUseCase,
            downloadHelperFactory,
            downloadsFlowProvider,
            errorReportingProvider,
            offlineLicenseProvider,
            offlineLicenseUseCase,
            remoteConfigProvider,
            application,
            offlineDownloadCache = cache
        )
    }

    private fun Scope.createPlayerOfflineDataSourceFactory(): PlayerOfflineDataSourceFactory {
        return PlayerOfflineDataSourceFactory(get())
    }

    private fun Scope.createPlayerDownloadMediaSourceFactory(): PlayerDownloadMediaSourceFactory {
        val dataSourceFactory: PlayerOfflineDataSourceFactory = get()
        val drmSessionManagerProvider: DrmSessionManagerProvider = get()
        val manifestParserFactory: CBCDashManifestParser.Factory = get()
        // The drm provider comes first here, while the data source factory is resolved first
        // above. Only the constructor order matters.
        return PlayerDownloadMediaSourceFactory(drmSessionManagerProvider, dataSourceFactory, manifestParserFactory)
    }

    private fun Scope.createPlayerOfflineDownloadCache(): PlayerOfflineDownloadCache {
        return PlayerOfflineDownloadCache(androidApplication(), get())
    }

    /**
     * OfflineManager is resolved before the download manager is built. Nothing resolved by
     * createOfflineManager asks for a DownloadManager, so this lookup creates no cycle.
     */
    private fun Scope.createDownloadManager(): DownloadManager {
        val application: Application = androidApplication()
        val cache: PlayerOfflineDownloadCache = get()
        val databaseProvider: StandaloneDatabaseProvider = get()
        val manifestParserFactory: CBCDashManifestParser.Factory = get()
        val dataSourceFactory: PlayerOfflineDataSourceFactory = get()
        val manager: OfflineManager = get()
        // newInstance() runs each time this factory function is invoked. How many DownloadManager
        // instances exist depends on how this factory is registered.
        return PlayerDownloadManagerFactory(
            application,
            databaseProvider,
            cache,
            manifestParserFactory,
            manager,
            dataSourceFactory
        ).newInstance()
    }
}
