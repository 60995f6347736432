package de.cyletra.vp2gen.di

import android.net.NetworkRequest
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import de.cyletra.vp2gen.config.PlayerConfigController
import de.cyletra.vp2gen.config.PlayerRemoteConfigController
import de.cyletra.vp2gen.config.PlayerStartupMeasurementController
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigController
import de.cyletra.vp2gen.config.model.PlayerManifestUrlParameterReplaceTransformer
import de.cyletra.vp2gen.config.model.PlayerRemoteConfigNetworkDataSource
import de.cyletra.vp2gen.config.model.SelectedManifestTransformed
import de.cyletra.vp2gen.config.model.usecase.PlayerPreparePlaylistUseCase
import de.cyletra.vp2gen.config.model.usecase.PlaylistValidationUseCase
import de.cyletra.vp2gen.controller.VideoQualityController
import de.cyletra.vp2gen.core.dash.CBCDashManifestParser
import de.cyletra.vp2gen.core.player.PlayerContentStateController
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.coroutines.PlayerCoroutineScope
import de.cyletra.vp2gen.offline.model.usecase.PlayerOfflineLicenseUseCase
import de.cyletra.vp2gen.zenvotor.ZenvotorPlayedRollsRepository
import de.cyletra.vp2gen.zenvotor.usecase.PlayerZenvotorAppStartInitialisationUseCase
import de.cyletra.vp2gen.stus.PlayerManifestLoadUseCase
import de.cyletra.vp2gen.stus.PlayerManifestNetworkDataSource
import de.cyletra.vp2gen.util.Base64Util
import de.cyletra.vp2gen.util.DeviceDetection
import de.cyletra.vp2gen.util.DeviceSpecificManifestSelector
import de.cyletra.vp2gen.util.NetworkCallbackWrapper
import de.cyletra.vp2gen.util.PlayerConnectivityStateController
import de.cyletra.vp2gen.util.VideoPlayerUtils
import de.cyletra.vp2gen.webvtt.PlayerSimpleWebvttParser
import de.cyletra.vp2gen.webvtt.PlayerThumbnailController
import de.cyletra.vp2gen.webvtt.PlayerThumbnailNetworkDataSource
import de.cyletra.vp2gen.velnodex.PlayerVelnodexSessionManifestTransformer
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

// Factory functions that build the player's core dependencies for the Koin module.
object PlayerCoreKoinModules {

