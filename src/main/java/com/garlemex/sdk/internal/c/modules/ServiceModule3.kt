/*
 * Wires a chain of PlaybackController bindings. The unqualified controller resolves to the one
 * under the ModuleKeys2 token key. That one wraps the session-keyed controller in a
 * TransformingPlayerProxy. The session-keyed controller is created by a TrackSynchroManagerFactory
 * that is also bound here, and that factory receives the constructor's Context. Callers that ask
 * for the plain PlaybackController therefore get the proxy. PlaybackController here is the
 * download.state type, not the player.transition type that PlayerSettingsModule reads.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import android.content.Context
import com.garlemex.core.commons.network.NetworkMonitor
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.bootstrap.modules.ServiceKeys
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.c.offline.TrackSynchroManagerFactory
import com.garlemex.sdk.internal.cache2.MediaRanker
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.decorator.TransformingPlayerProxy
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.download.state.PlaybackController
import com.garlemex.sdk.internal.errors.PlayableMapper
import com.garlemex.sdk.internal.module.StreamKeys
import com.garlemex.sdk.internal.core.util.Disposable

@Suppress("UNCHECKED_CAST")
internal class ServiceModule3(private val context: Context) : ServiceInstaller {

    /**
     * Reads the same download-keyed Function0 as createCacheStore, so both must keep using
     * StreamKeys.downloadKey.
     */
    private fun createPageCache(registry: ServiceRegistry, context: Context): TrackSynchroManagerFactory {
        val player = registry.getRequired(Player2::class, null)
        val network = registry.getRequired(NetworkMonitor::class, null)
        val downloadKey = StreamKeys.downloadKey
        val downloadSource = registry.getRequired(Function0::class, downloadKey)
        val archiveKey = ServiceKeys.archiveKey
        // Only the MediaRanker bound under ServiceKeys.archiveKey satisfies this lookup; an
        // unqualified MediaRanker binding is not used.
        val ranker = registry.getRequired(MediaRanker::class, archiveKey)
        // The supplier cast is unchecked, so it holds only if the Function0 under downloadKey
        // returns a String; otherwise the failure appears when the factory invokes it.
        return TrackSynchroManagerFactory(
            context,
            player,
            network,
            downloadSource as () -> String,
            mediaRanker = ranker,
        )
    }

    /**
     * Builds the innermost controller: the registered factory creates it from the PlayableMapper
     * and the same download-keyed supplier that the factory itself was given.
     */
    private fun createCacheStore(registry: ServiceRegistry): PlaybackController {
        val factory = registry.getRequired(TrackSynchroManagerFactory::class, null)
        val mapper = registry.getRequired(PlayableMapper::class, null)
        val downloadKey = StreamKeys.downloadKey
        val downloadSource = registry.getRequired(Function0::class, downloadKey)
        return factory.create(mapper, downloadSource as () -> String)
    }

    /**
     * Wraps the session-keyed controller, passing the BlockingRunner bound under the fixed-pool
     * qualifier and the Function1 under progressKey; that function's cast to (Disposable) ->
     * Disposable is checked only when the proxy calls it.
     */
    private fun createStreamStore(registry: ServiceRegistry): PlaybackController {
        val sessionKey = ModuleKeys2.getSessionKey()
        val inner = registry.getRequired(PlaybackController::class, sessionKey)
        val fixedPoolKey = QualifierKeys.fixedPoolKey
        val errorRunner = registry.getRequired(BlockingRunner::class, fixedPoolKey)
        val streamSource = progressKey
        val resolver = registry.getRequired(Function1::class, streamSource)
        return TransformingPlayerProxy(inner, errorRunner, resolver as (Disposable) -> Disposable)
    }

    /**
     * Adds no wrapping and only forwards the token-keyed lookup, so the unqualified
     * PlaybackController resolves to the proxy from createStreamStore.
     */
    private fun getPlaylistStore(registry: ServiceRegistry): PlaybackController {
        val tokenKey = ModuleKeys2.getTokenKey()
        return registry.getRequired(PlaybackController::class, tokenKey)
    }

    fun bind(
        registry: ServiceRegistry,
    ) {
        // Registration order does not matter because each lambda resolves its dependencies only
        // when it runs. The qualifier pairs do matter: if sessionKey were bound to
        // createStreamStore, that binding would be asked to wrap itself.
        registry.register(PlaybackController::class, null, false, true) { getPlaylistStore(registry) }
        registry.register(TrackSynchroManagerFactory::class, null, false, true) { createPageCache(registry, context) }
        val sessionKey = ModuleKeys2.getSessionKey()
        registry.register(PlaybackController::class, sessionKey, false, true) { createCacheStore(registry) }
        val tokenKey = ModuleKeys2.getTokenKey()
        registry.register(PlaybackController::class, tokenKey, false, true) { createStreamStore(registry) }
    }

    /**
     * Forwards to bind, so calling the installer registers all four bindings.
     */
    override fun invoke(registry: ServiceRegistry) {
        bind(registry)
    }
}
