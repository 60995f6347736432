/*
 * Builds the motorsport metadata section of a live event from six localized label and value pairs
 * put into a MetaDetail. The drivers pair is passed on its own as the grid's bottom items.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.compose.eventdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.ui.mobile.common.R

@Composable
fun MotorsportDetailView(eventDetail: EventDetails.LiveEventMotorsportDetails) {

    // The pairs are handed to MetaDetail in this order. Labels come from stringResource, so this
    // must run inside composition.
    val metaDetailList = listOf(
        stringResource(id = R.string.live_event_meta_detail_race_series) to eventDetail.raceSeries,
        stringResource(id = R.string.live_event_meta_detail_race_track) to eventDetail.raceTrack,
        stringResource(id = R.string.live_event_meta_detail_race_logic) to eventDetail.raceLogic,
        stringResource(id = R.string.live_event_meta_detail_competition_phase) to eventDetail.competitionPhase,
        stringResource(id = R.string.live_event_meta_detail_commentator) to eventDetail.commentator,
        stringResource(id = R.string.live_event_meta_detail_location) to eventDetail.location,
    )

    MetaDetailGrid(
        metaDetail = MetaDetail(metaDetailList),
        bottomItems = stringResource(id = R.string.live_event_meta_detail_drivers) to eventDetail.drivers
    )
}
