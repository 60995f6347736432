/*
 * Builds the labeled detail rows for a football event and renders them with MetaDetailGrid. The
 * row order matches the American football view without the matchday-logic row. The order is
 * competition, stadium, away and home team when teams is non-null, then phase, commentator and
 * location.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.compose.eventdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.ui.mobile.common.R

@Composable
fun showFootballDetails(eventDetail: EventDetails.LiveEventFootballDetails) {
    // The list is mutable because the team rows depend on teams being non-null. The order in which
    // rows are added is the order the grid shows them.
    val details = mutableListOf<Pair<String, String?>>()
    details.add(stringResource(R.string.live_event_meta_detail_competition) to eventDetail.competition)
    details.add(stringResource(R.string.live_event_meta_detail_stadium) to eventDetail.stadium)
    // A null teams drops both team rows. This leaves five entries instead of seven.
    eventDetail.teams?.let {
        details.add(stringResource(R.string.live_event_meta_detail_team_away) to it.away)
        details.add(stringResource(R.string.live_event_meta_detail_team_home) to it.home)
    }
    details.add(stringResource(R.string.live_event_meta_detail_competition_phase) to eventDetail.competitionPhase)
    details.add(stringResource(R.string.live_event_meta_detail_commentator) to eventDetail.commentator)
    details.add(stringResource(R.string.live_event_meta_detail_location) to eventDetail.location)
    MetaDetailGrid(
        metaDetail = MetaDetail(details)
    )
}
