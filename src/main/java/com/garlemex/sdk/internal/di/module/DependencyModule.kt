/*
 * Wires the playback-attempt event pipeline into a ServiceRegistry through five definitions, each
 * built by a companion helper that forwards to a private create function. The Function0 under
 * TaskQualifiers.tasksQualifier is a starter that, when run, fetches the ListenerRegistry and the
 * Function1 under ModuleKeys.trackerKey and adds the second as a listener of the first. That
 * Function1 is an EventLogForwarder, whose converter is the PlaybackAttemptMapper stored under
 * ModuleKeys.collectorKey. The ListenerRegistry is made by the PlaybackAttemptDispatcherFactory
 * from the PlaybackController stored under ScopeNames.storeName.
 */
package com.garlemex.sdk.internal.di.module

import com.garlemex.core.logcenter.LogConsumer
import com.garlemex.sdk.internal.bootstrap.modules.QualifierKeys
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.sdk.internal.c.dispatch.PlaybackAttemptDispatcherFactory
import com.garlemex.sdk.internal.feature.event.AttemptEvent
import com.garlemex.sdk.internal.event.dispatch.EventLogForwarder
import com.garlemex.sdk.internal.c.listener.ListenerRegistry
import com.garlemex.sdk.internal.c.mapping2.PlaybackAttemptMapper
import com.garlemex.sdk.internal.c.modules.ScopeNames
import com.garlemex.sdk.internal.feature.modules.TaskQualifiers
import com.garlemex.sdk.internal.feature.player.PlaybackController
import com.garlemex.sdk.internal.c.playback.PlaybackAttempt
import com.garlemex.sdk.internal.c.modules.QualifierNames
import com.garlemex.sdk.internal.feature.sender.EventSender
import java.util.concurrent.Executor

internal class DependencyModule : ServiceInstaller {

    /**
     * install does not run these blocks itself; each block resolves its dependencies from the
     * registry only when it is invoked.
     */
    fun install(registry: ServiceRegistry) {
        registry.define(PlaybackAttemptDispatcherFactory::class, null, false, true) {
            getCollector(this)
        }
        registry.define(ListenerRegistry::class, null, false, true) {
            resolveTracker(this, registry)
        }
        // Both Function1 definitions share the raw type Function1::class, so the ModuleKeys values
        // are the only thing that keeps the event forwarder apart from the attempt mapper.
        registry.define(
            Function1::class,
            ModuleKeys.trackerKey,
            false,
            true
        ) {
            getEventDispatcher(this, registry)
        }
        registry.define(
            Function1::class,
            ModuleKeys.collectorKey,
            false,
            true
        ) {
            getHandlerFactory(this)
        }
        // This is the only definition that passes true as its third argument; the starter it
        // yields subscribes nothing until it is called.
        registry.define(
            Function0::class,
            TaskQualifiers.tasksQualifier,
            true,
            true
        ) {
            getStarter(this, registry)
        }
    }

    /**
     * Delegates to install, so the module can be invoked wherever a ServiceInstaller is expected.
     */
    override fun invoke(registry: ServiceRegistry) {
        install(registry)
    }

    private fun createCollector(): PlaybackAttemptDispatcherFactory {
        return PlaybackAttemptDispatcherFactory()
    }

    private fun createHandlerFactory(): (PlaybackAttempt) -> AttemptEvent {
        return PlaybackAttemptMapper()
    }

    // Subscribes the event dispatcher to the listener registry.
    private fun createStarter(resolver: ServiceRegistry): () -> Unit = {
        val registry: ListenerRegistry = resolver.getRequired(
            type = ListenerRegistry::class,
            key = null
        )
        val trackerKey = ModuleKeys.trackerKey
        val dispatcher: (PlaybackAttempt) -> Unit = resolver.getRequired(
            type = Function1::class,
            key = trackerKey
        )
        registry.addListener(dispatcher)
    }

    /**
     * The factory turns the controller into the ListenerRegistry that the starter later adds the
     * event forwarder to.
     */
    private fun createTracker(resolver: ServiceRegistry): ListenerRegistry {
        val factory: PlaybackAttemptDispatcherFactory = resolver.getRequired(
            type = PlaybackAttemptDispatcherFactory::class,
            key = null
        )
        val storeName: String = ScopeNames.storeName
        val notifier: PlaybackController = resolver.getRequired(
            type = PlaybackController::class,
            key = storeName
        )
        return factory.create(notifier)
    }

    /**
     * Gathers four dependencies, three of them by qualifier, and hands them to a new
     * EventLogForwarder; every lookup goes through getRequired.
     */
    private fun createEventDispatcher(resolver: ServiceRegistry): (PlaybackAttempt) -> Unit {
        val collectorKey = ModuleKeys.collectorKey
        val converter: (PlaybackAttempt) -> AttemptEvent = resolver.getRequired(
            type = Function1::class,
            key = collectorKey
        )
        val senderQualifier = QualifierNames.qualifierFour
        val sender: EventSender = resolver.getRequired(
            type = EventSender::class,
            key = senderQualifier
        )
        val logger: LogConsumer = resolver.getRequired(
            type = LogConsumer::class,
            key = null
        )
        val defaultKey = QualifierKeys.defaultKey
        val executor: Executor = resolver.getRequired(
            type = Executor::class,
            key = defaultKey
        )
        return EventLogForwarder(converter, sender, logger, executor)
    }

    companion object {
        @JvmStatic
        fun resolveTracker(
            module: DependencyModule,
            resolver: ServiceRegistry
        ): ListenerRegistry = module.createTracker(resolver)

        @JvmStatic
        fun getCollector(module: DependencyModule): PlaybackAttemptDispatcherFactory =
            module.createCollector()

        @JvmStatic
        fun getEventDispatcher(
            module: DependencyModule,
            resolver: ServiceRegistry
        ): (PlaybackAttempt) -> Unit = module.createEventDispatcher(resolver)

        @JvmStatic
        fun getHandlerFactory(module: DependencyModule): (PlaybackAttempt) -> AttemptEvent =
            module.createHandlerFactory()

        @JvmStatic
        fun getStarter(
            module: DependencyModule,
            resolver: ServiceRegistry
        ): () -> Unit = module.createStarter(resolver)
    }
}
