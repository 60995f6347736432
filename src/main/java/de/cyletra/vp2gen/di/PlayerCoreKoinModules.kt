package de.cyletra.vp2gen.di

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.preference.PreferenceManager

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.gson.Gson
import de.cyletra.vp2gen.PlayerAdvertisementApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.PlayerInformationApi
import de.cyletra.vp2gen.PlayerQualityApi
import de.cyletra.vp2gen.PlaylistApi
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.advertisement.AdvertisingIdUseCase
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedController
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedFacade
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedProvider
import de.cyletra.vp2gen.audio.PlayerAudioImageController
import de.cyletra.vp2gen.audio.PlayerAudioServiceConfigProvider
import de.cyletra.vp2gen.audio.PlayerAudioServiceController
import de.cyletra.vp2gen.audiofocus.PlayerAudioFocusController
import de.cyletra.vp2gen.audiofocus.PlayerAudioFocusProvider
import de.cyletra.vp2gen.config.AdController
import de.cyletra.vp2gen.config.PlayerConfigController
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerSessionCallback
import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.config.PlayerStartupMeasurementController
import de.cyletra.vp2gen.config.PlayerStartupMeasurementProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigController
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.PlayerManifestUrlParameterReplaceTransformer
import de.cyletra.vp2gen.config.model.PlayerManifestUrlParameterReplaceUseCase
import de.cyletra.vp2gen.config.model.PlayerRemoteConfigNetworkDataSource
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed
import de.cyletra.vp2gen.config.model.usecase.PlayerPreparePlaylistUseCase
import de.cyletra.vp2gen.config.model.usecase.PlaylistValidationUseCase
import de.cyletra.vp2gen.controller.VideoQualityController
import de.cyletra.vp2gen.core.dash.CBCDashManifestParser
import de.cyletra.vp2gen.core.information.PlayerLanguageFactory
import de.cyletra.vp2gen.core.player.PlayerBandwidthController
import de.cyletra.vp2gen.core.player.PlayerBandwidthProvider
import de.cyletra.vp2gen.core.player.PlayerCBCVideoPlayerFactory
import de.cyletra.vp2gen.core.player.PlayerContentStateController
import de.cyletra.vp2gen.core.player.PlayerContentStateProvider
import de.cyletra.vp2gen.core.player.PlayerController
import de.cyletra.vp2gen.core.player.PlayerControlsFacade
import de.cyletra.vp2gen.core.player.PlayerDrmSessionManagerController
import de.cyletra.vp2gen.core.player.PlayerFPSController
import de.cyletra.vp2gen.core.player.PlayerFPSProvider
import de.cyletra.vp2gen.core.player.PlayerInformationFacade
import de.cyletra.vp2gen.core.player.PlayerMediaItemFactory
import de.cyletra.vp2gen.core.player.PlayerMediaSourceFactoryController
import de.cyletra.vp2gen.core.player.PlayerPlaylistFacade
import de.cyletra.vp2gen.core.player.PlayerPreferenceHelper
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerProvider
import de.cyletra.vp2gen.core.player.PlayerQualityFacade
import de.cyletra.vp2gen.core.player.PlayerRenderersFactory
import de.cyletra.vp2gen.core.player.PlayerSessionResolver
import de.cyletra.vp2gen.core.player.PlayerTick
import de.cyletra.vp2gen.core.player.PlayerVideoInformationController
import de.cyletra.vp2gen.core.player.PlayerVideoInformationProvider
import de.cyletra.vp2gen.core.player.error.CbcClock
import de.cyletra.vp2gen.core.player.error.PlayerClockUnhandledErrorHandler
import de.cyletra.vp2gen.core.player.usecase.PlayerAddToPlaylistUseCase
import de.cyletra.vp2gen.core.player.usecase.PlayerEnoughBandwidthUseCase
import de.cyletra.vp2gen.core.player.usecase.PlayerReleaseTimeoutUseCase
import de.cyletra.vp2gen.core.player.usecase.PlayerVideoTrackSelectionInitialisationUseCase
import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import de.cyletra.vp2gen.error.PlayerCoreErrorController
import de.cyletra.vp2gen.error.PlayerCoreErrorProvider
import de.cyletra.vp2gen.error.PlayerErrorReportingController
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.error.StreamingErrorReportingNetworkDataSource
import de.cyletra.vp2gen.interfaces.NetworkOperationProvider
import de.cyletra.vp2gen.interfaces.PlayerConnectivityStateProvider
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.model.meta.BugsnagCallback
import de.cyletra.vp2gen.npaw.PlayerNpawAnalyticsController
import de.cyletra.vp2gen.npaw.PlayerNpawConfigController
import de.cyletra.vp2gen.npaw.PlayerNpawConfigProvider
import de.cyletra.vp2gen.npaw.PlayerNpawPluginFactory
import de.cyletra.vp2gen.offline.DownloadHelperFactory
import de.cyletra.vp2gen.offline.OfflineManager
import de.cyletra.vp2gen.offline.PlayerDownloadMediaSourceFactory
import de.cyletra.vp2gen.offline.PlayerDummyNotificationBuilder
import de.cyletra.vp2gen.offline.PlayerForegroundNotificationController
import de.cyletra.vp2gen.offline.PlayerForegroundNotificationProvider
import de.cyletra.vp2gen.offline.PlayerOfflineApi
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
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.cyletra.vp2gen.quality.PlayerVideoQualityProvider
import de.cyletra.vp2gen.quality.model.usecase.IsUhdAllowedUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestForceSdSelectorUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestHdSelectorUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestSdSelectorUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestUhdSelectorUseCase
import de.cyletra.vp2gen.zenvotor.ZenvotorPlayedRollsRepository
import de.cyletra.vp2gen.zenvotor.usecase.PlayerZenvotorAppStartInitialisationUseCase
import de.cyletra.vp2gen.speed.PlayerSpeedController
import de.cyletra.vp2gen.speed.PlayerSpeedProvider
import de.cyletra.vp2gen.stus.PlayerManifestLoadUseCase
import de.cyletra.vp2gen.stus.PlayerManifestNetworkDataSource
import de.cyletra.vp2gen.tracking.model.PlayerLiveTrackingNetworkDataSource
import de.cyletra.vp2gen.ui.PlayerBuildValidator
import de.cyletra.vp2gen.util.Base64Util
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.DeviceSpecificManifestSelector
import de.cyletra.vp2gen.util.NetworkConnectionInformationController
import de.cyletra.vp2gen.util.OfflinePreferences
import de.cyletra.vp2gen.util.PlayerConnectivityStateController
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.cyletra.vp2gen.webvtt.PlayerSimpleWebvttParser
import de.cyletra.vp2gen.webvtt.PlayerThumbnailController
import de.cyletra.vp2gen.webvtt.PlayerThumbnailNetworkDataSource
import de.cyletra.vp2gen.webvtt.PlayerThumbnailProvider
import de.cyletra.vp2gen.velnodex.PlayerVelnodexController
import de.cyletra.vp2gen.velnodex.PlayerVelnodexSessionManifestTransformer
import de.cyletra.vp2gen.velnodex.usecase.PlayerVelnodexShouldAttachUseCase

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Koin modules of the player core: [core] holds the core bean registrations,
 * [all] adds the concurrent stream check modules to them, and [geoBlocking]
 * holds the geo blocking registrations.
 */
