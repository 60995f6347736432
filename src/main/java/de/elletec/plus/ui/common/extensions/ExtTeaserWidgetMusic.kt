package de.elletec.plus.ui.common.extensions

import android.content.Context
import android.text.TextUtils
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.shared.teaser.entities.GeoBlockingMusicWidget
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserAddArtistWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserTuneMyMusicWidget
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
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.ui.common.R

/**
 * The metadata line of a music teaser as display strings: artist, track count and release date.
 * Entries the teaser lacks are null or blank; callers drop them.
 */
fun TeaserWidgetMusicStandard.getMetaDataStrings(context: Context): List<String?> {
    val metaData = metaData ?: return emptyList()
    return listOf(
        metaData.artistName,
        metaData.tracksCount.takeIf { it > 0 }?.let { context.getString(R.string.music_teaser_tracks_count, it) },
        metaData.releaseDate,
    )
}

/**
 * The trackable teaser of a music widget in a row (TeaserWidgetMusicTrackableBuilder): only linkable
 * widgets are tracked; the widget's title and description become the teaser's title and text.
 */
fun buildMusicWidgetTeaser(
    widget: TeaserWidgetMusicBase,
    context: Context,
    teaserSet: TrackableTeaserSet,
    position: Int,
): TrackableTeaser? {
    if (!widget.isMusicWidgetLinkable()) return null
    return TrackableTeaser(
        position = position,
        title = widget.musicWidgetImageUrl().orEmpty(),
        text = widget.musicWidgetTitle().orEmpty(),
        set = teaserSet,
        content = widget.trackableContentFromMusicWidget(),
    )
}

/**
 * Static widgets are tracked only when their tracking data type is CHANNEL. Special, add-artist,
 * tune-my-music and geo-blocking widgets give no tracking content. No else branch, so a new
 * subtype must be mapped here before this compiles.
 */
fun TeaserWidgetMusicBase.trackableContentFromMusicWidget(): TrackableContent? {
  return when (this) {
    is TeaserWidgetMusicStatic   ->
      if (trackingData?.type == MusicPage.TrackingType.CHANNEL) {
        trackingData?.let { it.channelTrackableContent() }
      } else {
        null
      }
    is TeaserWidgetMusicSpecial  -> null
    is TeaserWidgetMusicStandard -> musicStandardTrackableContent()
    is TeaserAddArtistWidget     -> null
    is TeaserTuneMyMusicWidget   -> null
    is GeoBlockingMusicWidget    -> null
  }
}

fun TeaserWidgetMusicBase.musicWidgetTitle(): String? {
  return when (this) {
    is TeaserWidgetMusicInformation    -> description
    is TeaserWidgetMusicShowMore       -> null
    is TeaserWidgetMusicStatic         -> null
    is TeaserWidgetMusicRadio          -> description
    is TeaserWidgetMusicRound          -> description
    is TeaserWidgetMusicSquare         -> description
    is TeaserWidgetMusicTrack          -> description
    is TeaserTuneMyMusicWidget         -> null
    is TeaserAddArtistWidget           -> null
    is GeoBlockingMusicWidget          -> null
  }
}

fun TeaserWidgetMusicBase.musicWidgetImageUrl(): String? {
  return when (val widget = this) {
    is TeaserWidgetMusicStatic      -> widget.title
    is TeaserWidgetMusicInformation -> null
    is TeaserWidgetMusicShowMore    -> null
    is TeaserWidgetMusicSquare      -> widget.title
    is TeaserWidgetMusicRadio       -> widget.title
    is TeaserWidgetMusicRound       -> widget.title
    is TeaserWidgetMusicTrack       -> widget.title
    is TeaserTuneMyMusicWidget      -> null
    is TeaserAddArtistWidget        -> widget.title
    is GeoBlockingMusicWidget       -> null
  }
}

/**
 * Only standard, static and add-artist widgets are linkable. Every other music widget is display
 * only.
 */
fun TeaserWidgetMusicBase.isMusicWidgetLinkable(): Boolean {
  return this is TeaserWidgetMusicStandard ||
         this is TeaserWidgetMusicStatic ||
         this is TeaserAddArtistWidget
}

/**
 * These music ids arrive as raw ids and are turned into full rrns with createRrn. Media types not
 * listed here give no tracking content.
 */
private fun TeaserWidgetMusicStandard.musicStandardTrackableContent(): MusicTrackableContent? {
  return when (mediaType) {
    MediaType.TRACK -> MusicTrackableContent.Track(createRrn(MusicRrnContent.DEEZER, MusicRrnType.TRACK, id))
    MediaType.ALBUM -> MusicTrackableContent.Album(createRrn(MusicRrnContent.DEEZER, MusicRrnType.ALBUM, id))
    MediaType.ARTIST -> MusicTrackableContent.Artist(createRrn(MusicRrnContent.DEEZER, MusicRrnType.ARTIST, id))
    MediaType.RADIO_STATION -> {
      // An id that already starts with "rrn", in any letter case, is used as the rrn unchanged.
      // Only bare ids are wrapped into a station rrn, so an existing rrn is never wrapped a second
      // time.
      if (id.startsWith("rrn", ignoreCase = true)) {
        MusicTrackableContent.Radio(Rrn(id))
      } else {
        MusicTrackableContent.Radio(createRrn(MusicRrnContent.RLT_RADIO, MusicRrnType.STATION, id))
      }
    }

    MediaType.PLAYLIST -> MusicTrackableContent.Playlist(createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, id))
    MediaType.PLAYLIST_SMART_TRACK -> {
      // Only a flow playlist with a numeric id goes through the flow path, so from here
      // deezerFlowPlaylistContent always builds "flow/<id>". Every other smart track list keeps a
      // plain Deezer playlist rrn but is tracked as a SmartTrackList.
      if (isFlowPlaylist && TextUtils.isDigitsOnly(id)) {
        deezerFlowPlaylistContent(id)
      } else {
        MusicTrackableContent.SmartTrackList(createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, id))
      }
    }

    // Mood ids are not checked here, so a numeric mood id still becomes "flow/<id>" in
    // deezerFlowPlaylistContent.
    MediaType.DEEZER_FLOW_MOOD -> deezerFlowPlaylistContent(id)

    else -> null
  }
}

/**
 * A null contentId is passed as an empty string, so a Channel content is still produced.
 */
private fun MusicPage.TrackingData.channelTrackableContent() = MusicTrackableContent.Channel(Rrn(contentId ?: ""))

/**
 * A digits-only id is built as a "flow/<id>" playlist, and any other id as "mood/<id>". For
 * example, "123" becomes playlist "flow/123" and "chill" becomes playlist "mood/chill". Both are
 * tracked as a Playlist, never as a SmartTrackList.
 */
fun deezerFlowPlaylistContent(flowId: String): MusicTrackableContent.Playlist {
  val rrn = if (TextUtils.isDigitsOnly(flowId)) {
    createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, "flow/$flowId")
  } else {
    createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, "mood/$flowId")
  }

  return MusicTrackableContent.Playlist(rrn)
}
