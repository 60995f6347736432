package de.elletec.plus.ui.mobile.watch.liveevent.details.compose.eventdetails

/**
 * The title/value pairs of an event's meta detail grid (written from MetaDetailGrid and the detail
 * views that fill it; the first commit lacks its source).
 */
data class MetaDetail(val details: List<Pair<String, String?>>)

/**
 * The items of the titled list below the grid (line-up, drivers).
 */
data class MetaDetailList(val items: List<String>)
