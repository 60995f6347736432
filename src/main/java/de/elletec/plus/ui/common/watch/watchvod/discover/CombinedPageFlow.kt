/*
 * Combines the given flows into the discover page flow, handing each latest set of values to
 * CombinedPageTransform. It emits nothing until every source has emitted once.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform

class CombinedPageFlow(private val flows: Array<Flow<*>>, private val model: WatchDiscoverBaseViewModel) :
        Flow<WatchDiscoveryPage> by (combineTransform<Any?, WatchDiscoveryPage>(*flows) { values ->
                CombinedPageTransform(model).transform(this, values)
            })
