/*
 * Defines two Koin modules for the player UI. coreModule registers shared singletons and
 * per-request factories. viewModelModule builds PlayerFragmentViewModel with its reducer tree and
 * store. Every get() resolves by type from the same container, so definitions for the types not
 * created here must be loaded alongside these modules. A single yields one instance for the
 * container's lifetime; a factory yields a new one on each resolution.
 */
package de.cyletra.player.ui.di

import android.os.Build
import de.cyletra.player.heartbeat.PlayerHeartBeatBuilder
import de.cyletra.player.pppdata.PlayerHttpClientProvider
import de.cyletra.player.pppdata.geoblocking.GeoBlockingRepository
import de.cyletra.player.pppdata.geoblocking.IsGeoBlockedLiveStreamLandjaegerUseCase
import de.cyletra.player.pppdata.geoblocking.service.GeoBlockedDataNetworkDataSource
import de.cyletra.player.pppdata.playerUiRemoteConfig.GetPlayerUiRemoteConfigEshUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerGetUiRemoteConfigDontCallUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerGetUiRemoteConfigMetadataUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerGetUiRemoteConfigProductPlacementUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerUiRemoteConfigNetworkDataSource
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerUiRemoteConfigRepository
import de.cyletra.player.pppdata.streamcheck.ConcurrentStreamCheckNetworkDataSource
import de.cyletra.player.pppdata.streamcheck.ConcurrentStreamRepository
import de.cyletra.player.ui.PlayerErrorCodeProvider
import de.cyletra.player.ui.PlayerFragmentViewModel
import de.cyletra.player.ui.PlayerUiBinder
import de.cyletra.player.ui.config.PipController
import de.cyletra.player.ui.config.PlayerUiConfigController
import de.cyletra.player.ui.config.PlayerUiConfigNetworkDataSource
import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.player.ui.di.keys.PlayerAdProgressProviderForwarder
import de.cyletra.player.ui.di.keys.PlayerControlsWrapper
import de.cyletra.player.ui.di.keys.PlayerDeviceDetectionWrapper
import de.cyletra.player.ui.di.keys.adProgressProvider
import de.cyletra.player.ui.di.keys.setControls
import de.cyletra.player.ui.di.keys.setDeviceDetection
import de.cyletra.player.ui.di.keys.sizeChangeProvider
import de.cyletra.player.ui.skip.ad.PlayerSkipAdProvider
import de.cyletra.player.ui.skip.ad.PlayerSkipAdProviderLive
import de.cyletra.player.ui.core.PlayerUrlController
import de.cyletra.player.ui.pip.PlayerPictureInPictureActionReceiver
import de.cyletra.player.ui.pip.PlayerPictureInPictureActionsGenerator
import de.cyletra.player.ui.pip.PlayerPictureInPictureCallback
import de.cyletra.player.ui.pip.PlayerPipConfigController
import de.cyletra.player.ui.pip.PlayerPipConfigProvider
import de.cyletra.player.ui.pip.PlayerPipSubtitleVisibilityController
import de.cyletra.player.ui.pip.PlayerSizeChangedProvider
import de.cyletra.player.ui.plugin.PlayerPlayingTypePlugin
import de.cyletra.player.ui.settings.PlayerSettingsDisplayStateProvider
import de.cyletra.player.ui.settings.PlayerSettingsDisplayStateProviderLive
import de.cyletra.player.ui.skip.autoPlay.AutoplayController
import de.cyletra.player.ui.skip.autoPlay.OnContentCompletedProvider
import de.cyletra.player.ui.skip.autoPlay.OnContentCompletedProviderLive
import de.cyletra.player.ui.skip.intro.PlayerStartedWithAutostartProvider
import de.cyletra.player.ui.state.PlayerContentReducer
import de.cyletra.player.ui.state.PlayerErrorReducer
import de.cyletra.player.ui.state.PlayerFullscreenAdReducer
import de.cyletra.player.ui.state.PlayerMetaDataReducer
import de.cyletra.player.ui.state.PlayerRootReducer
import de.cyletra.player.ui.state.PlayerThumbnailReducer
import de.cyletra.player.ui.state.PlayerUiStateFactory
import de.cyletra.player.ui.state.reducer.PlayerStore
import de.cyletra.player.ui.usecase.PlayerNextEpisodeProvider
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.util.DeviceDetection
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The Player UI's own definitions; the core ones (PlayerCoreKoinModules) sit in the same container.
 */
internal object PlayerUiKoinModules {

