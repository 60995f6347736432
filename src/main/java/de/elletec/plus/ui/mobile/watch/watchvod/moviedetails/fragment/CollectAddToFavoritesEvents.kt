/*
 * Collects a Boolean flow into this Unit collector, passing on one Unit for each true value.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.collectAddToFavoritesEvents(
    flow: Flow<Boolean>,
) {
    flow.collect(AddToFavoritesEventCollector<Boolean>(this))
}
