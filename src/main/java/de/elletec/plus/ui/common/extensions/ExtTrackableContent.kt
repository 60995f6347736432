package de.elletec.plus.ui.common.extensions

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerDefault
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerSearch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder

/**
 * Every id is wrapped with Rrn(id) as given, with no createRrn prefixing. Callers must therefore
 * pass an id that is already in the form they want tracked. No else branch, so a new MediaType
 * fails compilation until it is mapped here.
 */
fun createTrackableContent(mediaType: MediaType, id: String): TrackableContent? {
  return when (mediaType) {
    MediaType.ALBUM -> MusicTrackableContent.Album(Rrn(id))
    MediaType.ARTIST -> MusicTrackableContent.Artist(Rrn(id))
    // Deezer users are tracked as artists.
    MediaType.DEEZER_USER -> MusicTrackableContent.Artist(Rrn(id))
    MediaType.EXTERNAL -> WatchTrackableContent.External(Rrn(id))
    // A live event media type is tracked as Football, the same as TeaserWidgetLiveEvent below.
    MediaType.LIVE_EVENT -> WatchTrackableContent.Football(Rrn(id))
    MediaType.LIVE_STREAM -> WatchTrackableContent.Station(Rrn(id))
    MediaType.MOVIE -> WatchTrackableContent.Movie(Rrn(id))
    MediaType.PLAYLIST, MediaType.PLAYLIST_SMART_TRACK -> MusicTrackableContent.Playlist(Rrn(id))
    MediaType.PODCAST -> PodcastTrackableContent.Podcast(Rrn(id))
    MediaType.PODCAST_EPISODE -> PodcastTrackableContent.Episode(Rrn(id))
    MediaType.RADIO_STATION -> MusicTrackableContent.Radio(Rrn(id))
    MediaType.SERIES, MediaType.SERIES_EPISODE -> WatchTrackableContent.Format(Rrn(id))
    MediaType.TRACK -> MusicTrackableContent.Track(Rrn(id))

    // Flow and flow-mood entries give no tracking here, unlike the music standard widget, which
    // maps flow moods to a playlist.
    MediaType.DEEZER_FLOW_MOOD -> null
    MediaType.FLOW -> null

    MediaType.AUDIOBOOK -> AudiobookTrackableContent.AudiobookDetails(Rrn(id))
  }
}

fun HeroBannerDefault.heroBannerDefaultTrackableContent(): TrackableContent? {
  return createTrackableContent(mediaType = type, id = id)
}

fun HeroBannerSearch.heroBannerSearchTrackableContent(): TrackableContent? {
  return createTrackableContent(mediaType = mediaType, id = this.id)
}

/**
 * Declared on any receiver type, so any widget, including null, can be passed to a builder of that
 * type. The builder decides which widgets give a teaser and returns null for the rest.
 */
fun <T> T.buildTrackableTeaser(
  trackableTeaserBuilder: TrackableTeaserBuilder<T>,
  teaserRowHeadline: String,
  rowPosition: Int,
  widgetPosition: Int,
  rowId: String,
): TrackableTeaser? {
  // rowPosition becomes the index of the teaser set, and widgetPosition becomes the index of the
  // teaser within that row.
  return trackableTeaserBuilder.buildTeaser(
    this,
    TrackableTeaserSet(id = rowId, position = rowPosition, name = teaserRowHeadline),
    widgetPosition
  )
}

fun TeaserWidgetListenWithMetaInfo.trackableContentFromListenWidget(): TrackableContent? {
    return createTrackableContent(mediaType = teaserWidgetListen.mediaType, id)
}