    val coreModule = module {
        // The SharedPreferences instance comes from the container; the Gson instance is built here
        // for this object alone.
        single { PlayerUiPreferences(get(), PlayerUiGson.createGson()) }
        // bind registers this same PipController under PlayerSizeChangedProvider as well, so both
        // types resolve to one instance.
        single { PipController(get(), get(), get(), get()) } bind PlayerSizeChangedProvider::class
        single { PlayerPipSubtitleVisibilityController(get()) }
        // The network data source is built inline and not registered, so only this controller
        // holds it.
        single { PlayerUiConfigController(get(), PlayerUiConfigNetworkDataSource(get(), PlayerUiGson.createGson())) }
        single { PlayerStartedWithAutostartProvider() }
        // Registered under the interface type; asking for the Live class by name does not resolve.
        single<PlayerSettingsDisplayStateProvider> { PlayerSettingsDisplayStateProviderLive() }
        single<PlayerPipConfigProvider> { PlayerPipConfigController(get()) }
        // The host application implements the callback; without it picture-in-picture stays off.
        single<PlayerPictureInPictureCallback> { androidApplication() as PlayerPictureInPictureCallback }
        single { PlayerPictureInPictureActionsGenerator() }
        // The device API level is read once, when the receiver is first created, and handed in
        // through the constructor.
        single { PlayerPictureInPictureActionReceiver(get(), get(), get(), sdkVersion = Build.VERSION.SDK_INT) }
        single { PlayerUrlController(androidContext()) }
        // The explicit type argument picks the container's CoroutineScope binding.
        single { PlayerUiBinder(get<CoroutineScope>()) }
        single { PlayerErrorCodeProvider() }
        single<PlayerSkipAdProvider> { PlayerSkipAdProviderLive() }
        single { PlayerAdProgressProviderForwarder() }
        single { PlayerHeartBeatBuilder() }
        single { PlayerNextEpisodeProvider() }
        single<OnContentCompletedProvider> { OnContentCompletedProviderLive() }
        single { AutoplayController(get(), get()) }
        // Created with an empty list as its second argument.
        single { PlayerHttpClientProvider(get(), emptyList()) }
        // The repository and its data source are built inline; only the use case is resolvable.
        single { IsGeoBlockedLiveStreamLandjaegerUseCase(GeoBlockingRepository(GeoBlockedDataNetworkDataSource(get(), get(), get(), get()))) }
        single { ConcurrentStreamRepository(ConcurrentStreamCheckNetworkDataSource(get(), get(), remoteConfigProvider = get()), get(), get()) }
        single { PlayerUiRemoteConfigRepository(get(), get(), PlayerUiRemoteConfigNetworkDataSource(get(), get())) }
        // These use cases are factories, so each resolution creates a new one, each wrapping
        // whatever shared definition its get() resolves to.
        factory { PlayerGetUiRemoteConfigDontCallUseCase(get()) }
        factory { GetPlayerUiRemoteConfigEshUseCase(get()) }
        factory { PlayerGetUiRemoteConfigProductPlacementUseCase(get()) }
        factory { PlayerGetUiRemoteConfigMetadataUseCase(get()) }
        factory { PlayerPlayingTypePlugin(get()) }
    }

    /**
     * Koin builds the view model for each view model owner on demand, so every owner gets its own
     * reducer tree and store.
     */
    val viewModelModule = module {
        viewModel {
            // Resolved once into a local so the root reducer and the content reducer share one
            // plugin; PlayerPlayingTypePlugin is a factory, so two get() calls would yield two
            // instances.
            val playingTypePlugin: PlayerPlayingTypePlugin = get()
            // Assembles the reducer tree: content (with thumbnails), metadata, fullscreen ad and
            // error reducers under the root, which also takes the playing-type plugin.
            val rootReducer = PlayerRootReducer(
                playingTypePlugin,
                PlayerContentReducer(playingTypePlugin, PlayerThumbnailReducer()),
                PlayerMetaDataReducer(get(), get()),
                PlayerFullscreenAdReducer(),
                PlayerErrorReducer(get(), get()),
                get(),
            )
            // Named arguments bind each resolved dependency to its parameter, so reordering the
            // constructor does not misassign them.
            PlayerFragmentViewModel(
                playerFPSProvider = get(),
                preferences = get(),
                uiPreferences = get(),
                errorReportingProvider = get(),
                videoConfigProvider = get(),
                playerCoroutineScope = get(),
                getDontCallUseCase = get(),
                getEshUseCase = get(),
                getProductPlacementUseCase = get(),
                remoteConfigProvider = get(),
                // The reducers read these from the store's dependencies; their keys have no live value of their own.
                store = PlayerStore.create(PlayerRootReducer.State(), get(), rootReducer, get()) { dependencies ->
                    dependencies.sizeChangeProvider = get()
                    // The controls API is wrapped before it goes into the store's dependency
                    // collection.
                    dependencies.setControls(PlayerControlsWrapper(get<PlayerControlsApi>()))
                    // The device detection is wrapped the same way before being stored.
                    dependencies.setDeviceDetection(PlayerDeviceDetectionWrapper(get<DeviceDetection>()))
                    // The forwarder is a single, so the store receives the flow of the same
                    // forwarder instance that other resolutions of
                    // PlayerAdProgressProviderForwarder get.
                    dependencies.adProgressProvider = get<PlayerAdProgressProviderForwarder>().getProviderFlow()
                },
                configProvider = get(),
                uiStateFactory = PlayerUiStateFactory(),
            )
        }
    }
}
