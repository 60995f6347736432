/*
 * Binds the playback graph into a service registry, with one factory lambda per type and
 * qualifier; each lambda fetches its dependencies through getRequired only when it runs. The
 * unqualified Player2 resolves to the fileKey player, which asks PlayerFactory to wrap the
 * trackKey player together with the Renderer2. The trackKey player comes from
 * MediaProviderFactory.create(), whose constructor pulls in the base-URL and client suppliers, the
 * MediaLoader and the PlayableMapper defined further down. The Renderer2 in turn takes the
 * delegateFactoryKey function, a DownloadHandlerFactory.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import android.content.Context
import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.auth.token.TokenFetcher
import com.garlemex.sdk.internal.bootstrap.modules.ServiceKeys.dataDirKey
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.core.http.HttpClientProvider
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.bitrate.BitrateSelector
import com.garlemex.sdk.internal.core.decorator.DelayedPlayerDelegate
import com.garlemex.sdk.internal.c.flow.MetadataBatchFetcher
import com.garlemex.sdk.internal.c.flow.StringFetcher
import com.garlemex.sdk.internal.c.flow.TrackMediaResolver
import com.garlemex.sdk.internal.errors.MediaLoader
import com.garlemex.sdk.internal.errors.MediaProviderFactory
import com.garlemex.sdk.internal.errors.PlayableMapper
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.core.player.PlayerFactory
import com.garlemex.sdk.internal.core.renderer.Renderer2
import com.garlemex.sdk.internal.core.renderer.RendererListener
import com.garlemex.sdk.internal.playback.resolve.IndexProvider
import com.garlemex.sdk.internal.c.sizing.Sized
import com.garlemex.sdk.internal.loaders.callback.CallbackExecutor
import com.garlemex.sdk.internal.di.modules.PlayerKeys
import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import java.io.File

/**
 * Several lookups return raw Function0 or Function1 bindings that are cast to concrete lambda
 * types, so the unchecked-cast warnings are silenced for the whole class.
 */
@Suppress("UNCHECKED_CAST")
internal class ServiceModule2(private val context: Context) : ServiceInstaller {

    /**
     * Registration order does not decide dependency order, since no lambda runs here; only the
     * qualifier tells apart the three Player2 and three AudioQuality bindings.
     */
    fun install(registry: ServiceRegistry) {
        registry.register(MediaProviderFactory::class, qualifier = null, eager = false, replace = true) {
            createOfflineTrackStore(registry)
        }
        registry.register(PlayerFactory::class, qualifier = null, eager = false, replace = true) {
            createTrackRepository()
        }
        // The unqualified Player2 is only an alias that returns the fileKey binding, so replacing
        // fileKey changes what unqualified lookups get.
        registry.register(Player2::class, qualifier = null, eager = false, replace = true) {
            resolveTrackByKey(registry)
        }
        registry.register(Player2::class, qualifier = trackKey, eager = false, replace = true) {
            resolveOfflineTrack(registry)
        }
        registry.register(Player2::class, qualifier = fileKey, eager = false, replace = true) {
            createTrackWithFallback(registry)
        }

        // All three AudioQuality bindings share audioQualityKey and pass eager = true, so which
        // quality a lookup sees depends on how the registry handles replace.
        registry.register(AudioQuality::class, qualifier = audioQualityKey, eager = true, replace = true) {
            preferredFlacQuality()
        }
        registry.register(AudioQuality::class, qualifier = audioQualityKey, eager = true, replace = true) {
            preferredMp3High()
        }
        registry.register(AudioQuality::class, qualifier = audioQualityKey, eager = true, replace = true) {
            preferredMp3Low()
        }
        registry.register(Sized::class, qualifier = null, eager = false, replace = true) {
            buildTrackSource(registry)
        }
        registry.register(BitrateSelector::class, qualifier = null, eager = false, replace = true) {
            newLocalStore()
        }
        registry.register(PlayableMapper::class, qualifier = null, eager = false, replace = true) {
            createDownloadCoordinator(registry)
        }
        // baseUrlKey and clientKey are both raw Function0 bindings, and MediaProviderFactory reads
        // them back by these qualifiers.
        registry.register(Function0::class, qualifier = baseUrlKey, eager = false, replace = true) {
            createBaseUrlSupplier()
        }
        registry.register(Function0::class, qualifier = clientKey, eager = false, replace = true) {
            createProgressTracker(registry)
        }
        registry.register(MediaLoader::class, qualifier = null, eager = false, replace = true) {
            createDataSink(registry)
        }
        registry.register(Renderer2::class, qualifier = null, eager = false, replace = true) {
            createMetadataReader(registry)
        }
        registry.register(Function1::class, qualifier = delegateFactoryKey, eager = false, replace = true) {
            createDownloadHandlerFactory(registry)
        }
    }

    /**
     * Requires a Function1 under ServiceKeys.sixteenthKey and a Store under
     * SettingsKeys.getPreferenceKey() to be bound in the registry.
     */
    private fun buildTrackSource(registry: ServiceRegistry): Sized {
        // Generic casts are erased, so a binding of the wrong shape fails only when IndexProvider
        // calls the function, not at this cast.
        val header = registry.getRequired(Function1::class, ServiceKeys.sixteenthKey) as (Any?) -> Number
        val store = registry.getRequired(Store::class, SettingsKeys.getPreferenceKey())
        return IndexProvider(header, store)
    }

