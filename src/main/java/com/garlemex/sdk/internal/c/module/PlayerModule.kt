/*
 * Wires the logging chain to the player. It installs ConverterModule, which installs the two
 * mapper modules, then registers a StateHolder, a Controller built from it, a LogEventHandler that
 * maps events through the ChainKey router and passes them to the LogConsumer, and a task that adds
 * that handler to the Controller. Log events thus flow from Controller to handler, router, mappers
 * and consumer.
 */
package com.garlemex.sdk.internal.c.module

import com.garlemex.sdk.internal.di.calls.register
import com.garlemex.sdk.internal.di.register
import com.garlemex.sdk.internal.di.getRequired
import com.garlemex.core.logcenter.LogConsumer
import com.garlemex.core.logcenter.Log
import com.garlemex.sdk.internal.di.ServiceInstaller
import com.garlemex.sdk.internal.di.ServiceRegistry
import com.garlemex.sdk.internal.player.control.Controller
import com.garlemex.sdk.internal.logging.events.LogEvent
import com.garlemex.sdk.internal.c.logging.LogEventHandler
import com.garlemex.sdk.internal.c.modules.QualifierKeys
import com.garlemex.sdk.internal.c.modules.ScopeNames
import com.garlemex.sdk.internal.player.state.StateHolder
import com.garlemex.sdk.internal.player.transition.PlaybackController

/**
 * Registers the player controller, the log event handler and a task that
 * attaches the handler to the controller.
 */
internal class PlayerModule : ServiceInstaller {
    override fun invoke(module: ServiceRegistry) = registerComponents(module)

    /**
     * Needs the StateHolder entry registered below and the PlaybackController stored under
     * ScopeNames.storeName.
     */
    private fun createController(module: ServiceRegistry): Controller =
        module
            .getRequired(StateHolder::class)
            .createController(
                controller =
                    module.getRequired(
                        PlaybackController::class,
                        ScopeNames.storeName,
                    ),
            )

    /**
     * Returns a task instead of attaching now: the Controller and handler are looked up only when
     * the task runs, and each run calls addListener again with the handler.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createInitializer(module: ServiceRegistry): () -> Unit =
        {
            module
                .getRequired(Controller::class)
                .addListener(
                    module.getRequired(
                        Function1::class,
                        LogHandlerKey.key,
                    ) as (LogEvent) -> Unit,
                )
        }

    /**
     * The mapper is the LogEventRouter that ConverterModule registers under ChainKey.key;
     * installing ConverterModule first in registerComponents is what puts it there.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createLogHandler(module: ServiceRegistry) =
        LogEventHandler(
            mapper =
                module.getRequired(
                    Function1::class,
                    tag = ChainKey.key,
                ) as (LogEvent) -> Log,
            logger = module.getRequired(LogConsumer::class),
        )

    private fun createStateHolder() = StateHolder()

    fun registerComponents(module: ServiceRegistry) {
        module.install(ConverterModule())

        module.register(
            StateHolder::class,
            key = null,
            allowOverrides = false,
            eagerCreate = true,
        ) { createStateHolder() }

        module.register(
            Controller::class,
            key = null,
            allowOverrides = false,
            eagerCreate = true,
        ) { createController(module) }

        module.register(
            Function1::class,
            key = LogHandlerKey.key,
            allowOverrides = false,
            eagerCreate = true,
        ) { createLogHandler(module) }

        // Unlike every other entry here, this one allows overrides, under the tasks qualifier key.
        module.register(
            Function0::class,
            key = QualifierKeys.tasksQualifier,
            allowOverrides = true,
            eagerCreate = true,
        ) { createInitializer(module) }
    }
}
