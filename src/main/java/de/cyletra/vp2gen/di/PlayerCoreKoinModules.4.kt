package de.cyletra.vp2gen.di

import android.content.Context
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerSessionCallback
import de.cyletra.vp2gen.config.PlayerSessionProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.model.PlayerManifestUrlParameterReplaceUseCase
import de.cyletra.vp2gen.core.player.PlayerControlsFacade
import de.cyletra.vp2gen.core.player.PlayerDrmSessionManagerController
import de.cyletra.vp2gen.core.player.PlayerMediaItemFactory
import de.cyletra.vp2gen.core.player.PlayerPlaylistFacade
import de.cyletra.vp2gen.core.player.PlayerPreferenceHelper
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerQualityFacade
import de.cyletra.vp2gen.core.player.PlayerSessionResolver
import de.cyletra.vp2gen.core.player.PlayerTick
import de.cyletra.vp2gen.core.player.usecase.PlayerAddToPlaylistUseCase
import de.cyletra.vp2gen.core.player.usecase.PlayerVideoTrackSelectionInitialisationUseCase
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.error.StreamingErrorReportingNetworkDataSource
import de.cyletra.vp2gen.model.meta.BugsnagCallback
import de.cyletra.vp2gen.npaw.PlayerNpawAnalyticsController
import de.cyletra.vp2gen.npaw.PlayerNpawConfigController
import de.cyletra.vp2gen.npaw.PlayerNpawPluginFactory
import de.cyletra.vp2gen.offline.PlayerDummyNotificationBuilder
import de.cyletra.vp2gen.offline.PlayerForegroundNotificationController
import de.cyletra.vp2gen.offline.model.usecase.PlayerIsRenewableOfflineLicenseUseCase
import de.cyletra.vp2gen.offline.model.usecase.PlayerRenewOfflineLicenseUseCase
import de.cyletra.vp2gen.quality.model.usecase.IsUhdAllowedUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestForceSdSelectorUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestHdSelectorUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestSdSelectorUseCase
import de.cyletra.vp2gen.quality.model.usecase.ManifestUhdSelectorUseCase
import de.cyletra.vp2gen.tracking.model.PlayerLiveTrackingNetworkDataSource
import de.cyletra.vp2gen.util.NetworkConnectionInformationController
import de.cyletra.vp2gen.velnodex.PlayerVelnodexController
import de.cyletra.vp2gen.velnodex.usecase.PlayerVelnodexShouldAttachUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

// Factory and single definitions that build player core objects from the Koin scope.
class PlayerCoreKoinModules {

