package de.cyletra.vp2gen.di

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import androidx.preference.PreferenceManager
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.advertisement.AdvertisingIdUseCase
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedController
import de.cyletra.vp2gen.advertisement.PlayerNonLinearAdAllowedFacade
import de.cyletra.vp2gen.audio.PlayerAudioImageController
import de.cyletra.vp2gen.audio.PlayerAudioServiceController
import de.cyletra.vp2gen.audiofocus.PlayerAudioFocusController
import de.cyletra.vp2gen.audiofocus.PlayerAudioFocusControllerPreO
import de.cyletra.vp2gen.config.AdController
import de.cyletra.vp2gen.core.information.PlayerLanguageFactory
import de.cyletra.vp2gen.core.player.PlayerBandwidthController
import de.cyletra.vp2gen.core.player.PlayerCBCVideoPlayerFactory
import de.cyletra.vp2gen.core.player.PlayerController
import de.cyletra.vp2gen.core.player.PlayerFPSController
import de.cyletra.vp2gen.core.player.PlayerInformationFacade
import de.cyletra.vp2gen.core.player.PlayerMediaSourceFactoryController
import de.cyletra.vp2gen.core.player.PlayerRenderersFactory
import de.cyletra.vp2gen.core.player.PlayerVideoInformationController
import de.cyletra.vp2gen.core.player.error.CbcClock
import de.cyletra.vp2gen.core.player.error.PlayerClockUnhandledErrorHandler
import de.cyletra.vp2gen.core.player.usecase.PlayerEnoughBandwidthUseCase
import de.cyletra.vp2gen.core.player.usecase.PlayerReleaseTimeoutUseCase
import de.cyletra.vp2gen.error.PlayerCoreErrorController
import de.cyletra.vp2gen.error.PlayerErrorReportingController
import de.cyletra.vp2gen.model.meta.BugsnagCallback
import de.cyletra.vp2gen.speed.PlayerSpeedController
import de.cyletra.vp2gen.ui.PlayerBuildValidator
import de.cyletra.vp2gen.util.OfflinePreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object PlayerCoreKoinModules {

    /**
     * Definitions are resolved lazily on first get(), so their order here does not matter, but a
     * get() with no matching definition in any loaded module fails when that instance is first
     * created.
     */
    val core = module {
        // Every get() asking for a CoroutineDispatcher receives Dispatchers.IO.
        single<CoroutineDispatcher> { Dispatchers.IO }
        // The cast pins the binding to the SharedPreferences interface, so get() requests for that
        // type resolve here.
        single { PreferenceManager.getDefaultSharedPreferences(androidContext()) as SharedPreferences }
        single { OfflinePreferences(get()) }

        single { PlayerAudioServiceController(get()) }
        single { PlayerAudioImageController(get(), get()) }
        single { PlayerSpeedController(get(), get()) }
        // A factory, so each get() returns a new instance.
        factory { PlayerLanguageFactory() }
        single {
            PlayerVideoInformationController(
                videoConfigProvider = get(),
                playerGeoBlockingController = get(),
                languageFactory = get(),
                remoteConfigProvider = get(),
                preferences = get(),
                scope = get(),
            )
        }
        single { PlayerInformationFacade() }
        single { PluginEventManager(get(), get()) }
        single { AdController(get(), get()) }
        single { PlayerMediaSourceFactoryController(androidContext(), get(), get(), get(), get()) }
        single {
            // Built as a single so all consumers share one bandwidth estimate.
            DefaultBandwidthMeter
                .Builder(androidApplication())
                .build()
        }
        single {
            PlayerBandwidthController(
                bandwidthMeter = get(),
                timeProvider = get(),
                scope = get(),
            )
        }
        single {
            PlayerEnoughBandwidthUseCase(
                bandwidthController = get(),
            )
        }
        factory { PlayerBuildValidator() }
        single { androidApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
        // Audio focus requests differ from Android O on
        single {
            // The SDK check runs once, when the singleton is first created, and the chosen
            // controller is reused for the app's lifetime.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PlayerAudioFocusController(scope = get())
            } else {
                PlayerAudioFocusControllerPreO(scope = get())
            }
        }
        single { PlayerCoreErrorController(get()) }
        single {
            PlayerErrorReportingController(
                context = androidContext(),
                bugSnagCallback = androidApplication() as? BugsnagCallback,
                scope = get(),
            )
        }
        single { PlayerNonLinearAdAllowedController() }
        single { PlayerNonLinearAdAllowedFacade() }
        // A factory, so each CbcClock gets its own handler instance.
        factory { PlayerClockUnhandledErrorHandler(get(), get()) }
        // A factory: every consumer gets a fresh clock, unlike the singletons around it.
        factory {
            CbcClock(
                errorHandler = get(),
            )
        }
        single {
            PlayerFPSController(
                timeProvider = get(),
                errorReportingProvider = get(),
                playerProvider = get(),
                scope = get(),
            )
        }
        single {
            PlayerRenderersFactory(
                context = androidContext(),
                errorReportingProvider = get(),
                fpsController = get(),
                scope = get(),
                timeProvider = get(),
            )
        }
        single { PlayerReleaseTimeoutUseCase(get(), get()) }
        single {
            PlayerController(
                context = androidContext(),
                clock = get(),
                configProvider = get(),
                eventManager = get(),
                errorReportingProvider = get(),
                scope = get(),
                videoConfigProvider = get(),
                preferences = get(),
                drmSessionManagerProvider = get(),
                mediaSourceFactoryProvider = get(),
                cbcDashManifestParserFactory = get(),
                remoteConfigProvider = get(),
            )
        }
        single {
            PlayerCBCVideoPlayerFactory(
                scope = get(),
                gson = get(),
                errorReportingProvider = get(),
                videoConfigProvider = get(),
                configProvider = get(),
                preferences = get(),
                networkDataSourceFactory = get(),
                fpsProvider = get(),
                remoteConfigProvider = get(),
                timeProvider = get(),
                playerEnoughBandwidthUseCase = get(),
                playerVideoTrackSelectionInitialisationUseCase = get(),
                pluginEventManager = get(),
            )
        }
        // The resolver comes from the application context, so holding it in a singleton does not
        // keep an Activity alive.
        single { androidContext().contentResolver }
        single {
            AdvertisingIdUseCase(
                deviceDetection = get(),
                contentResolver = get(),
                context = androidContext(),
            )
        }
    }

}
