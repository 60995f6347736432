/*
 * Lets through only values that are LoadEvent.Success, whatever their type argument; every other
 * value is dropped, and passed values stay typed as Any.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SuccessLoadEventCollector(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is LoadEvent.Success<*>) collector.emit(value)
    }
}
