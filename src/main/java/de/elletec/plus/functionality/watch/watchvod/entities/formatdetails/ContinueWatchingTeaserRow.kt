/*
 * Turns a continue-watching widgets query result into a list of TeaserWidgetWatchVod by passing
 * the data to the shared mapper toContinueWatchingList.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toContinueWatchingList
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForContinueWatchingQuery

/**
 * Maps the continue watching widgets to a list of TeaserWidgetWatchVod.
 */
suspend fun GetWidgetsForContinueWatchingQuery.Data.getContinueWatchingTeaserRow(
    errors: List<Error>
): List<TeaserWidgetWatchVod> {
   // The mapper does all the conversion, and because this is a suspend function it can only be
   // called from a coroutine.
   return toContinueWatchingList()
}
