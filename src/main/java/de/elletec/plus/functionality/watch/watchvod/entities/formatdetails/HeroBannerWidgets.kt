/*
 * Turns a hero banner widgets query result into a list of HeroBannerWatch through the
 * toHeroBanners mapper.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.formatdetails

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toHeroBanners
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.GetWidgetsForHeroBannerQuery

/**
 * Maps the hero banner widgets to a list of HeroBannerWatch.
 */
suspend fun GetWidgetsForHeroBannerQuery.Data.getHeroBannerWidgets(
    errors: List<Error>
): List<HeroBannerWatch> {
   // The mapper does all the conversion, and this suspend function needs a coroutine.
   return toHeroBanners()
}
