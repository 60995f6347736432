/*
 * Turns content entities into tracking objects and passes teaser clicks to an analytics listener.
 * The two extension functions give a media type and an identifier to createTrackableContent and
 * return its nullable result unchanged, so callers must handle a missing TrackableContent.
 * notifyTrackableTeaserEvent takes a widget of any type, asks buildTrackableTeaser to turn it and
 * its row and position data into a TrackableTeaser, and reports that teaser as a click. No state
 * is kept between calls; each call builds its values from its arguments alone.
 */
package de.elletec.plus.ui.common.extensions

import android.content.Context
import android.text.TextUtils
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedEntry
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.queue.MusicQueueItem
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.teaser.entities.GeoBlockingMusicWidget
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerDefault
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerExternal
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerFormat
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveTvStation
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerMovie
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerSearch
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserAddArtistWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserTuneMyMusicWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisodeWithProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEventVoD
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieWithProgress
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicInformation
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRadio
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicShowMore
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSpecial
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStatic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchExternal
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.common.utils.StringUtils

/**
 * Tracks an episode under the fixed PODCAST_EPISODE type, keyed by episodeId, whatever other
 * fields the episode holds; a null result from createTrackableContent goes straight back to the
 * caller.
 */
fun PodcastEpisode.podcastEpisodeTrackableContent(): TrackableContent? {
  return createTrackableContent(mediaType = MediaType.PODCAST_EPISODE, id = this.episodeId)
}

/**
 * Unlike the podcast variant, the media type is not fixed here but read from the banner's own
 * mediaType property, so the tracked type follows the banner's data; the key is the banner's id,
 * and a null result is passed through as well.
 */
fun HeroBannerSearch.heroBannerSearchTrackableContent(): TrackableContent? {
  return createTrackableContent(mediaType = mediaType, id = this.id)
}

/**
 * Reports a click on a widget inside a teaser row. headline, rowPosition, widgetPosition and rowId
 * describe where the widget sits and are handed to buildTrackableTeaser, with headline under the
 * name teaserRowHeadline. widget may be null or of any type, because buildTrackableTeaser is
 * called on an Any? receiver and the choice of how to handle it is left to that function.
 */
fun notifyTrackableTeaserEvent(
  widget: Any?,
  headline: String,
  trackableTeaserBuilder: TrackableTeaserBuilder,
  rowPosition: Int,
  widgetPosition: Int,
  rowId: String,
  onTrackableTeaserEventListener: OnTrackableTeaserEventListener
) {
  // The listener is called only when buildTrackableTeaser returns a non-null teaser; for a widget
  // that yields null, the click is dropped silently and nothing is reported. For example, a widget
  // at rowPosition 2 and widgetPosition 0 that yields a teaser leads to exactly one
  // onTeaserClicked call with that teaser, and nothing else is done with the teaser.
  widget.buildTrackableTeaser(
    trackableTeaserBuilder = trackableTeaserBuilder,
    teaserRowHeadline = headline,
    rowPosition = rowPosition,
    widgetPosition = widgetPosition,
    rowId = rowId
  )?.also { trackableTeaser ->
    onTrackableTeaserEventListener.onTeaserClicked(trackableTeaser)
  }
}
