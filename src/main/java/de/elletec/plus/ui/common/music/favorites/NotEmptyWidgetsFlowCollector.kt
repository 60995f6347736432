/*
 * Emits whether the received row's widgets list is non-empty; because the cast is non-nullable, a
 * null value throws instead of giving false.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import kotlinx.coroutines.flow.FlowCollector

class NotEmptyWidgetsFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val teaserRow = value as TeaserRowMusic
        collector.emit(teaserRow.widgets.isNotEmpty())
    }
}
