/*
 * Declares the player core's Koin object graph: constructors, lifetimes (single or factory) and
 * the interface types each instance is also found under. Koin builds nothing when a module loads;
 * each definition is created on the first get() that needs it, so definition order is free but
 * every type pulled by get() must be registered in some loaded module. Long positional
 * constructors are built in private Scope extension helpers, which resolve each argument by its
 * parameter type inside the requesting scope. Koin must be started with the Android context, and
 * the host Application must implement BugsnagCallback and PlayerSessionCallback.
 */
package de.cyletra.vp2gen.di

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.net.NetworkRequest
import android.os.Build
import androidx.preference.PreferenceManager
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.gson.Gson
import de.cyletra.player.geoblocking.usecase.PlayerGeoBlockingIsContentAllowedUseCase
import de.cyletra.player.geoblocking.usecase.PlayerGeoBlockingIsLiveEventAllowedUseCase
import de.cyletra.player.geoblocking.usecase.PlayerGeoBlockingIsLiveStreamAllowedUseCase
import de.cyletra.vp2gen.PlayerAdvertisementApi
import de.cyletra.vp2gen.PlayerAudioApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.PlayerInformationApi
import de.cyletra.vp2gen.PlayerQualityApi
import de.cyletra.vp2gen.PlaylistApi
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.advertisement.AdvertisingIdUseCase
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedController
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedFacade
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedProvider
import de.cyletra.vp2gen.audio.PlayerAudioFacade
import de.cyletra.vp2gen.audio.PlayerAudioImageController
import de.cyletra.vp2gen.audio.PlayerAudioServiceConfigProvider
import de.cyletra.vp2gen.audio.PlayerAudioServiceController
import de.cyletra.vp2gen.audiofocus.PlayerAudioFocusController
import de.cyletra.vp2gen.audiofocus.PlayerAudioFocusControllerPreO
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
import de.cyletra.vp2gen.geoblocking.geoblocking.PlayerGeoBlockingApi
import de.cyletra.vp2gen.geoblocking.geoblocking.PlayerGeoBlockingFacade
import de.cyletra.vp2gen.geoblocking.geoblocking.model.PlayerGeoBlockingController
import de.cyletra.vp2gen.geoblocking.geoblocking.model.PlayerGeoBlockingNetworkDataSource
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
import de.cyletra.vp2gen.offline.PlayerDownloadManagerFactory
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
import de.cyletra.vp2gen.speed.PlayerSpeedController
import de.cyletra.vp2gen.speed.PlayerSpeedProvider
import de.cyletra.vp2gen.stus.PlayerManifestLoadUseCase
import de.cyletra.vp2gen.stus.PlayerManifestNetworkDataSource
import de.cyletra.vp2gen.tracking.model.PlayerLiveTrackingNetworkDataSource
import de.cyletra.vp2gen.ui.PlayerBuildValidator
import de.cyletra.vp2gen.util.Base64Util
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.DeviceSpecificManifestSelector
import de.cyletra.vp2gen.util.NetworkCallbackWrapper
import de.cyletra.vp2gen.util.NetworkConnectionInformationController
import de.cyletra.vp2gen.util.OfflinePreferences
import de.cyletra.vp2gen.util.PlayerConnectivityStateController
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.cyletra.vp2gen.velnodex.PlayerVelnodexController
import de.cyletra.vp2gen.velnodex.PlayerVelnodexSessionManifestTransformer
import de.cyletra.vp2gen.velnodex.usecase.PlayerVelnodexShouldAttachUseCase
import de.cyletra.vp2gen.webvtt.PlayerSimpleWebvttParser
import de.cyletra.vp2gen.webvtt.PlayerThumbnailController
import de.cyletra.vp2gen.webvtt.PlayerThumbnailNetworkDataSource
import de.cyletra.vp2gen.webvtt.PlayerThumbnailProvider
import de.cyletra.vp2gen.zenvotor.ZenvotorPlayedRollsRepository
import de.cyletra.vp2gen.zenvotor.usecase.PlayerZenvotorAppStartInitialisationUseCase
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Koin modules of the player core: [core] holds the core bean registrations,
 * [all] adds the concurrent stream check modules to them, and [geoBlocking]
 * holds the geo blocking registrations.
 */
object PlayerCoreKoinModules {

