/*
 * Wires the player's queue and playback graph into a service registry. invoke registers one
 * factory lambda per service, and each lambda resolves its dependencies from the same registry
 * through getRequired. The central PlayerQueue is assembled from a task runner, a queue-operation
 * provider, mapper and dispatch functions, and shared executors. The InternalQueue and queue-list
 * registrations both resolve to it. Several registrations are functions rather than objects, so
 * the TransitionPlaybackController they need is looked up each time the function is called, not
 * when it is built. Keyed registrations use ProviderKeys getters to keep same-typed services, such
 * as the two Executors, apart.
 */
package com.garlemex.sdk.internal.c.modules

import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys as BootstrapQualifierKeys
import com.garlemex.sdk.internal.player.queue.QueueOperationFactory
import com.garlemex.sdk.internal.player.queue.QueueOperationProvider
import com.garlemex.sdk.internal.c.factory.PlayableResolverSelector
import com.garlemex.sdk.internal.c.flow.TrackListObserverFactory
import com.garlemex.sdk.internal.callbacks.SubscriptionFactory
import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.concurrent.SerialTaskQueue
import com.garlemex.sdk.internal.concurrent.TaskObserver
import com.garlemex.sdk.internal.core.decorator.CallbackDispatcher
import com.garlemex.sdk.internal.core.decorator.DeferredPlaylist
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.internal.core.playback.RequestHandler
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.offline.PlayerQueue
import com.garlemex.sdk.internal.playback.resolve.Factory2
import com.garlemex.sdk.internal.playback.resolve.PlayableViewFactory
import com.garlemex.sdk.internal.playqueue.PlayQueueFactory
import com.garlemex.sdk.internal.player.transition.PlaybackController as TransitionPlaybackController
import com.garlemex.sdk.internal.queue.InternalQueue
import com.garlemex.sdk.internal.subscriptions.Registry
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.player.api.DeezerQueueList
import com.garlemex.sdk.player.model.DeezerInfiniteTrackListBatchProvider
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Installer whose only entry point is invoke; the private helpers below are reached only through
 * the lambdas it registers.
 */
internal class PlayerModule2 : ServiceInstaller {

    override fun invoke(registry: ServiceRegistry) {

        registry.register<PlayerQueue> { createEngine(registry) }

        registry.register<DeezerQueueList> { createQueueList(registry) }

        registry.register<InternalQueue> { createService(registry) }

        registry.register<PlayQueueFactory> { createConfigStore() }

        // The PlaybackController under the same key resolves this registration, so both key-one
        // lookups yield the object this lambda yields.
        registry.register<ExtendedPlaybackController>(ProviderKeys.getKeyOne()) { resolveSession(registry) }

        registry.register<PlaybackController>(ProviderKeys.getKeyOne()) { resolveTrackSource(registry) }

        registry.register<() -> TransitionPlaybackController>(ProviderKeys.getKeyTwo()) { createAudioOutputFactory(registry) }

        registry.register<(ExtendedPlaybackController, Int) -> Unit>(ProviderKeys.getKeyThree()) { createAudioOutputWriter(registry) }

        registry.register<(PlaybackController) -> DeferredPlaylist>(ProviderKeys.getKeyFour()) { createTrackBatchQueueFactory(registry) }

        registry.register<(DeezerInfiniteTrackListBatchProvider) -> TrackListObserverFactory>(ProviderKeys.getKeyFive()) { createInfiniteTrackListFactory(registry) }

        registry.register<(DeezerInfiniteTrackListBatchProvider) -> CallbackDispatcher>(ProviderKeys.getKeySix()) { createTrackBatchLoaderFactory(registry) }

        registry.register<Factory2<PlaybackController>>(ProviderKeys.getKeySeven()) { createQueueManager(registry) }

        registry.register<TaskObserver<TransitionPlaybackController>>(ProviderKeys.getKeyEight()) { createTaskRunner(registry) }

        registry.register<QueueOperationProvider> { createPlaybackController(registry) }

        // Keys nine and ten are separate single-thread executors, and SerialTaskQueue takes them
        // as its two executors, so work sent to each runs on its own thread, one task at a time.
        registry.register<Executor>(ProviderKeys.getKeyNine()) { createDecoderExecutor() }

        registry.register<Executor>(ProviderKeys.getKeyTen()) { createDecoderExecutorOrOutput() }
    }

    /**
     * createQueue is called with null; what null selects is decided inside PlayQueueFactory.
     */
    private fun resolveSession(registry: ServiceRegistry): ExtendedPlaybackController =
        registry.getRequired<PlayQueueFactory>().createQueue(null)

    private fun resolveTrackSource(registry: ServiceRegistry): PlaybackController =
        registry.getRequired<ExtendedPlaybackController>(key = ProviderKeys.getKeyOne())

    /**
     * Returns a function rather than an instance, so each call resolves the unqualified
     * TransitionPlaybackController again at use time; PlayerQueue and SerialTaskQueue both take
     * this function from key two.
     */
    private fun createAudioOutputFactory(registry: ServiceRegistry): () -> TransitionPlaybackController =
        { registry.getRequired<TransitionPlaybackController>() }

    /**
     * Used as QueueOperationFactory's onChanged callback: each call fetches the unqualified
     * TransitionPlaybackController and forwards both arguments, so (controller, 3) becomes
     * setTransition(controller, 3).
     */
    private fun createAudioOutputWriter(registry: ServiceRegistry): (ExtendedPlaybackController, Int) -> Unit = { controller, position ->
        registry.getRequired<TransitionPlaybackController>()
            .setTransition(controller, position)
    }