    /**
     * Returns the BitrateSelector value itself, not a new instance, so every build of this binding
     * yields the same object.
     */
    private fun newLocalStore(): BitrateSelector {
        return BitrateSelector
    }

    private fun createBaseUrlSupplier(): Function0<String> {
        return MediaUrlProvider
    }

    /**
     * Pulls Sized, which is the IndexProvider from buildTrackSource, and the BitrateSelector from
     * the registry, so both must be resolvable first.
     */
    private fun createDownloadCoordinator(registry: ServiceRegistry): PlayableMapper {
        val sized = registry.getRequired(Sized::class, qualifier = null)
        val bitrateSelector = registry.getRequired(BitrateSelector::class, qualifier = null)
        return PlayableMapper(sized, bitrateSelector)
    }

    private fun createProgressTracker(registry: ServiceRegistry): Function0<*> {
        val header = registry.getRequired(TokenFetcher::class, PlayerKeys.key)
        return StringFetcher(header)
    }

    /**
     * The secondKey function is cast to (Any?) -> Any? and handed, with the CallbackExecutor, to
     * MetadataBatchFetcher as the MediaLoader.
     */
    private fun createDataSink(registry: ServiceRegistry): MediaLoader {
        val executor = registry.getRequired(CallbackExecutor::class, qualifier = null)
        val client = registry.getRequired(Function1::class, ServiceKeys.secondKey) as (Any?) -> Any?
        return MetadataBatchFetcher(executor, client)
    }

    /**
     * The delegateFactoryKey binding is the DownloadHandlerFactory, so every listener
     * TrackMediaResolver passes through it is wrapped in a fixed-pool delegate.
     */
    private fun createMetadataReader(registry: ServiceRegistry): Renderer2 {
        val executor = registry.getRequired(CallbackExecutor::class, qualifier = null)
        val mediaMapper = registry.getRequired(Function1::class, ServiceKeys.thirdKey) as (Content2) -> TrackMetadata?
        val delegateFactory = registry.getRequired(Function1::class, delegateFactoryKey) as (RendererListener) -> RendererListener
        return TrackMediaResolver(executor, mediaMapper, delegateFactory)
    }

    private fun createTrackRepository(): PlayerFactory {
        return PlayerFactory()
    }

    private fun createDownloadHandlerFactory(registry: ServiceRegistry): Function1<RendererListener, DelayedPlayerDelegate> {
        return DownloadHandlerFactory(registry)
    }

    /**
     * Arguments are positional and must match the MediaProviderFactory constructor; the eighth is
     * always an empty set, and the last two come from this module's MediaLoader and PlayableMapper
     * bindings.
     */
    private fun createOfflineTrackStore(registry: ServiceRegistry): MediaProviderFactory {
        return MediaProviderFactory(
            context,
            registry.getRequired(File::class, dataDirKey),
            registry.getRequired(Function0::class, baseUrlKey) as () -> File,
            registry.getRequired(NetworkMonitor::class, qualifier = null),
            registry.getRequired(Function0::class, clientKey) as () -> String,
            registry.getRequired(Clock2::class, qualifier = null),
            registry.getRequired(HttpClientProvider::class, qualifier = null),
            emptySet(),
            registry.getRequired(MediaLoader::class, qualifier = null),
            registry.getRequired(PlayableMapper::class, qualifier = null)
        )
    }

    /**
     * Calls create() on the registered MediaProviderFactory, so this player carries everything
     * that factory was built with.
     */
    private fun resolveOfflineTrack(registry: ServiceRegistry): Player2 {
        return registry.getRequired(MediaProviderFactory::class, qualifier = null).create()
    }

    private fun resolveTrackByKey(registry: ServiceRegistry): Player2 {
        return registry.getRequired(Player2::class, qualifier = fileKey)
    }

    /**
     * Resolving this builds the trackKey player and the Renderer2 first, which in turn pulls in
     * nearly every other binding in install.
     */
    private fun createTrackWithFallback(registry: ServiceRegistry): Player2 {
        val playerFactory = registry.getRequired(PlayerFactory::class, qualifier = null)
        val baseTrack = registry.getRequired(Player2::class, qualifier = trackKey)
        val listener = registry.getRequired(Renderer2::class, qualifier = null)
        return playerFactory.wrap(baseTrack, listener)
    }

    /**
     * These three helpers return fixed AudioQuality constants: FLAC, MP3_320 and MP3_128.
     */
    private fun preferredFlacQuality(): AudioQuality {
        return AudioQuality.FLAC
    }

    private fun preferredMp3High(): AudioQuality {
        return AudioQuality.MP3_320
    }

    private fun preferredMp3Low(): AudioQuality {
        return AudioQuality.MP3_128
    }

    /**
     * Invoking the module as a function runs install on the given registry.
     */
    override operator fun invoke(registry: ServiceRegistry) = install(registry)
}
