/*
 * Combines the given flows into one flow of teaser row lists: combineInternal waits for a first
 * value from each flow, then on every new value hands the latest values, indexed like flows, to
 * InitTeaserRowsDiscoverTransform.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

internal class InitTeaserRowsDiscoverFlow(
    private val flows: Array<Flow<*>>,
    private val delegate: MusicDiscoverPageDelegateImpl
) : Flow<List<TeaserRowMusic>> {
    private val transform = InitTeaserRowsDiscoverTransform(delegate)

    override suspend fun collect(collector: FlowCollector<List<TeaserRowMusic>>) {
        collector.combineInternal(flows, InitTeaserRowsDiscoverArrayFactory(flows)) {
            transform.transform(this, it)
        }
    }
}
