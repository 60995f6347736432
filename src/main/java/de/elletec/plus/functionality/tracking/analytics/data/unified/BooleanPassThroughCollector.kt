/*
 * Lets a Boolean collector receive values of any type parameter by casting each value to Boolean
 * before forwarding it.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import kotlinx.coroutines.flow.FlowCollector

class BooleanPassThroughCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    /**
     * A value that is not a Boolean fails the cast and throws instead of being forwarded.
     */
    override suspend fun emit(value: T) = collector.emit(value as Boolean)
}
