/*
 * Renders concert event details as four labeled grid rows: artist, venue, series and location. The
 * line-up list is passed separately to MetaDetailGrid as bottomItems.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.compose.eventdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.ui.mobile.common.R

@Composable
fun showConcertDetails(eventDetail: EventDetails.LiveEventConcertDetails) {
    // The row list has a fixed size here because no field is added conditionally. The line-up is a
    // list of names, so it goes through bottomItems instead of being a single-value row.
    MetaDetailGrid(
        metaDetail = MetaDetail(
            listOf(
                stringResource(R.string.live_event_meta_detail_concert_artist) to eventDetail.artist,
                stringResource(R.string.live_event_meta_detail_concert_venue) to eventDetail.venue,
                stringResource(R.string.live_event_meta_detail_concert_series) to eventDetail.series,
                stringResource(R.string.live_event_meta_detail_location) to eventDetail.location
            )
        ),
        bottomItems = stringResource(R.string.live_event_meta_detail_concert_lineup) to eventDetail.lineUp
    )
}
