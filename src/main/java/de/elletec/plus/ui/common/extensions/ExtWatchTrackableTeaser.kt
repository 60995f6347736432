package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisodeWithProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEventVoD
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieWithProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent

// The watch teaser tracking functions of ExtTrackableTeaser.kt (out: written against another version of the music
// entities), moved here for TeaserWidgetWatchTrackableBuilder.

/**
 * Library, progress and downloaded variants are tracked as the same content kind as their base
 * widget. A live event is tracked as Football, while its VoD is tracked as LiveEvent.
 */
fun TeaserWidgetWatch.trackableContentFromWatchWidget(): TrackableContent {
  return when (this) {
    is TeaserWidgetFormat                  -> WatchTrackableContent.Format(Rrn(id))
    is TeaserWidgetFormatEpisode           -> WatchTrackableContent.FormatEpisode(Rrn(id))
    is TeaserWidgetFormatLibrary           -> WatchTrackableContent.Format(Rrn(id))
    is TeaserWidgetLiveEvent               -> WatchTrackableContent.Football(Rrn(id))
    is TeaserWidgetLiveEventVoD            -> WatchTrackableContent.LiveEvent(Rrn(id))
    is TeaserWidgetLiveTv                  -> WatchTrackableContent.Station(Rrn(id))
    is TeaserWidgetMovie                   -> WatchTrackableContent.Movie(Rrn(id))
    is TeaserWidgetMovieLibrary            -> WatchTrackableContent.Movie(Rrn(id))
    is TeaserWidgetFormatEpisodeWithProgress -> WatchTrackableContent.FormatEpisode(Rrn(id))
    is TeaserWidgetMovieWithProgress       -> WatchTrackableContent.Movie(Rrn(id))
    is TeaserWidgetDownloadedMovie         -> WatchTrackableContent.Movie(Rrn(id))
    is TeaserWidgetDownloadedFormat        -> WatchTrackableContent.Format(Rrn(id))
    is TeaserWidgetWatchExternal           -> WatchTrackableContent.External(Rrn(id))
  }
}

/**
 * Any VoD type other than movie, format or format episode has no subtitle.
 */
fun TeaserWidgetWatchVod.watchVodSubtitle(context: Context): String? {
  return when (this) {
    is TeaserWidgetMovie        -> movieWatchSubtitle(this)
    is TeaserWidgetFormat       -> formatWatchSubtitle(this, context)
    is TeaserWidgetFormatEpisode -> formatEpisodeWatchSubtitle(this, context)
    else                        -> null
  }
}

/**
 * Library and progress wrappers take the title of the widget they wrap. An episode with progress
 * shows its formatted period instead of a title.
 */
fun TeaserWidgetWatch.watchWidgetSubtitle(context: Context): String? {
  return when (this) {
    is TeaserWidgetFormat      -> title
    is TeaserWidgetFormatEpisode      -> title
    is TeaserWidgetFormatLibrary       -> teaserWidgetFormat.title
    is TeaserWidgetLiveEvent        -> title
    is TeaserWidgetLiveTv           -> stationName
    is TeaserWidgetMovie               -> title
    is TeaserWidgetMovieLibrary        -> teaserWidgetMovie.title
    is TeaserWidgetMovieWithProgress  -> teaserWidgetMovie.title
    is TeaserWidgetFormatEpisodeWithProgress -> formatPeriod(teaserWidgetFormatEpisode, context)
    is TeaserWidgetDownloadedMovie    -> title
    is TeaserWidgetDownloadedFormat   -> title
    is TeaserWidgetWatchExternal      -> title
    is TeaserWidgetLiveEventVoD       -> title
  }
}

// The subtitle helpers the functions above call stand nowhere in the decompile; written from those callers: the
// teaser's own label (a movie's or format's category, an episode's format title, an episode's title).
private fun movieWatchSubtitle(movie: TeaserWidgetMovie): String = movie.category

@Suppress("UNUSED_PARAMETER")
private fun formatWatchSubtitle(format: TeaserWidgetFormat, context: Context): String = format.category

@Suppress("UNUSED_PARAMETER")
private fun formatEpisodeWatchSubtitle(episode: TeaserWidgetFormatEpisode, context: Context): String = episode.formatTitle

@Suppress("UNUSED_PARAMETER")
private fun formatPeriod(episode: TeaserWidgetFormatEpisode, context: Context): String = episode.title