    /**
     * Each invocation builds a new DeferredPlaylist around the given controller, sharing the
     * fixed-pool BlockingRunner and the progressKey Disposable transform from the registry.
     */
    private fun createTrackBatchQueueFactory(registry: ServiceRegistry): (PlaybackController) -> DeferredPlaylist = { playbackController ->
        DeferredPlaylist(
            playbackController = playbackController,
            blockingRunner = registry.getRequired<BlockingRunner>(key = BootstrapQualifierKeys.fixedPoolKey),
            transform = registry.getRequired<(Disposable) -> Disposable>(key = progressKey)
        )
    }

    /**
     * Pairs the given batch provider with the dependency under QualifierNames.sourceName, the same
     * key PlayerQueue resolves for its trackMapper.
     */
    private fun createInfiniteTrackListFactory(registry: ServiceRegistry): (DeezerInfiniteTrackListBatchProvider) -> TrackListObserverFactory = { tracks ->
        TrackListObserverFactory(
            provider = tracks,
            factory = registry.getRequired(key = QualifierNames.sourceName)
        )
    }

    /**
     * The delegate comes from invoking the key-five function with the same provider, so each call
     * builds its own delegate, while the fixed-pool BlockingRunner is shared.
     */
    private fun createTrackBatchLoaderFactory(registry: ServiceRegistry): (DeezerInfiniteTrackListBatchProvider) -> CallbackDispatcher = { tracks ->
        CallbackDispatcher(
            delegate = registry.getRequired<(DeezerInfiniteTrackListBatchProvider) -> RequestHandler>(key = ProviderKeys.getKeyFive())
                .invoke(tracks),
            executor = registry.getRequired<BlockingRunner>(key = BootstrapQualifierKeys.fixedPoolKey)
        )
    }

    /**
     * Gathers the queue's collaborators: the key-eight SerialTaskQueue, the
     * QueueOperationProvider, the key-two controller function, the key-seven view factory, the
     * source and target mappers, the registryQualifier dispatcher, the main-key Executor, the
     * fixed-pool runner and the controllerName-scoped controller. The scoped controller and the
     * key-two function resolve TransitionPlaybackController under different keys.
     */
    private fun createEngine(registry: ServiceRegistry): PlayerQueue = PlayerQueue(
        requestManager = registry.getRequired(key = ProviderKeys.getKeyEight()),
        playerState = registry.getRequired<QueueOperationProvider>(),
        playerProvider = registry.getRequired<() -> TransitionPlaybackController>(key = ProviderKeys.getKeyTwo()),
        stateMapper = registry.getRequired(key = ProviderKeys.getKeySeven()),
        trackMapper = registry.getRequired(key = QualifierNames.sourceName),
        repeatModeMapper = registry.getRequired(key = QualifierNames.targetName),
        eventDispatcher = registry.getRequired(key = QualifierKeys.registryQualifier),
        requestFactory = registry.getRequired<SubscriptionFactory>(),
        executor = registry.getRequired<Executor>(key = BootstrapQualifierKeys.mainKey),
        scheduler = registry.getRequired<BlockingRunner>(key = BootstrapQualifierKeys.fixedPoolKey),
        playbackController = registry.getRequired<TransitionPlaybackController>(key = ScopeNames.controllerName)
    )

    /**
     * No separate object is built here; the InternalQueue lookup is served by the PlayerQueue
     * registration, which compiles only because PlayerQueue is an InternalQueue.
     */
    private fun createService(registry: ServiceRegistry): InternalQueue =
        registry.getRequired<PlayerQueue>()

    /**
     * Links the storage-key-one resolver selector with the key-three callback and the key-one
     * controller, so onChanged ends in setTransition on the TransitionPlaybackController current
     * at call time.
     */
    private fun createPlaybackController(registry: ServiceRegistry): QueueOperationProvider = QueueOperationFactory(
        queue = registry.getRequired<PlayableResolverSelector>(key = StorageKeys.getKeyOne()),
        onChanged = registry.getRequired<(ExtendedPlaybackController, Int) -> Unit>(key = ProviderKeys.getKeyThree()),
        current = registry.getRequired<ExtendedPlaybackController>(key = ProviderKeys.getKeyOne())
    )

    /**
     * Resolves the registryQualifier key, the same key PlayerQueue's eventDispatcher uses.
     */
    private fun createQueueManager(registry: ServiceRegistry): Factory2<PlaybackController> =
        PlayableViewFactory(registry.getRequired(key = QualifierKeys.registryQualifier))

    /**
     * Its taskFactory is the key-two function, so the TransitionPlaybackController is fetched from
     * the registry whenever the queue calls the factory.
     */
    private fun createTaskRunner(registry: ServiceRegistry): TaskObserver<TransitionPlaybackController> = SerialTaskQueue(
        taskFactory = registry.getRequired<() -> TransitionPlaybackController>(key = ProviderKeys.getKeyTwo()),
        executor = registry.getRequired<Executor>(key = ProviderKeys.getKeyNine()),
        taskExecutor = registry.getRequired<Executor>(key = ProviderKeys.getKeyTen()),
    )

    /**
     * Each call creates a new single-thread executor, distinct from the one behind key ten.
     */
    private fun createDecoderExecutor(): Executor = Executors.newSingleThreadExecutor()

    private fun createDecoderExecutorOrOutput(): Executor = Executors.newSingleThreadExecutor()

    /**
     * Takes no registry dependencies; the key-one controllers are created from it.
     */
    private fun createConfigStore(): PlayQueueFactory = PlayQueueFactory()

    /**
     * Like createService, this serves the queue-list type from the PlayerQueue registration rather
     * than building a new object.
     */
    private fun createQueueList(registry: ServiceRegistry): DeezerQueueList =
        registry.getRequired<PlayerQueue>()
}
