package de.cyletra.vp2gen.plugin

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.broker.condition.AbstractCondition
import de.cyletra.vp2gen.plugin.base.Plugin

import kotlin.reflect.KClass

/**
 * The plugin API provides methods to interact with the plugin engine.
 */
interface PlayerPluginApi {

    /**
     * Adds a plugin implementation to the plugin engine.
     * @param plugin Subclass of [Plugin]
     * @param events A plugin is bound to an event type or a set of event types.
     * @param durable Specify whether the plugin should be kept after execution.
     */
    fun schedule(plugin: Plugin, events: Set<KClass<out Event>>, reasons: List<Any> = emptyList(), conditions: List<AbstractCondition> = emptyList<AbstractCondition>(), durable: Boolean = true)

    /**
     * Removes a plugin from the plugin engine
     */
    suspend fun remove(plugin: Plugin)

}
