/*
 * Builds unified analytics events for music screens and for track and radio playback. A screen
 * value goes through two parallel lookups, toMusicPageType and toMusicContent, which
 * mapMusicPageView joins into one PageView. Track playback builds a Media whose album, artist and
 * playlist come from the track's rrnContext, while radio playback builds a station-only Media.
 * Both then go to toMediaStarted or toMediaConsumed with the player engine and timing values.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified.mapper

import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.filterByType
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableMedia
import de.elletec.unifiedtracking.models.Content
import de.elletec.unifiedtracking.models.Media
import de.elletec.unifiedtracking.models.Page
import kotlin.time.Duration

/**
 * Overview, explore, library, preference and onboarding screens return null because they describe
 * no single item; Artist and Discography both become artist content, and Playlist and
 * SmartTrackList both become playlist content.
 */
public fun MusicTrackableContent.toMusicContent(): Content? {
    // The combined Artist/Discography and Playlist/SmartTrackList branches call requireNotNull on
    // rrn, which throws IllegalArgumentException when it is null, so those screens need an rrn
    // before a page view is mapped. Radio screens are reported as RadioStation content, not as a
    // music type.
    return when (this) {
        is MusicTrackableContent.Album -> Content(
            type = Content.Type.MusicAlbum,
            musicAlbum = de.elletec.unifiedtracking.models.MusicAlbum(id = rrn.value),
        )

        is MusicTrackableContent.Artist,
        is MusicTrackableContent.Discography,
        -> Content(
            type = Content.Type.MusicArtist,
            musicArtist = de.elletec.unifiedtracking.models.MusicArtist(id = requireNotNull(rrn).value),
        )

        is MusicTrackableContent.Channel -> Content(
            type = Content.Type.MusicChannel,
            musicChannel = de.elletec.unifiedtracking.models.MusicChannel(id = rrn.value),
        )

        is MusicTrackableContent.LiveEvent -> Content(
            type = Content.Type.MusicLiveEvent,
            musicLiveEvent = de.elletec.unifiedtracking.models.MusicLiveEvent(id = rrn.value),
        )

        is MusicTrackableContent.Playlist,
        is MusicTrackableContent.SmartTrackList,
        -> Content(
            type = Content.Type.MusicPlaylist,
            musicPlaylist = de.elletec.unifiedtracking.models.MusicPlaylist(id = requireNotNull(rrn).value),
        )

        is MusicTrackableContent.Radio -> Content(
            type = Content.Type.RadioStation,
            radioStation = de.elletec.unifiedtracking.models.RadioStation(id = rrn.value),
        )

        is MusicTrackableContent.Track -> Content(
            type = Content.Type.MusicTrack,
            musicTrack = de.elletec.unifiedtracking.models.MusicTrack(id = rrn.value),
        )

        is MusicTrackableContent.ChannelOverview,
        is MusicTrackableContent.Explore,
        is MusicTrackableContent.MyLibrary,
        is MusicTrackableContent.RadioOverview,
        is MusicTrackableContent.SubExplore,
        is MusicTrackableContent.PreferenceCenter,
        is MusicTrackableContent.Onboarding,
        -> null
    }
}

/**
 * Only the track rrn is mandatory; album, artist and playlist are each filled only when
 * filterByType finds an entry of that type in rrnContext, and stay null otherwise. For example, a
 * track whose context holds an album rrn but no playlist rrn gets musicAlbum set and musicPlaylist
 * left null.
 */
private fun TrackableMedia.MusicTrack.toMusicTrackMedia(): Media = Media(
    type = Media.Type.MusicTrack,
    musicAlbum = rrnContext.filterByType(
        expectedType = MusicRrnType.ALBUM,
    )?.let {
        // The found rrn's value becomes the album id; the artist and playlist lookups below follow
        // the same pattern.
        de.elletec.unifiedtracking.models.MusicAlbum(id = it.value)
    },
    musicArtist = rrnContext.filterByType(
        expectedType = MusicRrnType.ARTIST,
    )?.let {
        de.elletec.unifiedtracking.models.MusicArtist(id = it.value)
    },
    musicPlaylist = rrnContext.filterByType(
        expectedType = MusicRrnType.PLAYLIST,
    )?.let {
        de.elletec.unifiedtracking.models.MusicPlaylist(id = it.value)
    },
    musicTrack = de.elletec.unifiedtracking.models.MusicTrack(id = rrn.value),
)

