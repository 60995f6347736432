package de.elletec.plus.ui.mobile.watch.liveevent.details.compose

import androidx.compose.runtime.Immutable

/**
 * The subtitles of an event, joined into one line by the details screen (written from the screen,
 * the first commit lacks its source).
 */
@Immutable
data class EventSubtitlesList(val subtitles: List<String>)