    /**
     * Singles are created lazily on first get() and then reused. A missing dependency only
     * surfaces when that definition is first resolved.
     */
    val core = module {
        single<PlayerManifestUrlParameterReplaceUseCase> {
            PlayerManifestUrlParameterReplaceUseCase(
                playerConfigProvider = get(),
                remoteConfigProvider = get(),
                deviceDetection = get(),
                advertisingIdUseCase = get(),
            )
        }

        single<PlayerSessionResolver> {
            PlayerSessionResolver(
                preferences = get(),
                deviceDetection = get(),
                remoteConfigController = get(),
                sessionProvider = get(),
                coroutineScope = get(),
            )
        }

        single<PlayerDrmSessionManagerController> {
            PlayerDrmSessionManagerController(
                errorReportingProvider = get(),
                playerMediaSourceFactoryController = get(),
                offlineLicenseProvider = get(),
            )
        }

        single<PlayerRenewOfflineLicenseUseCase> {
            PlayerRenewOfflineLicenseUseCase(
                configProvider = get(),
                offlineLicenseProvider = get(),
                offlineLicenseUseCase = get(),
                pluginEventManager = get(),
            )
        }

        single<PlayerIsRenewableOfflineLicenseUseCase> {
            PlayerIsRenewableOfflineLicenseUseCase(
                offlineLicenseProvider = get(),
                configProvider = get(),
                downloadsFlowProvider = get(),
            )
        }

        single<PlayerMediaItemFactory> {
            PlayerMediaItemFactory()
        }

        single<PlayerForegroundNotificationController> {
            PlayerForegroundNotificationController(
                context = androidContext(),
                downloadManager = get(),
            )
        }

        // Factory, so each request builds a new builder from the Android context.
        factory<PlayerDummyNotificationBuilder> {
            PlayerDummyNotificationBuilder(
                context = androidContext(),
            )
        }

        single<PlayerNpawAnalyticsController> {
            PlayerNpawAnalyticsController(
                context = androidContext(),
                configProvider = get(),
                remoteConfigProvider = get(),
                errorReportingProvider = get(),
                coroutineScope = get(),
                videoConfigProvider = get(),
                videoPlayerUtils = get(),
                pluginFactory = get(),
                deviceDetection = get(),
            )
        }

        single<PlayerNpawConfigController> {
            PlayerNpawConfigController(get())
        }

        single<PlayerNpawPluginFactory> {
            // Uses the Application rather than a plain Context, so Koin must have been started
            // with an Android context.
            PlayerNpawPluginFactory(androidApplication())
        }

        single<PlayerVelnodexController> {
            PlayerVelnodexController(
                coroutineScope = get(),
                errorReportingProvider = get(),
            )
        }

        single<PlayerVelnodexShouldAttachUseCase> {
            PlayerVelnodexShouldAttachUseCase(
                remoteConfigProvider = get()
            )
        }

        // As a single, this resolves PlayerSessionCallback once and keeps that instance for the
        // lifetime of the container.
        single<PlayerSessionProvider> {
            val preferences: PlayerPreferences = get()
            val sessionCallback: PlayerSessionCallback = get()
            val errorReportingProvider: PlayerErrorReportingProvider = get()
            val timeProvider: PlayerTimeProvider = get()
            // Arguments are positional and their order differs from the locals above: time
            // provider comes before error reporting. Keep this order if the constructor changes.
            PlayerSessionProvider(
                preferences, sessionCallback, timeProvider, errorReportingProvider
            )
        }

        // The host application has to implement BugsnagCallback.
        factory<BugsnagCallback> {
            // The host check runs on every resolution because this is a factory; a host that does
            // not implement BugsnagCallback fails here with PlayerMissingDependencyException, not
            // when the module is loaded.
            val app = androidApplication()
            if (app is BugsnagCallback) {
                app
            } else {
                // A null here only feeds the elvis throw below, so this definition never hands out
                // null.
                null
            }
                ?: throw PlayerMissingDependencyException(BugsnagCallback::class)
        }

        // The host application has to implement PlayerSessionCallback.
        factory<PlayerSessionCallback> {
            // Same contract as BugsnagCallback: the Application object itself is the callback,
            // otherwise resolution throws PlayerMissingDependencyException.
            val app = androidApplication()
            if (app is PlayerSessionCallback) {
                app
            } else {
                null
            }
                ?: throw PlayerMissingDependencyException(PlayerSessionCallback::class)
        }

        // The three untyped get() calls are matched to the constructor parameters by type and
        // position.
        single<PlayerLiveTrackingNetworkDataSource> { PlayerLiveTrackingNetworkDataSource(get(), get(), get()) }

        single<PlayerVideoTrackSelectionInitialisationUseCase> {
            PlayerVideoTrackSelectionInitialisationUseCase(
                preferences = get(),
                playerVideoConfigProvider = get(),
                deviceDetection = get(),
                qualityInteractor = get()
            )
        }
        // UHD selection depends on IsUhdAllowedUseCase, declared further down. Koin resolves by
        // type at creation time, so declaration order inside the module does not matter.
        single<ManifestUhdSelectorUseCase> {
            ManifestUhdSelectorUseCase(
                isUhdAllowedUseCase = get(),
                manifestProvider = get(),
            )
        }

        single<ManifestHdSelectorUseCase> {
            ManifestHdSelectorUseCase(
                manifestProvider = get(),
            )
        }

        single<ManifestForceSdSelectorUseCase> {
            ManifestForceSdSelectorUseCase(
                remoteConfigController = get(),
                deviceDetection = get(),
                manifestProvider = get(),
            )
        }

        single<ManifestSdSelectorUseCase> {
            ManifestSdSelectorUseCase(
                manifestProvider = get(),
            )
        }

        single<IsUhdAllowedUseCase> {
            IsUhdAllowedUseCase(get(), get(), get())
        }

        // Factory, so each caller gets its own PlayerTick rather than a shared one.
        factory<PlayerTick> {
            PlayerTick(get())
        }

        single<StreamingErrorReportingNetworkDataSource> { StreamingErrorReportingNetworkDataSource() }

        single<PlayerControlsFacade> {
            PlayerControlsFacade(get(), get())
        }

        single<PlayerPlaylistFacade> {
            PlayerPlaylistFacade(get())
        }

        single<PlayerAddToPlaylistUseCase> {
            val mediaItemFactory: PlayerMediaItemFactory = get()
            val configProvider: PlayerConfigProvider = get()
            val remoteConfigProvider: PlayerRemoteConfigProvider = get()
            // Positional order is media item factory, remote config, then config, not the
            // declaration order of the locals.
            PlayerAddToPlaylistUseCase(mediaItemFactory, remoteConfigProvider, configProvider)
        }

        single<PlayerQualityFacade> { PlayerQualityFacade() }

        single<PlayerPreferenceHelper> {
            PlayerPreferenceHelper(get(), get(), get())
        }

        single<NetworkConnectionInformationController> {
            // Needs a Context definition in the container, as Koin's androidContext() setup
            // provides. Without it, resolution fails when the controller is first requested.
            NetworkConnectionInformationController(get<Context>())
        }
    }
}
