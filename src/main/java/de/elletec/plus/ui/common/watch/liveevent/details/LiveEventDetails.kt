/*
 * Holds the display-ready form of a live event's details that toLiveEventDetails builds, with
 * time, age rating and broadcast state already turned into UI types.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.common.utils.EventTimeString
import de.elletec.plus.ui.common.utils.LiveEventAgeRatingString

data class LiveEventDetails(
    val title: String,
    val description: String,
    val heroImageUrl: String?,
    val metaLogoUrl: String?,
    val category: String,
    val eventTime: EventTimeString,
    val ageRating: LiveEventAgeRatingString,
    val state: BroadcastState,
    val subTitles: List<String>,
    val details: EventDetails,
    val plainLandscapeUrl: String?,
)
