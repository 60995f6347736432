package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.videodetails.SeasonPeriod
import de.elletec.plus.entities.videodetails.YearlyPeriod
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
import de.elletec.plus.ui.common.R

// The watch teaser functions of ExtTrackableTeaser.kt (moved here: that file waits on another
// version of the music entities), used by TeaserWidgetWatchTrackableBuilder.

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


// The subtitle helpers below stand nowhere in the decompile; written from their callers above,
// in the terms the hero banner metadata (ExtHeroBannerWatch) uses.
private fun movieWatchSubtitle(movie: TeaserWidgetMovie): String = movie.category

private fun formatWatchSubtitle(format: TeaserWidgetFormat, context: Context): String =
  if (format.seasonsCount == 0) {
    format.category
  } else {
    context.resources.getQuantityString(R.plurals.watch_metadata_seasons, format.seasonsCount, format.seasonsCount)
  }

private fun formatEpisodeWatchSubtitle(episode: TeaserWidgetFormatEpisode, context: Context): String =
  formatPeriod(episode, context)

private fun formatPeriod(episode: TeaserWidgetFormatEpisode, context: Context): String =
  when (val period = episode.period) {
    is SeasonPeriod -> period.titleOverride ?: episode.formatTitle
    is YearlyPeriod -> "${period.month}/${period.year}"
    else -> episode.formatTitle
  }
