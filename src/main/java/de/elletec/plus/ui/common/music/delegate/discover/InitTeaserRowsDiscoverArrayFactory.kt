/*
 * Supplies combineInternal with an array sized to the number of combined flows.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import kotlinx.coroutines.flow.Flow

internal class InitTeaserRowsDiscoverArrayFactory(
    private val flows: Array<Flow<*>>
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