object PlayerCoreKoinModules {

    /**
     * Koin builds a single lazily on its first get and a factory on every get, so the order of
     * declarations here does not matter. For example, PlayerPreparePlaylistUseCase asks for
     * SelectedManifestFactory, which is declared further down. A dependency cycle between singles
     * would only show up at runtime, when the first bean in the cycle is requested.
     */
    val core: Module = module {
        // One Gson instance is shared, among others, by PlayerIsRenewableOfflineLicenseUseCase.
        single { Gson() }

        // Built with no custom settings, so OkHttp's default timeouts apply. This one client and
        // its connection pool are shared by the manifest, remote config, error reporting and
        // thumbnail data sources.
        single {
            OkHttpClient.Builder()
                .build()
        }

        // The same PlayerCoroutineScope instance answers requests for PlayerCoroutineScope and for
        // CoroutineScope. Coroutines launched in it by the many controllers that receive it are
        // therefore cancelled together when the scope is cancelled.
        single {
            PlayerCoroutineScope()
        }.binds(arrayOf(CoroutineScope::class))

        // Every request for a CoroutineDispatcher, such as the one PlayerTimeProvider receives,
        // gets Dispatchers.Unconfined. It starts work on the calling thread and resumes on
        // whatever thread the suspending call completes on, so code that needs a particular thread
        // must switch dispatchers itself.
        single<CoroutineDispatcher> { Dispatchers.Unconfined }.binds(arrayOf(CoroutineDispatcher::class))

        // OfflinePreferences is built on this default preferences file.
        single {
            PreferenceManager.getDefaultSharedPreferences(get<Context>())
        }

        single { OfflinePreferences(get<SharedPreferences>()) }

        single { PlayerRenewOfflineLicenseUseCase() }

        single { PlayerIsRenewableOfflineLicenseUseCase(get<Gson>()) }

        // Exposed as PlayerOfflineLicenseProvider. PlayerOfflineLicenseUseCase below receives this
        // same controller through that interface.
        single {
            PlayerOfflineLicenseController(
                renewUseCase = get<PlayerRenewOfflineLicenseUseCase>(),
                offlineDataSourceFactory = get<PlayerOfflineDataSourceFactory>(),
                isRenewableOfflineLicenseUseCase = get<PlayerIsRenewableOfflineLicenseUseCase>(),
                playerScope = get<PlayerCoroutineScope>()
            )
        }.binds(arrayOf(PlayerOfflineLicenseProvider::class))

        single {
            PlayerOfflineLicenseUseCase(
                offlineLicenseProvider = get<PlayerOfflineLicenseProvider>()
            )
        }

        // Both preferences are taken from the same PlayerPreferences single when the controller is
        // created. reportingController and deviceIdProvider resolve by their parameter types.
        single {
            VideoQualityController(
                drmPreference = get<PlayerPreferences>().drmVideoQualityPreference,
                nonDrmPreference = get<PlayerPreferences>().nonDrmVideoQualityPreference,
                reportingController = get(),
                speedProvider = get<PlayerSpeedProvider>(),
                deviceIdProvider = get()
            )
        }.binds(arrayOf(PlayerVideoQualityProvider::class))

        single {
            PlayerPreferences(get())
        }

        single {
            ZenvotorPlayedRollsRepository(get())
        }

        single {
            PlayerZenvotorAppStartInitialisationUseCase(
                player = get(),
                zenvotorPlayedRollsRepository = get()
            )
        }

        single {
            VideoPlayerUtils()
        }

        single {
            Base64Util()
        }

        single {
            DeviceDetection(
                context = get(),
                configController = get()
            )
        }

        single {
            PlayerManifestNetworkDataSource(get<OkHttpClient>())
        }

        single {
            PlayerManifestLoadUseCase(
                manifestNetworkDataSource = get<PlayerManifestNetworkDataSource>(),
                devicePreferenceSelector = get<DeviceSpecificManifestSelector>(),
                reportingController = get()
            )
        }

        single {
            PlayerRemoteConfigNetworkDataSource(get<OkHttpClient>())
        }

        single {
            PlayerRemoteConfigController(
                playerContext = get(),
                vmConfigDataSource = get<PlayerRemoteConfigNetworkDataSource>()
            )
        }.binds(arrayOf(PlayerRemoteConfigProvider::class))

        single {
            PlayerTimeProvider(
                vmConfigController = get<PlayerRemoteConfigProvider>(),
                coroutineDispatcher = get()
            )
        }

        single {
            CBCDashManifestParser.Factory()
        }

        // Shared by manifest loading and track selection initialisation, so both use the same
        // sdQualityPreference.
        single {
            DeviceSpecificManifestSelector(get<PlayerPreferences>().sdQualityPreference)
        }

        single {
            PlayerConfigController(
                vmSessionDataSource = get(),
                timeProvider = get<PlayerTimeProvider>(),
                playerContext = get(),
                giraffeConfigDataSource = get(),
                dashManifestParserFactory = get<CBCDashManifestParser.Factory>()
            )
        }.binds(arrayOf(PlayerConfigProvider::class))

        single {
            PlayerPreparePlaylistUseCase(
                timeProvider = get<PlayerTimeProvider>(),
                selectedManifestFactory = get<SelectedManifestTransformed.SelectedManifestFactory>()
            )
        }

        // sessionDataSource asks for the concrete PlayerRemoteConfigController. This is the same
        // instance the other beans receive as PlayerRemoteConfigProvider.
        single {
            PlayerVideoConfigController(
                velnodexSharedPreferenceController = get(),
                configProvider = get<PlayerConfigProvider>(),
                preparePlaylistUseCase = get<PlayerPreparePlaylistUseCase>(),
                timeProviderUseCase = get<PlayerTimeProvider>(),
                sessionDataSource = get<PlayerRemoteConfigController>(),
                preferencesController = get<PlayerPreferences>(),
                playlistValidationUseCase = get<PlaylistValidationUseCase>(),
                configController = get()
            )
        }.binds(arrayOf(PlayerVideoConfigProvider::class))

        single { PlaylistValidationUseCase() }

        single {
            SelectedManifestTransformed.SelectedManifestFactory(
                urlParameterTransformer = get<PlayerManifestUrlParameterReplaceTransformer>(),
                sessionTransformer = get<PlayerVelnodexSessionManifestTransformer>()
            )
        }

        single {
            PlayerVelnodexSessionManifestTransformer()
        }

        single {
            PlayerManifestUrlParameterReplaceTransformer(
                parameterReplaceUseCase = get<PlayerManifestUrlParameterReplaceUseCase>()
            )
        }

        single {
            PlayerAudioServiceController(
                imageController = get<PlayerAudioImageController>()
            )
        }.binds(arrayOf(PlayerAudioServiceConfigProvider::class))

        single {
            PlayerAudioImageController(
                systemPreferencesHelper = get<PlayerPreferenceHelper>(),
                context = get()
            )
        }

        single {
            PlayerSpeedController(
                playerContext = get(),
                systemPreferencesHelper = get<PlayerPreferenceHelper>(),
                analyticsController = get<PlayerNpawAnalyticsController>()
            )
        }.binds(arrayOf(PlayerSpeedProvider::class))

        // Each injection gets a new PlayerLanguageFactory, while the PlayerSessionResolver it
        // receives is the shared single.
        factory {
            PlayerLanguageFactory(
                playerContext = get(),
                sessionController = get<PlayerSessionResolver>()
            )
        }

        single {
            PlayerVideoInformationController(
                playerScope = get<PlayerCoroutineScope>(),
                dataSource = get(),
                chapterProvider = get(),
                sessionController = get<PlayerSessionResolver>(),
                streamUrlProvider = get(),
                playlistProvider = get(),
                playerConfigController = get<PlayerConfigProvider>(),
                remoteConfigController = get<PlayerRemoteConfigProvider>()
            )
        }.binds(arrayOf(PlayerVideoInformationProvider::class))

        single {
            PlayerInformationFacade(videoInformationProvider = get<PlayerVideoInformationProvider>())
        }.binds(arrayOf(PlayerInformationApi::class))

        single {
            PluginEventManager()
        }.binds(arrayOf(PlayerPluginApi::class))

        single {
            AdController(
                timeProvider = get<PlayerTimeProvider>(),
                vastDataSource = get(),
                configPreference = get<PlayerPreferences>().autoplayPreference,
                connectionInformation = get<NetworkOperationProvider>()
            )
        }

        single {
            PlayerMediaSourceFactoryController(
                context = get(),
                drmSessionManagerProvider = get<PlayerDrmSessionManagerController>()
            )
        }

        // Registered as DefaultBandwidthMeter, with BandwidthMeter as an extra binding.
        // PlayerBandwidthController asks for the concrete class, and both lookups return the same
        // meter.
        single { DefaultBandwidthMeter.Builder(get<Context>()).build() }.binds(arrayOf(BandwidthMeter::class))

        single {
            PlayerBandwidthController(
                bandwidthMeter = get<DefaultBandwidthMeter>()
            )
        }.binds(arrayOf(PlayerBandwidthProvider::class))

        single {
            PlayerEnoughBandwidthUseCase(
                bandwidthProvider = get<PlayerBandwidthProvider>()
            )
        }

        factory {
            PlayerBuildValidator()
        }

        // getSystemService can return null, in which case the non-null cast throws when the
        // AudioManager is first requested.
        single {
            get<Context>().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }

        // Registered under the type Any, so this controller can only be reached through its
        // PlayerAudioFocusProvider binding. Asking Koin for PlayerAudioFocusController directly
        // does not resolve this definition.
        single<Any> {
            PlayerAudioFocusController(
                context = get(),
                inputHandler = get()
            )
        }.binds(arrayOf(PlayerAudioFocusProvider::class))

        // One instance sits behind both PlayerCoreErrorListener and PlayerCoreErrorProvider. Code
        // injected with either interface shares this controller; PlayerController, for example,
        // receives it as the provider.
        single { PlayerCoreErrorController() }
            .binds(arrayOf(PlayerCoreErrorListener::class, PlayerCoreErrorProvider::class))

        single {
            PlayerErrorReportingController(
                context = get(),
                reportDataSource = get()
            )
        }.binds(arrayOf(PlayerErrorReportingProvider::class))

        // getTryZenvotor() is called only once, when this singleton is first built, and the
        // controller keeps whatever it returned at that moment.
        single {
            PlayerNonLinearAdAllowedController(
                trySmartclips = get<PlayerPreferences>().getTryZenvotor(),
                adDataSource = get(),
                playerScope = get()
            )
        }.binds(arrayOf(PlayerNonLinearAdAllowedProvider::class))

        single {
            PlayerNonLinearAdAllowedFacade(
                playlistProvider = get(),
                allowedProvider = get<PlayerNonLinearAdAllowedProvider>(),
                npawAnalyticsController = get<PlayerNpawAnalyticsController>()
            )
        }.binds(arrayOf(PlayerAdvertisementApi::class))

        // A new handler is created per request, each with its own CbcClock, because CbcClock is
        // also a factory.
        factory {
            PlayerClockUnhandledErrorHandler(
                eventAggregator = get(),
                clock = get<CbcClock>()
            )
        }

        factory {
            CbcClock()
        }

        single {
            PlayerFPSController(
                context = get()
            )
        }.binds(arrayOf(PlayerFPSProvider::class))

        single {
            PlayerRenderersFactory(
                context = get()
            )
        }

        single {
            PlayerReleaseTimeoutUseCase(
                playerScope = get<PlayerCoroutineScope>()
            )
        }

        single {
            PlayerController(
                playerCoreErrorController = get<PlayerCoreErrorProvider>(),
                audioFocusProvider = get<PlayerAudioFocusProvider>(),
                playerScope = get<PlayerCoroutineScope>(),
                audioServiceConfigProvider = get<PlayerAudioServiceConfigProvider>(),
                playerInputHandler = get(),
                bandwidthProvider = get<PlayerBandwidthProvider>(),
                imageController = get<PlayerAudioImageController>(),
                renderersFactory = get<PlayerRenderersFactory>(),
                timeProvider = get<PlayerTimeProvider>(),
                releaseTimeoutUseCase = get<PlayerReleaseTimeoutUseCase>(),
                mediaSourceFactoryController = get<PlayerMediaSourceFactoryController>(),
                fpsProvider = get<PlayerFPSProvider>(),
                bugsnagCallback = get<BugsnagCallback>()
            )
        }.binds(arrayOf(PlayerProvider::class))

        // As with the non-linear ad controller, getTryZenvotor() is read once, at first creation
        // of this factory.
        single {
            PlayerCBCVideoPlayerFactory(
                trySmartclips = get<PlayerPreferences>().getTryZenvotor()
            )
        }

        single<ContentResolver> {
            get<Context>().contentResolver
        }

        single {
            AdvertisingIdUseCase(contentResolver = get())
        }

        single {
            PlayerManifestUrlParameterReplaceUseCase(
                context = get(),
                idController = get(),
                adReplacementInsertionController = get(),
                advertisingIdUseCase = get<AdvertisingIdUseCase>()
            )
        }

        single {
            PlayerSessionResolver(
                zenvotorDataSource = get(),
                optimiseClient = get()
            )
        }

        // Bound as ExoPlayer's DrmSessionManagerProvider. PlayerMediaSourceFactoryController asks
        // for the concrete class and gets the same instance.
        single {
            PlayerDrmSessionManagerController(
                context = get(),
                drmLicenseController = get(),
                mediaLogger = get(),
                coroutineScope = get<PlayerCoroutineScope>()
            )
        }.binds(arrayOf(DrmSessionManagerProvider::class))

        single {
            PlayerMediaItemFactory(
                context = get(),
                streamUrlProvider = get(),
                configController = get<PlayerConfigProvider>(),
                drmDataProvider = get(),
                playerContext = get(),
                sessionController = get<PlayerSessionResolver>()
            )
        }

        single {
            PlayerNpawConfigController()
        }.binds(arrayOf(PlayerNpawConfigProvider::class))

        single {
            PlayerNpawPluginFactory(
                context = get(),
                timeProvider = get<PlayerTimeProvider>(),
                videoInformationProvider = get<PlayerVideoInformationProvider>(),
                vmConfigProvider = get<PlayerRemoteConfigProvider>(),
                sessionProvider = get<PlayerSessionProvider>(),
                configProvider = get(),
                playerConfigController = get<PlayerConfigProvider>(),
                configController = get<PlayerNpawConfigProvider>(),
                playerController = get<PlayerProvider>(),
                audioController = get<PlayerAudioServiceConfigProvider>()
            )
        }

        single {
            PlayerNpawAnalyticsController(
                playerScope = get<PlayerCoroutineScope>(),
                pluginFactory = get<PlayerNpawPluginFactory>(),
                configController = get<PlayerNpawConfigProvider>(),
                optimiseController = get()
            )
        }

        factory {
            PlayerDummyNotificationBuilder()
        }

        single {
            PlayerForegroundNotificationController(
                dummyNotificationBuilder = get<PlayerDummyNotificationBuilder>(),
                context = get(),
                configController = get<PlayerConfigProvider>()
            )
        }.binds(arrayOf(PlayerForegroundNotificationProvider::class))

        single {
            PlayerSessionProvider()
        }

        factory {
            PlayerTick()
        }

        single {
            PlayerLiveTrackingNetworkDataSource()
        }

        single {
            PlayerControlsFacade(
                player = get<PlayerProvider>(),
                n20TrackingLiveDataSource = get<PlayerLiveTrackingNetworkDataSource>()
            )
        }.binds(arrayOf(PlayerControlsApi::class))

        single {
            PlayerPlaylistFacade(
                context = get(),
                player = get<PlayerProvider>(),
                configController = get<PlayerConfigProvider>(),
                zenvotorDataSource = get(),
                playlistProvider = get(),
                zenvotorRepository = get<ZenvotorPlayedRollsRepository>(),
                addToPlaylistUseCase = get<PlayerAddToPlaylistUseCase>(),
                sessionController = get<PlayerSessionResolver>(),
                optimiseController = get()
            )
        }.binds(arrayOf(PlaylistApi::class))

        single {
            PlayerAddToPlaylistUseCase()
        }

        single {
            PlayerQualityFacade(
                qualityController = get<PlayerVideoQualityProvider>(),
                playlistProvider = get(),
                telemetryController = get()
            )
        }.binds(arrayOf(PlayerQualityApi::class))

        single {
            PlayerPreferenceHelper()
        }

        single {
            NetworkConnectionInformationController(
                context = get(),
                contextProvider = get(),
                connectivityManager = get()
            )
        }.binds(arrayOf(NetworkOperationProvider::class))

        single {
            StreamingErrorReportingNetworkDataSource(
                okHttpClient = get<OkHttpClient>()
            )
        }

        single {
            ManifestForceSdSelectorUseCase()
        }

        // The HD selector is passed in as isHdAllowedUseCase. The SD and HD selectors share the
        // same IsUhdAllowedUseCase singleton.
        single {
            ManifestSdSelectorUseCase(
                isUhdAllowedUseCase = get<IsUhdAllowedUseCase>(),
                isHdAllowedUseCase = get<ManifestHdSelectorUseCase>()
            )
        }

        single {
            ManifestHdSelectorUseCase(
                isUhdAllowedUseCase = get<IsUhdAllowedUseCase>()
            )
        }

        single {
            ManifestUhdSelectorUseCase()
        }

        single {
            PlayerVideoTrackSelectionInitialisationUseCase(
                playerPreferences = get<PlayerPreferences>(),
                deviceSpecificManifestSelector = get<DeviceSpecificManifestSelector>(),
                qualitySelectionUseCase = get(),
                manifestForceSdSelectorUseCase = get<ManifestForceSdSelectorUseCase>(),
                manifestSdSelectorUseCase = get<ManifestSdSelectorUseCase>(),
                manifestHdSelectorUseCase = get<ManifestHdSelectorUseCase>(),
                manifestUhdSelectorUseCase = get<ManifestUhdSelectorUseCase>()
            )
        }

        single {
            IsUhdAllowedUseCase()
        }

        factory { BugsnagCallback() }

        // A new callback is created per request; the analytics controller and config provider it
        // receives are shared singles.
        factory { PlayerSessionCallback(
        context = get(),
        analyticsController = get<PlayerNpawAnalyticsController>(),
        configController = get<PlayerConfigProvider>(),
        idController = get(),
        positionController = get()
        ) }

        single {
            PlayerVelnodexController(
                sharedPreferenceController = get(),
                velnodexDataSource = get(),
                velnodexProvider = get(),
                adPreviewController = get(),
                playerScope = get()
            )
        }

        single {
            PlayerVelnodexShouldAttachUseCase(
                intentController = get(),
                listEditorController = get()
            )
        }

        single {
            PlayerOfflineFacade(
                cacheController = get<PlayerOfflineDownloadCache>(),
                constraints = get(),
                downloadsFlowProvider = get<DownloadsFlowProvider>(),
                extractDownloadUseCase = get<PlayerExtractDownloadUseCase>(),
                downloadToPublicUseCase = get<PlayerOfflineDownloadToPublicUseCase>(),
                playerScope = get<PlayerCoroutineScope>(),
                downloadHelperFactory = get<DownloadHelperFactory>(),
                infoApi = get<PlayerInformationApi>()
            )
        }.binds(arrayOf(PlayerOfflineApi::class))

        single {
            DownloadsFlowController(databaseProvider = get<StandaloneDatabaseProvider>())
        }.binds(arrayOf(DownloadsFlowProvider::class))

        // A single database provider is shared by DownloadsFlowController and DownloadManager, so
        // both work against the same database.
        single {
            StandaloneDatabaseProvider(get<Context>())
        }.binds(arrayOf(StandaloneDatabaseProvider::class))

        single {
            PlayerExtractDownloadUseCase(dataSourceFactory = get<PlayerOfflineDataSourceFactory>(), context = get())
        }

        single {
            PlayerOfflineDownloadToPublicUseCase()
        }

        single {
            DownloadHelperFactory(offlineDownloadCache = get<PlayerOfflineDownloadCache>())
        }

        // The first request for OfflineManager also creates DownloadManager, its executor, the
        // download cache and the database provider.
        single {
            OfflineManager(
                downloadManager = get<DownloadManager>(),
                constraints = get(),
                foregroundNotificationProvider = get<PlayerForegroundNotificationProvider>(),
                context = get(),
                offlinePreferences = get(),
                downloadMediaSourceFactory = get<PlayerDownloadMediaSourceFactory>()
            )
        }

        single {
            PlayerOfflineDataSourceFactory(
                downloadManager = get<DownloadManager>(),
                context = get(),
                cacheController = get<PlayerOfflineDownloadCache>()
            )
        }

        // Resolving this factory also builds PlaylistApi, which is PlayerPlaylistFacade and in
        // turn needs PlayerProvider. Creating offline media sources therefore brings the
        // PlayerController singleton into existence.
        single {
            PlayerDownloadMediaSourceFactory(
                context = get(),
                offlineDataSourceFactory = get<PlayerOfflineDataSourceFactory>(),
                streamDataSource = get(),
                playlistFactory = get<PlaylistApi>()
            )
        }

        // Bound as ExoPlayer's Cache, so the get<Cache>() in DownloadManager returns this same
        // instance. DownloadHelperFactory, PlayerOfflineDataSourceFactory and PlayerOfflineFacade
        // receive it by its concrete type.
        single {
            PlayerOfflineDownloadCache(context = get(), databaseProvider = get())
        }.binds(arrayOf(Cache::class))

        // The arguments are positional. They are the shared StandaloneDatabaseProvider, the Cache
        // binding (the PlayerOfflineDownloadCache single), a data source factory resolved from the
        // graph, and an executor. Because this is a single, the single-thread executor is created
        // once and every download task handed to it runs on that one thread.
        single {
            DownloadManager(
                get<Context>(),
                get<StandaloneDatabaseProvider>(),
                get<Cache>(),
                get(),
                Executors.newSingleThreadExecutor()
            )
        }

        single {
            PlayerConnectivityStateController(
                connectivityManager = get(),
                inputHandler = get()
            )
        }.binds(arrayOf(PlayerConnectivityStateProvider::class))

        single {
            PlayerContentStateController(
                context = get(),
                connectivityStateProvider = get<PlayerConnectivityStateProvider>()
            )
        }.binds(arrayOf(PlayerContentStateProvider::class))

        single {
            PlayerThumbnailNetworkDataSource(okHttpClient = get<OkHttpClient>())
        }

        single {
            PlayerSimpleWebvttParser()
        }

        single {
            PlayerThumbnailController(
                thumbnailDataSource = get<PlayerThumbnailNetworkDataSource>(),
                webvttParser = get<PlayerSimpleWebvttParser>(),
                playerScope = get<PlayerCoroutineScope>()
            )
        }.binds(arrayOf(PlayerThumbnailProvider::class))

        single {
            PlayerStartupMeasurementController()
        }.binds(arrayOf(PlayerStartupMeasurementProvider::class))
    }

    /**
     * Includes core, so loading this module alone provides every core definition together with the
     * concurrent stream check modules.
     */
    val all: Module = module {
        includes(core, PlayerConcurrentStreamCheckModules.modules)
    }

    val geoBlocking: Module = module { }
}