    /**
     * Most entries are singles, one instance per Koin application created lazily. A registration
     * with no definition behind it fails only when something that needs it is first resolved, not
     * at startup.
     */
    val core: Module = module {
        // Any get() whose expected type is CoroutineDispatcher receives Dispatchers.IO, the shared
        // pool meant for blocking work.
        single<CoroutineDispatcher> { Dispatchers.IO }
        // The application's default SharedPreferences file, fetched once and cached. The cast pins
        // the registered type to the SharedPreferences interface, so plain get() lookups for that
        // interface match.
        single { PreferenceManager.getDefaultSharedPreferences(androidContext()) as SharedPreferences }
        single { OfflinePreferences(get()) }

        // One controller instance serves both its own class and PlayerAudioServiceConfigProvider,
        // so whatever state it holds is seen by callers of either type.
        single { PlayerAudioServiceController(get()) }.binds(arrayOf(PlayerAudioServiceConfigProvider::class))
        single { PlayerAudioImageController(get(), get()) }
        single { PlayerSpeedController(get(), get()) }.binds(arrayOf(PlayerSpeedProvider::class))
        // A factory, so every request builds a fresh PlayerLanguageFactory instead of sharing one.
        factory { PlayerLanguageFactory() }
        single {
            // Named arguments only document which parameter each get() fills; each is still
            // resolved by that parameter's declared type. Consumers depending on
            // PlayerVideoInformationProvider receive this same instance.
            PlayerVideoInformationController(
                videoConfigProvider = get(),
                geoBlockingController = get(),
                languageFactory = get(),
                remoteConfigProvider = get(),
                preferences = get(),
                coroutineScope = get(),
            )
        }.binds(arrayOf(PlayerVideoInformationProvider::class))
        // Takes no dependencies here and is exposed to consumers as PlayerInformationApi.
        single { PlayerInformationFacade() }.binds(arrayOf(PlayerInformationApi::class))
        // The event manager and the public PlayerPluginApi are one object, so anything registered
        // through the plugin API reaches the same manager the core uses.
        single { PluginEventManager(get(), get()) }.binds(arrayOf(PlayerPluginApi::class))
        single { AdController(get(), get()) }
        // The Android context is passed directly. The other four arguments are looked up by type
        // when this single is first requested.
        single { PlayerMediaSourceFactoryController(androidContext(), get(), get(), get(), get()) }
        single {
            // ExoPlayer's DefaultBandwidthMeter with library defaults; the application context
            // lets it base its starting estimate on the current network. It is registered as
            // DefaultBandwidthMeter and as BandwidthMeter, so a consumer asking for either type
            // reads the same measurements.
            DefaultBandwidthMeter
                .Builder(androidApplication())
                .build()
        }.binds(arrayOf(BandwidthMeter::class))
        single {
            // Combines the one bandwidth meter instance with the shared time provider and
            // coroutine scope. Readers should depend on PlayerBandwidthProvider, which resolves to
            // this instance.
            PlayerBandwidthController(
                defaultBandwidthMeter = get(),
                timeProvider = get(),
                coroutineScope = get(),
            )
        }.binds(arrayOf(PlayerBandwidthProvider::class))
        single {
            // A single, so every caller shares one use case built over the same bandwidth
            // controller instance.
            PlayerEnoughBandwidthUseCase(
                bandwidthController = get(),
            )
        }
        // A factory: a new validator is built for each request and none is kept.
        factory { PlayerBuildValidator() }
        // The system AudioManager, looked up once and cached. The cast is needed because
        // getSystemService returns an untyped Object.
        single { androidApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
        // Audio focus requests differ from Android O on
        single {
            // The branch runs once, on first request. Example: on API 25, SDK_INT 25 >= 26 (O) is
            // false, so PlayerAudioFocusControllerPreO is built. The lambda returns one of two
            // classes, so the primary registered type is their inferred common supertype;
            // consumers should ask for the bound PlayerAudioFocusProvider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PlayerAudioFocusController(coroutineScope = get())
            } else {
                PlayerAudioFocusControllerPreO(coroutineScope = get())
            }
        }.binds(arrayOf(PlayerAudioFocusProvider::class))
        // One controller is registered under three types: its own class, PlayerCoreErrorProvider
        // and PlayerCoreErrorListener. Whatever arrives through the listener side therefore lands
        // in the same object that readers query through the provider.
        single { PlayerCoreErrorController(get()) }.binds(arrayOf(PlayerCoreErrorProvider::class, PlayerCoreErrorListener::class))
        single {
            // The callback is taken with a safe cast. A host Application that does not implement
            // BugsnagCallback gives null here, while the BugsnagCallback factory further down
            // throws in the same case.
            PlayerErrorReportingController(
                context = androidContext(),
                bugsnagCallback = androidApplication() as? BugsnagCallback,
                coroutineScope = get(),
            )
        }.binds(arrayOf(PlayerErrorReportingProvider::class))
        // The controller and the facade on the next line are separate instances: the controller
        // backs PlayerNonLinearAdAllowedProvider, and the facade backs PlayerAdvertisementApi.
        single { PlayerNonLinearAdAllowedController() }.binds(arrayOf(PlayerNonLinearAdAllowedProvider::class))
        single { PlayerNonLinearAdAllowedFacade() }.binds(arrayOf(PlayerAdvertisementApi::class))
        // A factory, so each request gets a new handler and each CbcClock built below owns its
        // own.
        factory { PlayerClockUnhandledErrorHandler(get(), get()) }
        factory {
            // A factory as well: every consumer that asks gets its own clock, wired to a freshly
            // built error handler.
            CbcClock(
                errorHandler = get(),
            )
        }
        single {
            // Readers depend on PlayerFPSProvider, which resolves to this one measuring instance.
            PlayerFPSController(
                timeProvider = get(),
                errorReportingProvider = get(),
                playerProvider = get(),
                coroutineScope = get(),
            )
        }.binds(arrayOf(PlayerFPSProvider::class))
        single {
            // A single renderers factory shared by all users. The context is passed directly and
            // the four other arguments are resolved by type.
            PlayerRenderersFactory(
                context = androidContext(),
                errorReportingProvider = get(),
                fpsController = get(),
                scope = get(),
                timeProvider = get(),
            )
        }
        // Two dependencies resolved by type, with one shared instance.
        single { PlayerReleaseTimeoutUseCase(get(), get()) }
        single {
            // The central player controller, exposed as PlayerProvider. Eleven of its twelve
            // arguments come from get(), so the first request builds any of those singles that do
            // not exist yet, along with their own dependencies.
            PlayerController(
                context = androidContext(),
                cbcClock = get(),
                playerConfigProvider = get(),
                eventManager = get(),
                errorReportingProvider = get(),
                coroutineScope = get(),
                videoConfigProvider = get(),
                playerPreferences = get(),
                sessionManagerProvider = get(),
                playerMediaSourceFactoryProvider = get(),
                dashManifestParserFactory = get(),
                remoteConfigProvider = get(),
            )
        }.binds(arrayOf(PlayerProvider::class))
        single {
            // Thirteen dependencies, all resolved by type. As a single it is built once, and every
            // later request reuses it.
            PlayerCBCVideoPlayerFactory(
                coroutineScope = get(),
                gson = get(),
                errorReportingProvider = get(),
                videoConfigProvider = get(),
                playerConfigProvider = get(),
                playerPreferences = get(),
                streamingErrorReporting = get(),
                fpsProvider = get(),
                remoteConfigProvider = get(),
                timeProvider = get(),
                enoughBandwidthUseCase = get(),
                trackSelectionInitialisationUseCase = get(),
                pluginEventManager = get(),
            )
        }
        // The application's ContentResolver, registered under its own type; AdvertisingIdUseCase
        // below is its consumer in this module.
        single { androidContext().contentResolver }
        single {
            // The context is passed directly. The device detection and content resolver are
            // resolved from the singles registered here.
            AdvertisingIdUseCase(
                deviceDetection = get(),
                contentResolver = get(),
                context = androidContext(),
            )
        }

        // The explicit type argument fixes the registered type to the concrete class. No interface
        // binding is added.
        single<PlayerManifestUrlParameterReplaceUseCase> {
            PlayerManifestUrlParameterReplaceUseCase(
                playerConfigProvider = get(),
                remoteConfigProvider = get(),
                deviceDetection = get(),
                advertisingIdUseCase = get(),
            )
        }

        // Five dependencies by type. The session provider is the single built further down from
        // preferences, callback, time provider and error reporting.
        single<PlayerSessionResolver> {
            PlayerSessionResolver(
                playerPreferences = get(),
                deviceDetection = get(),
                remoteConfigProvider = get(),
                sessionProvider = get(),
                coroutineScope = get(),
            )
        }

        // Registered as the concrete controller and as ExoPlayer's DrmSessionManagerProvider.
        // createPlayerDownloadMediaSourceFactory asks for the latter, so downloads and this
        // registration share one instance.
        single<PlayerDrmSessionManagerController> {
            PlayerDrmSessionManagerController(
                errorReportingProvider = get(),
                playerMediaSourceFactoryProvider = get(),
                offlineLicenseProvider = get(),
            )
        }.binds(arrayOf(DrmSessionManagerProvider::class))

        // Four dependencies, among them the offline license use case built in
        // createOfflineLicenseUseCase.
        single<PlayerRenewOfflineLicenseUseCase> {
            PlayerRenewOfflineLicenseUseCase(
                videoConfigProvider = get(),
                offlineLicenseProvider = get(),
                offlineLicenseUseCase = get(),
                eventManager = get(),
            )
        }

        // Three dependencies by type; the downloads flow argument can only come from the single
        // DownloadsFlowController registration.
        single<PlayerIsRenewableOfflineLicenseUseCase> {
            PlayerIsRenewableOfflineLicenseUseCase(
                offlineLicenseProvider = get(),
                videoConfigProvider = get(),
                downloadsFlowProvider = get(),
            )
        }

        // One shared factory. createDownloadHelperFactory and the PlayerAddToPlaylistUseCase
        // definition both fetch it with an explicit PlayerMediaItemFactory type, so both use this
        // instance.
        single<PlayerMediaItemFactory> {
            PlayerMediaItemFactory()
        }

        // Registered as the concrete class and as PlayerForegroundNotificationProvider. Its second
        // argument is resolved by type on first request.
        single<PlayerForegroundNotificationController> {
            PlayerForegroundNotificationController(
                context = androidContext(),
                offlineManager = get(),
            )
        }.binds(arrayOf(PlayerForegroundNotificationProvider::class))

        // A factory, so a new builder bound to the context is made on each request.
        factory<PlayerDummyNotificationBuilder> {
            PlayerDummyNotificationBuilder(
                context = androidContext(),
            )
        }

        // Nine dependencies. The plugin factory argument can only come from the single
        // PlayerNpawPluginFactory defined a few entries below.
        single<PlayerNpawAnalyticsController> {
            PlayerNpawAnalyticsController(
                context = androidContext(),
                playerConfigProvider = get(),
                remoteConfigProvider = get(),
                errorReportingProvider = get(),
                coroutineScope = get(),
                videoConfigProvider = get(),
                videoPlayerUtils = get(),
                npawPluginFactory = get(),
                deviceDetection = get(),
            )
        }

        // One dependency by type, exposed under PlayerNpawConfigProvider as well as its own class.
        single<PlayerNpawConfigController> {
            PlayerNpawConfigController(get())
        }.binds(arrayOf(PlayerNpawConfigProvider::class))

        // Built from the Application object rather than the plain context that androidContext()
        // returns.
        single<PlayerNpawPluginFactory> {
            PlayerNpawPluginFactory(androidApplication())
        }

        // Velnodex controller with the shared coroutine scope and error reporting.
        single<PlayerVelnodexController> {
            PlayerVelnodexController(
                coroutineScope = get(),
                errorReportingProvider = get(),
            )
        }

        // The attach decision depends only on the remote config provider.
        single<PlayerVelnodexShouldAttachUseCase> {
            PlayerVelnodexShouldAttachUseCase(
                remoteConfigProvider = get()
            )
        }

        // The typed locals pin each get() to a definite type, because the constructor below takes
        // its arguments by position. That order (preferences, callback, time provider, error
        // reporting) differs from the order of the locals, so an edit must follow the constructor
        // signature.
        single<PlayerSessionProvider> {
            // Resolves to the PlayerPreferences single built by createPlayerPreferences.
            val preferences: PlayerPreferences = get()
            // Goes through the PlayerSessionCallback factory below, so this single fails to build
            // when the host Application does not implement that interface.
            val sessionCallback: PlayerSessionCallback = get()
            val errorReportingProvider: PlayerErrorReportingProvider = get()
            val timeProvider: PlayerTimeProvider = get()
            PlayerSessionProvider(
                preferences, sessionCallback, timeProvider, errorReportingProvider
            )
        }

        // The host application has to implement BugsnagCallback.
        factory<BugsnagCallback> {
            val app = androidApplication()
            // An Application that implements the interface is returned as is. Otherwise the if
            // yields null, the elvis operator throws PlayerMissingDependencyException naming
            // BugsnagCallback, and Koin's get() fails. Being a factory, the check runs again on
            // every request.
            if (app is BugsnagCallback) {
                app
            } else {
                null
            }
                ?: throw PlayerMissingDependencyException(BugsnagCallback::class)
        }

        // The host application has to implement PlayerSessionCallback.
        factory<PlayerSessionCallback> {
            val app = androidApplication()
            // Same pattern as above: the Application is returned when it implements
            // PlayerSessionCallback, otherwise PlayerMissingDependencyException is thrown naming
            // that interface.
            if (app is PlayerSessionCallback) {
                app
            } else {
                null
            }
                ?: throw PlayerMissingDependencyException(PlayerSessionCallback::class)
        }

        // Three dependencies resolved by type into one shared data source.
        single<PlayerLiveTrackingNetworkDataSource> { PlayerLiveTrackingNetworkDataSource(get(), get(), get()) }

        single<PlayerVideoTrackSelectionInitialisationUseCase> {
            // Named arguments; each of the four is resolved by its parameter type.
            PlayerVideoTrackSelectionInitialisationUseCase(
                playerPreferences = get(),
                videoConfigProvider = get(),
                deviceDetection = get(),
                videoQualityProvider = get()
            )
        }
        // The UHD selector combines the UHD permission check with the manifest factory. Only one
        // SelectedManifestFactory is registered, through createSelectedManifestFactory, so all
        // four selectors here share it.
        single<ManifestUhdSelectorUseCase> {
            ManifestUhdSelectorUseCase(
                isUhdAllowedUseCase = get(),
                selectedManifestFactory = get(),
            )
        }

        // The HD selector needs only the manifest factory.
        single<ManifestHdSelectorUseCase> {
            ManifestHdSelectorUseCase(
                selectedManifestFactory = get(),
            )
        }

        // Forced SD also consults the remote config and device detection before using the manifest
        // factory.
        single<ManifestForceSdSelectorUseCase> {
            ManifestForceSdSelectorUseCase(
                remoteConfigProvider = get(),
                deviceDetection = get(),
                selectedManifestFactory = get(),
            )
        }

        // The plain SD selector needs only the manifest factory.
        single<ManifestSdSelectorUseCase> {
            ManifestSdSelectorUseCase(
                selectedManifestFactory = get(),
            )
        }

        single<IsUhdAllowedUseCase> {
            // Three positional dependencies resolved by type.
            IsUhdAllowedUseCase(get(), get(), get())
        }

        // A factory: every request gets a new PlayerTick.
        factory<PlayerTick> {
            PlayerTick(get())
        }

        // Built with no injected dependencies.
        single<StreamingErrorReportingNetworkDataSource> { StreamingErrorReportingNetworkDataSource() }

        // Two dependencies, one instance exposed as PlayerControlsApi.
        single<PlayerControlsFacade> {
            PlayerControlsFacade(get(), get())
        }.binds(arrayOf(PlayerControlsApi::class))

        // One dependency, exposed as PlaylistApi.
        single<PlayerPlaylistFacade> {
            PlayerPlaylistFacade(get())
        }.binds(arrayOf(PlaylistApi::class))

        single<PlayerAddToPlaylistUseCase> {
            // The typed locals fix each lookup. The constructor then takes them as media item
            // factory, remote config provider, config provider, which is not the order they are
            // declared in.
            val mediaItemFactory: PlayerMediaItemFactory = get()
            val configProvider: PlayerConfigProvider = get()
            val remoteConfigProvider: PlayerRemoteConfigProvider = get()
            PlayerAddToPlaylistUseCase(mediaItemFactory, remoteConfigProvider, configProvider)
        }

        // No dependencies, exposed as PlayerQualityApi.
        single<PlayerQualityFacade> { PlayerQualityFacade() }.binds(arrayOf(PlayerQualityApi::class))

        single<PlayerPreferenceHelper> {
            // Three positional dependencies resolved by type.
            PlayerPreferenceHelper(get(), get(), get())
        }

        single<NetworkConnectionInformationController> {
            // get<Context>() resolves the Context that androidContext registered when Koin
            // started. Consumers of NetworkOperationProvider get this same instance.
            NetworkConnectionInformationController(get<Context>())
        }.binds(arrayOf(NetworkOperationProvider::class))

        // The create* factories below, registered with the interfaces their consumers ask for.
        single { createGson() }
        // OkHttp's default client: no interceptors and 10 second connect, read and write timeouts.
        // As a single, every consumer shares its connection pool and dispatcher.
        single { createOkHttpClient() }
        // Also bound to CoroutineScope, so get<CoroutineScope>() (as in createOfflineManager) and
        // get<PlayerCoroutineScope>() return the same scope.
        single { createCoroutineScope() }.binds(arrayOf(CoroutineScope::class))
        single { createTimeProvider() }
        // The one DASH parser factory, requested by its concrete type in both
        // createPlayerDownloadMediaSourceFactory and createDownloadManager.
        single { createDashManifestParserFactory() }
        single { createVelnodexSessionManifestTransformer() }
        single { createManifestUrlParameterReplaceTransformer() }
        single { createSelectedManifestFactory() }
        single { createPlaylistValidationUseCase() }
        single { createPreparePlaylistUseCase() }
        // The video config controller is also served under PlayerVideoConfigProvider.
        single { createVideoConfigController() }.binds(arrayOf(PlayerVideoConfigProvider::class))
        // Config controller, also served as PlayerConfigProvider. createRemoteConfigController
        // fetches it by its concrete class and gets the same instance.
        single { createConfigController() }.binds(arrayOf(PlayerConfigProvider::class))
        single { createDeviceSpecificManifestSelector() }
        // Remote config controller, also served as PlayerRemoteConfigProvider.
        // createDeviceSpecificManifestSelector asks for the concrete class.
        single { createRemoteConfigController() }.binds(arrayOf(PlayerRemoteConfigProvider::class))
        single { createRemoteConfigNetworkDataSource() }
        single { createManifestLoadUseCase() }
        single { createManifestNetworkDataSource() }
        single { createDeviceDetection() }
        single { createBase64Util() }
        // Registers the VideoPlayerUtils object itself, so every injection receives that one
        // instance.
        single { provideVideoPlayerUtils() }
        single { createPlayerPreferences() }
        // Served under PlayerVideoQualityProvider as well as VideoQualityController.
        single { createVideoQualityController() }.binds(arrayOf(PlayerVideoQualityProvider::class))
        single { createStartupMeasurementController() }.binds(arrayOf(PlayerStartupMeasurementProvider::class))
        single { createThumbnailController() }.binds(arrayOf(PlayerThumbnailProvider::class))
        single { createThumbnailNetworkDataSource() }
        single { createSimpleWebvttParser() }
        // Content state controller, also served as PlayerContentStateProvider.
        single { createContentStateController() }.binds(arrayOf(PlayerContentStateProvider::class))
        // Connectivity controller, also served as PlayerConnectivityStateProvider.
        single { createConnectivityStateController() }.binds(arrayOf(PlayerConnectivityStateProvider::class))
        single { createOfflineLicenseUseCase() }
        single { createZenvotorAppStartInitialisationUseCase() }
        single { createZenvotorPlayedRollsRepository() }
        // The offline facade is what consumers reach through PlayerOfflineApi.
        single { createPlayerOfflineFacade() }.binds(arrayOf(PlayerOfflineApi::class))
        // Served as PlayerOfflineLicenseProvider. OfflineManager and the DRM session manager
        // controller resolve that provider type.
        single { createPlayerOfflineLicenseController() }.binds(arrayOf(PlayerOfflineLicenseProvider::class))
        // The only registration behind DownloadsFlowProvider, shared by the offline facade, the
        // offline manager and the license use cases.
        single { createDownloadsFlowController() }.binds(arrayOf(DownloadsFlowProvider::class))
        single { createStandaloneDatabaseProvider() }
        single { createPlayerExtractDownloadUseCase() }
        single { createPlayerOfflineDownloadToPublicUseCase() }
        single { createDownloadHelperFactory() }
        single { createOfflineManager() }
        single { createPlayerOfflineDataSourceFactory() }
        single { createPlayerDownloadMediaSourceFactory() }
        // Also bound to ExoPlayer's Cache interface. createOfflineManager and
        // createDownloadManager request PlayerOfflineDownloadCache and receive this same instance.
        single { createPlayerOfflineDownloadCache() }.binds(arrayOf(Cache::class))
        // A single, so PlayerDownloadManagerFactory.newInstance() runs only once and every
        // consumer shares that DownloadManager.
        single { createDownloadManager() }

    }