/**
 * Several screens share a page type: Channel and ChannelOverview both map to MusicPagetypeChannel,
 * and Radio and RadioOverview both map to MusicPagetypeRadio, so each pair is told apart only by
 * content, which is null for the overviews. LiveEvent and Onboarding map to commercial and
 * multipurpose page types rather than music ones.
 */
public fun MusicTrackableContent.toMusicPageType(): Page.Type =
    when (this) {
        is MusicTrackableContent.Album -> Page.Type.MusicPagetypeAlbum
        is MusicTrackableContent.Artist -> Page.Type.MusicPagetypeArtist
        is MusicTrackableContent.Channel -> Page.Type.MusicPagetypeChannel
        is MusicTrackableContent.ChannelOverview -> Page.Type.MusicPagetypeChannel
        is MusicTrackableContent.Discography -> Page.Type.MusicPagetypeDiscography
        is MusicTrackableContent.Explore -> Page.Type.MusicPagetypeExplore
        is MusicTrackableContent.MyLibrary -> Page.Type.MusicPagetypeLibrary
        is MusicTrackableContent.LiveEvent -> Page.Type.CommercialPagetypePriotickets
        is MusicTrackableContent.Playlist -> Page.Type.MusicPagetypePlaylist
        is MusicTrackableContent.PreferenceCenter -> Page.Type.MusicPagetypePreferenceCenter
        is MusicTrackableContent.Onboarding -> Page.Type.MultipurposePagetypeOnboardingwelcome
        is MusicTrackableContent.Radio -> Page.Type.MusicPagetypeRadio
        is MusicTrackableContent.RadioOverview -> Page.Type.MusicPagetypeRadio
        is MusicTrackableContent.SmartTrackList -> Page.Type.MusicPagetypeSmartTracklist
        is MusicTrackableContent.SubExplore -> Page.Type.MusicPagetypeSubexplore
        is MusicTrackableContent.Track -> Page.Type.MusicPagetypeTrack
    }

/**
 * Example: an Album screen gives MusicPagetypeAlbum with MusicAlbum content holding its rrn value,
 * while a RadioOverview screen gives MusicPagetypeRadio with null content.
 */
public fun MusicTrackableContent.mapMusicPageView(): UnifiedAnalyticsEvent =
    UnifiedAnalyticsEvent.PageView(
        type = this.toMusicPageType(),
        content = this.toMusicContent(),
    )

/**
 * The event id is the track's own `rrn`, never an album or playlist from `rrnContext`.
 */
public fun TrackableMedia.MusicTrack.mapMusicTrackStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean,
): UnifiedAnalyticsEvent =
    this.toMusicTrackMedia().toMediaStarted(
        id = rrn.value,
        player = player,
        offset = offset,
        downloaded = downloaded,
    )

/**
 * `offset` may be null.
 */
public fun TrackableMedia.MusicTrack.mapMusicTrackConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?,
): UnifiedAnalyticsEvent =
    this.toMusicTrackMedia().toMediaConsumed(
        id = rrn.value,
        player = player,
        interval = interval,
        downloaded = downloaded,
        offset = offset,
    )

/**
 * The radio station media carries only the station `rrn`, which also serves as the event id.
 */
public fun TrackableMedia.RadioStation.mapRadioStationStarted(
    player: PlayerEngine,
    offset: Duration,
    downloaded: Boolean,
): UnifiedAnalyticsEvent =
    Media(
        type = Media.Type.RadioStation,
        radioStation = de.elletec.unifiedtracking.models.RadioStation(id = rrn.value),
    ).toMediaStarted(
        id = rrn.value,
        player = player,
        offset = offset,
        downloaded = downloaded,
    )

/**
 * Same media as `mapRadioStationStarted`. `offset` may be null.
 */
public fun TrackableMedia.RadioStation.mapRadioStationConsumed(
    player: PlayerEngine,
    interval: Duration,
    downloaded: Boolean,
    offset: Duration?,
): UnifiedAnalyticsEvent =
    Media(
        type = Media.Type.RadioStation,
        radioStation = de.elletec.unifiedtracking.models.RadioStation(id = rrn.value),
    ).toMediaConsumed(
        id = rrn.value,
        player = player,
        interval = interval,
        downloaded = downloaded,
        offset = offset,
    )