    private fun Scope.createGson() = PlayerGson.newInstance()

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
        // Each get() resolves a constructor parameter by its declared type, so a missing or
        // duplicate definition fails when this is resolved, not at compile time.
        return PlayerVelnodexSessionManifestTransformer(get(), get())
    }

    private fun Scope.createManifestUrlParameterReplaceTransformer(): PlayerManifestUrlParameterReplaceTransformer {
        return PlayerManifestUrlParameterReplaceTransformer(get())
    }

    private fun Scope.createSelectedManifestFactory(): SelectedManifestTransformed.SelectedManifestFactory {
        // A bare get() inside listOf has no expected type to infer from, so each transformer is
        // named explicitly. The factory receives them in this order, URL parameter replacement
        // first.
        return SelectedManifestTransformed.SelectedManifestFactory(
            listOf(get<PlayerManifestUrlParameterReplaceTransformer>(), get<PlayerVelnodexSessionManifestTransformer>()),
            get()
        )
    }

    private fun Scope.createPlaylistValidationUseCase(): PlaylistValidationUseCase {
        return PlaylistValidationUseCase(get(), get())
    }

    private fun Scope.createPreparePlaylistUseCase(): PlayerPreparePlaylistUseCase {
        return PlayerPreparePlaylistUseCase(get(), get(), get())
    }

    private fun Scope.createVideoConfigController(): PlayerVideoConfigController {
        return PlayerVideoConfigController(get(), get(), get(), get(), get())
    }

    private fun Scope.createConfigController(): PlayerConfigController {
        return PlayerConfigController(get())
    }

    private fun Scope.createDeviceSpecificManifestSelector() : DeviceSpecificManifestSelector {
        // Argument order must match the constructor; the explicit type on the first argument
        // resolves the same definition a plain get() would.
        return DeviceSpecificManifestSelector(get<PlayerRemoteConfigController>(), get(), get(), get(), get(), get(), get())
    }

    private fun Scope.createRemoteConfigController(): PlayerRemoteConfigController {
        // The explicit type argument fixes which definition fills the third parameter; it resolves
        // the same as a plain get() for that type.
        return PlayerRemoteConfigController(get(), get(), get<PlayerConfigController>(), get())
    }

    private fun Scope.createRemoteConfigNetworkDataSource(): PlayerRemoteConfigNetworkDataSource {
        return PlayerRemoteConfigNetworkDataSource(get(), get(), get())
    }

    private fun Scope.createOkHttpClient(): OkHttpClient {
        // Built with OkHttp's default settings and no interceptors, and each call creates a
        // separate client with its own connection pool.
        return OkHttpClient.Builder().build()
    }

    private fun Scope.createManifestLoadUseCase(): PlayerManifestLoadUseCase {
        return PlayerManifestLoadUseCase(get(), get(), get())
    }

    private fun Scope.createManifestNetworkDataSource(): PlayerManifestNetworkDataSource {
        return PlayerManifestNetworkDataSource(get(), get(), get(), get(), get(), get())
    }

    private fun Scope.createDeviceDetection(): DeviceDetection {
        // androidApplication() only works when Koin was started with androidContext(); otherwise
        // resolution throws instead of returning null.
        return DeviceDetection(androidApplication())
    }

    private fun Scope.createBase64Util(): Base64Util {
        return Base64Util()
    }

    private fun Scope.provideVideoPlayerUtils(): VideoPlayerUtils {
        // Returns the Kotlin object itself, so every resolution yields the same instance however
        // the definition is scoped.
        return VideoPlayerUtils
    }

    private fun Scope.createPlayerPreferences(): PlayerPreferences {
        return PlayerPreferences(get(), get(), get(), get(), get())
    }

    private fun Scope.createVideoQualityController(): VideoQualityController {
        // Same requirement as above: Koin must have been started with an Android context.
        return VideoQualityController(androidApplication(), get())
    }

    // StartupMeasurement

    private fun Scope.createStartupMeasurementController(): PlayerStartupMeasurementController {
        return PlayerStartupMeasurementController(get(), get(), get(), get(), get())
    }

    // ThumbnailController

    private fun Scope.createThumbnailController(): PlayerThumbnailController {
        return PlayerThumbnailController(get(), get(), get())
    }

    private fun Scope.createThumbnailNetworkDataSource(): PlayerThumbnailNetworkDataSource {
        return PlayerThumbnailNetworkDataSource(get(), get(), get())
    }

    private fun Scope.createSimpleWebvttParser(): PlayerSimpleWebvttParser {
        return PlayerSimpleWebvttParser()
    }

    // ContentStateController

    private fun Scope.createContentStateController(): PlayerContentStateController {
        return PlayerContentStateController(get(), get(), get(), get(), get())
    }

    private fun Scope.createConnectivityStateController(): PlayerConnectivityStateController {
        // The request builder and callback wrapper are created here instead of resolved, so each
        // controller built by this function gets its own pair.
        return PlayerConnectivityStateController(androidContext(), NetworkRequest.Builder(), NetworkCallbackWrapper(), get())
    }

    // PlayerOfflineUseCase

    private fun Scope.createOfflineLicenseUseCase(): PlayerOfflineLicenseUseCase {
        // A fresh EventDispatcher is created per use case, so listeners added to one instance are
        // not seen by another.
        return PlayerOfflineLicenseUseCase(
            get(),
            get(),
            get(),
            offlineDataSourceFactory = get(),
            downloadsFlowProvider = get(),
            eventDispatcher = DrmSessionEventListener.EventDispatcher()
        )
    }

    // ZenvotorAppStart

    private fun Scope.createZenvotorAppStartInitialisationUseCase(): PlayerZenvotorAppStartInitialisationUseCase {
        return PlayerZenvotorAppStartInitialisationUseCase(get(), get())
    }

    private fun Scope.createZenvotorPlayedRollsRepository(): ZenvotorPlayedRollsRepository {
        return ZenvotorPlayedRollsRepository(get())
    }

}