    val all: Module = module {
        // includes() merges the listed modules' definitions into this one, so loading all is the
        // same as loading core and the concurrent stream check modules together.
        includes(core, PlayerConcurrentStreamCheckModules.modules)
    }

    /**
     * Not part of all, so it has to be loaded on its own. Its get() calls resolve against types
     * registered in core, so it works only when core or all is loaded with it.
     */
    val geoBlocking: Module = module {
        // Five dependencies; the Gson and OkHttpClient singles it can receive are the ones core
        // registers.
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
            // Combines the network data source defined just above with the remote config provider.
            PlayerGeoBlockingController(
                networkDataSource = get(),
                remoteConfigProvider = get()
            )
        }
        single {
            // The live event, live stream and content checks each take a repository and the remote
            // config provider, resolved by type.
            PlayerGeoBlockingIsLiveEventAllowedUseCase(
                repository = get(),
                remoteConfigProvider = get()
            )
        }
        single {
            PlayerGeoBlockingIsLiveStreamAllowedUseCase(
                remoteConfigProvider = get(),
                repository = get()
            )
        }
        single {
            PlayerGeoBlockingIsContentAllowedUseCase(
                repository = get(),
                remoteConfigProvider = get()
            )
        }
        // The infix bind adds one secondary type, like binds with a single element.
        single { PlayerGeoBlockingFacade() } bind PlayerGeoBlockingApi::class
        // Registered in this module, so PlayerAudioApi can be resolved only when geoBlocking is
        // loaded.
        single { PlayerAudioFacade() } bind PlayerAudioApi::class
    }


    /**
     * One shared Gson from PlayerGson.newInstance(), used wherever a Gson is injected.
     */
    private fun Scope.createGson() = PlayerGson.newInstance()

    /**
     * Returned as the concrete type; the registration in core adds the CoroutineScope binding.
     */
    private fun Scope.createCoroutineScope(): PlayerCoroutineScope {
        return PlayerCoroutineScope()
    }

    private fun Scope.createTimeProvider(): PlayerTimeProvider {
        return PlayerTimeProvider()
    }

    private fun Scope.createDashManifestParserFactory(): CBCDashManifestParser.Factory {
        return CBCDashManifestParser.Factory()
    }

    private fun Scope.createVelnodexSessionManifestTransformer(): PlayerVelnodexSessionManifestTransformer {
        // Two dependencies resolved by type from the calling scope.
        return PlayerVelnodexSessionManifestTransformer(get(), get())
    }

    private fun Scope.createManifestUrlParameterReplaceTransformer(): PlayerManifestUrlParameterReplaceTransformer {
        return PlayerManifestUrlParameterReplaceTransformer(get())
    }

    private fun Scope.createSelectedManifestFactory(): SelectedManifestTransformed.SelectedManifestFactory {
        // The explicit type arguments pick each concrete transformer registration. A bare get()
        // would look up the list's element type, which is not what these singles are registered
        // under. The list order fixes the order in which the transformers are handed to the
        // factory.
        return SelectedManifestTransformed.SelectedManifestFactory(
            listOf(get<PlayerManifestUrlParameterReplaceTransformer>(), get<PlayerVelnodexSessionManifestTransformer>()),
            get()
        )
    }

    private fun Scope.createPlaylistValidationUseCase(): PlaylistValidationUseCase {
        // Two dependencies by type.
        return PlaylistValidationUseCase(get(), get())
    }

    private fun Scope.createPreparePlaylistUseCase(): PlayerPreparePlaylistUseCase {
        // Three dependencies by type.
        return PlayerPreparePlaylistUseCase(get(), get(), get())
    }

    private fun Scope.createVideoConfigController(): PlayerVideoConfigController {
        // Five positional dependencies resolved by type.
        return PlayerVideoConfigController(get(), get(), get(), get(), get())
    }

    private fun Scope.createConfigController(): PlayerConfigController {
        // One dependency by type.
        return PlayerConfigController(get())
    }

    private fun Scope.createDeviceSpecificManifestSelector() : DeviceSpecificManifestSelector {
        // Asks for PlayerRemoteConfigController by its concrete class, the primary type of its
        // single, then six more arguments by type.
        return DeviceSpecificManifestSelector(get<PlayerRemoteConfigController>(), get(), get(), get(), get(), get(), get())
    }

    private fun Scope.createRemoteConfigController(): PlayerRemoteConfigController {
        // get<PlayerConfigController>() targets the concrete config controller registration; the
        // other three arguments are resolved by type.
        return PlayerRemoteConfigController(get(), get(), get<PlayerConfigController>(), get())
    }

    private fun Scope.createRemoteConfigNetworkDataSource(): PlayerRemoteConfigNetworkDataSource {
        // Three dependencies by type.
        return PlayerRemoteConfigNetworkDataSource(get(), get(), get())
    }

    private fun Scope.createOkHttpClient(): OkHttpClient {
        // Default builder settings with nothing added.
        return OkHttpClient.Builder().build()
    }

    private fun Scope.createManifestLoadUseCase(): PlayerManifestLoadUseCase {
        // Three dependencies by type.
        return PlayerManifestLoadUseCase(get(), get(), get())
    }

    private fun Scope.createManifestNetworkDataSource(): PlayerManifestNetworkDataSource {
        // Six dependencies by type.
        return PlayerManifestNetworkDataSource(get(), get(), get(), get(), get(), get())
    }

    private fun Scope.createDeviceDetection(): DeviceDetection {
        // Built from the Application, so every injection shares one DeviceDetection bound to the
        // app context.
        return DeviceDetection(androidApplication())
    }

    private fun Scope.createBase64Util(): Base64Util {
        return Base64Util()
    }

    private fun Scope.provideVideoPlayerUtils(): VideoPlayerUtils {
        // VideoPlayerUtils is a Kotlin object, so this returns that one existing instance rather
        // than building one.
        return VideoPlayerUtils
    }

    private fun Scope.createPlayerPreferences(): PlayerPreferences {
        // Five dependencies by type; PlayerSessionProvider, PlayerController and others receive
        // this one instance.
        return PlayerPreferences(get(), get(), get(), get(), get())
    }

    private fun Scope.createVideoQualityController(): VideoQualityController {
        // Takes the Application plus one dependency resolved by type.
        return VideoQualityController(androidApplication(), get())
    }

    // StartupMeasurement

    private fun Scope.createStartupMeasurementController(): PlayerStartupMeasurementController {
        // Five dependencies by type.
        return PlayerStartupMeasurementController(get(), get(), get(), get(), get())
    }

    // ThumbnailController

    private fun Scope.createThumbnailController(): PlayerThumbnailController {
        // Three dependencies by type.
        return PlayerThumbnailController(get(), get(), get())
    }

    private fun Scope.createThumbnailNetworkDataSource(): PlayerThumbnailNetworkDataSource {
        // Three dependencies by type.
        return PlayerThumbnailNetworkDataSource(get(), get(), get())
    }

    private fun Scope.createSimpleWebvttParser(): PlayerSimpleWebvttParser {
        // No dependencies.
        return PlayerSimpleWebvttParser()
    }

    // ContentStateController

    private fun Scope.createContentStateController(): PlayerContentStateController {
        // Five dependencies by type.
        return PlayerContentStateController(get(), get(), get(), get(), get())
    }

    private fun Scope.createConnectivityStateController(): PlayerConnectivityStateController {
        // NetworkRequest.Builder and NetworkCallbackWrapper are created here on the spot rather
        // than taken from Koin; only the last argument is injected.
        return PlayerConnectivityStateController(androidContext(), NetworkRequest.Builder(), NetworkCallbackWrapper(), get())
    }

    // PlayerOfflineUseCase

    private fun Scope.createOfflineLicenseUseCase(): PlayerOfflineLicenseUseCase {
        // The first three arguments are positional and the rest named. The EventDispatcher is new
        // and has no listeners attached, so it is shared with no other component.
        return PlayerOfflineLicenseUseCase(
            get(),
            get(),
            get(),
            dataSourceFactory = get(),
            downloadsFlowProvider = get(),
            drmSessionEventDispatcher = DrmSessionEventListener.EventDispatcher()
        )
    }

    // ZenvotorAppStart

    private fun Scope.createZenvotorAppStartInitialisationUseCase(): PlayerZenvotorAppStartInitialisationUseCase {
        return PlayerZenvotorAppStartInitialisationUseCase(get(), get())
    }

    private fun Scope.createZenvotorPlayedRollsRepository(): ZenvotorPlayedRollsRepository {
        return ZenvotorPlayedRollsRepository(get())
    }


    // Factories for the offline definitions registered in the core module.

    private fun Scope.createPlayerOfflineFacade(): PlayerOfflineFacade {
        // Typed locals fix each lookup. The constructor then receives manager, downloads flow,
        // renewable check, renew use case and download to public use case, which is not the order
        // they are declared in.
        val manager: OfflineManager = get()
        val renewOfflineLicenseUseCase: PlayerRenewOfflineLicenseUseCase = get()
        val isRenewableOfflineLicenseUseCase: PlayerIsRenewableOfflineLicenseUseCase = get()
        val downloadToPublicUseCase: PlayerOfflineDownloadToPublicUseCase = get()
        val downloadsFlowProvider: DownloadsFlowProvider = get()
        return PlayerOfflineFacade(
            manager,
            downloadsFlowProvider,
            isRenewableOfflineLicenseUseCase,
            renewOfflineLicenseUseCase,
            downloadToPublicUseCase
        )
    }

    private fun Scope.createPlayerOfflineLicenseController(): PlayerOfflineLicenseController {
        // Two dependencies by type.
        return PlayerOfflineLicenseController(get(), get())
    }

    private fun Scope.createDownloadsFlowController(): DownloadsFlowController {
        // Two dependencies by type.
        return DownloadsFlowController(get(), get())
    }

    private fun Scope.createStandaloneDatabaseProvider(): StandaloneDatabaseProvider {
        // One database provider over the application context, also used by createDownloadManager.
        return StandaloneDatabaseProvider(androidApplication())
    }

    private fun Scope.createPlayerExtractDownloadUseCase(): PlayerExtractDownloadUseCase {
        // Two dependencies by type.
        return PlayerExtractDownloadUseCase(get(), get())
    }

    private fun Scope.createPlayerOfflineDownloadToPublicUseCase(): PlayerOfflineDownloadToPublicUseCase {
        // Two dependencies by type.
        return PlayerOfflineDownloadToPublicUseCase(get(), get())
    }

    private fun Scope.createDownloadHelperFactory(): DownloadHelperFactory {
        // The constructor takes the application, then the download media source factory, then the
        // media item factory, which differs from the order of the locals.
        val application: Application = androidApplication()
        val mediaItemFactory: PlayerMediaItemFactory = get()
        val downloadMediaSourceFactory: PlayerDownloadMediaSourceFactory = get()
        return DownloadHelperFactory(application, downloadMediaSourceFactory, mediaItemFactory)
    }

    private fun Scope.createOfflineManager(): OfflineManager {
        val application: Application = androidApplication()
        // Resolved through the CoroutineScope binding on PlayerCoroutineScope.
        val scope: CoroutineScope = get()
        val gson: Gson = get()
        val errorReportingProvider: PlayerErrorReportingProvider = get()
        val offlineLicenseProvider: PlayerOfflineLicenseProvider = get()
        val extractDownloadUseCase: PlayerExtractDownloadUseCase = get()
        val downloadHelperFactory: DownloadHelperFactory = get()
        val downloadsFlowProvider: DownloadsFlowProvider = get()
        val remoteConfigProvider: PlayerRemoteConfigProvider = get()
        val offlineLicenseUseCase: PlayerOfflineLicenseUseCase = get()
        // The concrete cache class, the same instance that is bound to Cache in core.
        val cache: PlayerOfflineDownloadCache = get()
        // The first nine arguments are positional in the constructor's order, and the cache is
        // passed by name last.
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
            playerOfflineDownloadCache = cache
        )
    }

    private fun Scope.createPlayerOfflineDataSourceFactory(): PlayerOfflineDataSourceFactory {
        // One dependency by type.
        return PlayerOfflineDataSourceFactory(get())
    }

    private fun Scope.createPlayerDownloadMediaSourceFactory(): PlayerDownloadMediaSourceFactory {
        val dataSourceFactory: PlayerOfflineDataSourceFactory = get()
        // Resolves to PlayerDrmSessionManagerController through its DrmSessionManagerProvider
        // binding.
        val drmSessionManagerProvider: DrmSessionManagerProvider = get()
        val manifestParserFactory: CBCDashManifestParser.Factory = get()
        // Constructor order is DRM provider, data source factory, parser factory, not the order of
        // the locals.
        return PlayerDownloadMediaSourceFactory(drmSessionManagerProvider, dataSourceFactory, manifestParserFactory)
    }

    private fun Scope.createPlayerOfflineDownloadCache(): PlayerOfflineDownloadCache {
        // The Application plus one dependency by type.
        return PlayerOfflineDownloadCache(androidApplication(), get())
    }

    private fun Scope.createDownloadManager(): DownloadManager {
        val application: Application = androidApplication()
        val cache: PlayerOfflineDownloadCache = get()
        val databaseProvider: StandaloneDatabaseProvider = get()
        val manifestParserFactory: CBCDashManifestParser.Factory = get()
        val dataSourceFactory: PlayerOfflineDataSourceFactory = get()
        // Building the download manager first resolves OfflineManager, and with it the offline
        // license, downloads flow, download helper and cache singles.
        val manager: OfflineManager = get()
        // The PlayerDownloadManagerFactory exists only for this call. Since the definition is a
        // single, newInstance() runs once and its result is cached.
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
