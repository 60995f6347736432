/*
 * Emits true only for a non-null TeaserRowMusic whose widgets list is non-empty, so null rows and
 * empty rows both give false; values of any other type fail the cast.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyWidgetsFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val teaserRow = value as TeaserRowMusic?
        collector.emit(teaserRow != null && teaserRow.widgets.isNotEmpty())
    }
}
