/*
 * Registers the SDK player, the offline service, two listener registries and a startup hook with
 * the service registry, each as a singleton through a factory lambda. The player's factory pulls
 * in everything else this module registers: the offline service, both registries and the startup
 * hook. It also needs many services, executors and function-typed converters from elsewhere. The
 * offline service and the player look up the same registryQualifier entry, so callbacks kept there
 * are reachable from both. Generic and function-typed dependencies are fetched by class and
 * qualifier and cast unchecked. A wrong signature behind a key therefore shows up only when the
 * value is used, not at lookup.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.callbacks.SubscriptionFactory
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.modules.PlaybackKeys
import com.garlemex.sdk.internal.offline.OfflineServiceImpl
import com.garlemex.sdk.internal.offline.PlayerImpl
import com.garlemex.sdk.internal.download.state.PlaybackController as OfflineStorage
import com.garlemex.sdk.internal.download.state.PlaybackState
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.callbacks2.ActionCallback
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.player.api.DeezerPlayerLimitationListener
import com.garlemex.sdk.player.model.TrackDeezerDownloadable
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.playback.resolve.Factory2
import com.garlemex.sdk.internal.queue.InternalQueue
import com.garlemex.sdk.internal.subscriptions.MapRegistry
import com.garlemex.sdk.internal.subscriptions.Registry
import com.garlemex.sdk.player.api.DeezerOfflineService
import com.garlemex.sdk.player.api.DeezerPlayer
import com.garlemex.sdk.player.api.DeezerPlayerSettings
import java.util.concurrent.Executor

@Suppress("UNCHECKED_CAST")
internal class PlayerModule : ServiceInstaller {

    /**
     * Callback registry. The type argument is fixed only here, and each lookup casts the raw
     * Registry back to it.
     */
    private fun createRegistry() : Registry<DeezerCallback<Any?>> {
        return MapRegistry()
    }

    /**
     * Registry for limitation listeners, read in this module only by the player under
     * offlineRegistryQualifier.
     */
    private fun createCacheRegistry() : Registry<DeezerPlayerLimitationListener> {
        return MapRegistry()
    }

    /**
     * Passes seventeen dependencies positionally, so their order must match PlayerImpl's
     * constructor. The mainKey executor is looked up twice to fill two slots, and the startup hook
     * built by createStartupHook arrives through startupQualifier.
     */
    private fun createPlayer(registry: ServiceRegistry): DeezerPlayer {
        return PlayerImpl(
            registry.getRequired(PlaybackController::class),
            registry.getRequired(InternalQueue::class),
            registry.getRequired(DeezerPlayerSettings::class),
            registry.getRequired(DeezerOfflineService::class),
            registry.getRequired(Function1::class, ServiceKeys.firstKey) as (Any) -> Any,
            registry.getRequired(Mapper::class, QualifierNames.sourceName) as Mapper<Any?, Any?>,
            registry.getRequired(Registry::class, QualifierKeys.registryQualifier) as Registry<DeezerCallback<Any?>>,
            registry.getRequired(Registry::class, QualifierKeys.offlineRegistryQualifier) as Registry<DeezerPlayerLimitationListener>,
            registry.getRequired(SubscriptionFactory::class),
            registry.getRequired(Executor::class, com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys.mainKey),
            registry.getRequired(Executor::class, com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys.mainKey),
            registry.getRequired(Function1::class, ServiceKeys.seventhKey) as (Any) -> Any,
            registry.getRequired(Function1::class, PlaybackKeys.radio) as (ActionCallback) -> Disposable,
            registry.getRequired(Function0::class, ProviderKeys.getKeyTwo()) as () -> Any,
            registry.getRequired(Factory2::class, ProviderKeys.getKeySeven()) as Factory2<com.garlemex.sdk.internal.core.playback.PlaybackController>,
            registry.getRequired(Function0::class, QualifierKeys.startupQualifier) as () -> Unit,
            registry.getRequired(Observable::class, com.garlemex.sdk.internal.module.ServiceKeys.executorKey) as Observable<AuthState>
        )
    }

    /**
     * OfflineStorage is an import alias for the download.state PlaybackController, a different
     * class from the player.transition PlaybackController given to the player. Lookup goes by
     * class, so changing the alias fetches a different service.
     */
    private fun createOfflineService(registry: ServiceRegistry): DeezerOfflineService {
        return OfflineServiceImpl(
            registry.getRequired(OfflineStorage::class),
            registry.getRequired(Registry::class, QualifierKeys.registryQualifier) as Registry<DeezerCallback<Any?>>,
            registry.getRequired(SubscriptionFactory::class),
            registry.getRequired(Executor::class, com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys.mainKey),
            registry.getRequired(Function1::class, ServiceKeys.eighthKey) as (PlaybackState) -> Any,
            registry.getRequired(Function1::class, ServiceKeys.fifteenthKey) as (TrackDeezerDownloadable) -> TrackMetadata,
            registry.getRequired(Function1::class, ServiceKeys.ninthKey) as (Any) -> Any
        )
    }

    // Runs every task registered under the tasks qualifier.
    private fun createStartupHook(registry: ServiceRegistry): () -> Unit {
        // getAll runs each time the hook is called, not when the hook is built, so tasks
        // registered later still run, in the order getAll returns. If it returns nothing, the call
        // does nothing.
        return {
            registry.getAll(Function0::class, QualifierKeys.tasksQualifier).forEach { (it as () -> Unit)() }
        }
    }

    override fun invoke(registry: ServiceRegistry) {
        // Its factory needs the offline service, registries and hook registered below.
        registry.register(DeezerPlayer::class, isSingleton = true, factory = { createPlayer(registry) })
        registry.register(
            DeezerOfflineService::class,
            isSingleton = true,
            factory = { createOfflineService(registry) }
        )
        // The two Registry entries share a type and differ only by qualifier, so every lookup must
        // name the matching key.
        registry.register(
            Registry::class,
            QualifierKeys.registryQualifier,
            isSingleton = true,
            factory = { createRegistry() }
        )
        registry.register(
            Registry::class,
            QualifierKeys.offlineRegistryQualifier,
            isSingleton = true,
            factory = { createCacheRegistry() }
        )
        // Stored as a Function0, so callers must cast it back to () -> Unit, as createPlayer does.
        registry.register(
            Function0::class,
            QualifierKeys.startupQualifier,
            isSingleton = true,
            factory = { createStartupHook(registry) }
        )
    }
}
