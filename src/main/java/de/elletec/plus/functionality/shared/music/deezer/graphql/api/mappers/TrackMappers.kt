/*
 * Converts GraphQL query and mutation results into the app's music entities: tracks, paged track
 * lists, lyrics, queue entries and track mixes. Most track paths go through mapTrackFields. The
 * caller chooses a MediaType and a container id there, and these become the track's TrackContext.
 * The page mappers wrap a mapped list with the response's pageInfo cursors and flags. Flow and
 * flow-mood tracks take a minimal path that fills only the id, media and context. Missing parts of
 * a response usually become null, false or an empty list instead of throwing.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.Date
import de.elletec.plus.functionality.music.entities.Lyrics
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.QueueTrack
import de.elletec.plus.functionality.music.entities.SynchronizedLine
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.entities.TrackMedia
import de.elletec.plus.functionality.music.entities.TrackMix
import de.elletec.plus.functionality.music.entities.TrackRights
import de.elletec.plus.functionality.music.entities.TrackToken
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddTrackToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetPlaylistTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetQueueTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetSmartPlaylistTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackLyricsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackMixQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTrackQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFlowMoodsTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFlowTracksQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveTrackFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalTrackMediaFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackMediaFields

/**
 * Cursors and flags are passed through unchanged, so a null cursor stays null in the page.
 */
internal fun buildPagedTracks(
    trackList: List<Track>,
    startCursor: String?,
    endCursor: String?,
    hasPreviousPage: Boolean,
    hasNextPage: Boolean
) = PagedMusicEntity(
    data = trackList,
    hasPreviousPage = hasPreviousPage,
    hasNextPage = hasNextPage,
    startCursor = startCursor,
    endCursor = endCursor
)

/**
 * Ad-supported streaming is always reported as false here. Only the subscription flag is read, and
 * it defaults to false when sub is missing.
 */
private fun MinimalTrackMediaFields.Rights.mapMinimalRights(): TrackRights {
    return TrackRights(
        streamAds = false,
        streamSub = sub?.available ?: false
    )
}

/**
 * A missing rights block counts as unavailable. For example, ads null and sub.available true gives
 * streamAds=false and streamSub=true.
 */
private fun TrackMediaFields.Rights.mapRights(): TrackRights {
    return TrackRights(
        streamAds = ads?.available ?: false,
        streamSub = sub?.available ?: false
    )
}

/**
 * Returns null when album, tracks or edges are missing. Returns an empty list when edges exist but
 * every node is null. Each track's context uses the albumId argument, not a value read from the
 * response.
 */
fun GetAlbumTracksQuery.Data.mapAlbumTracks(albumId: String): List<Track>? {
    return album?.tracks?.edges?.mapNotNull { edge ->
        edge.node?.trackFields?.mapTrackFields(
            mediaType = MediaType.ALBUM,
            containerId = albumId
        )
    }
}

fun GetTrackLyricsQuery.Data.mapLyrics(): Lyrics? {
    return track?.let { track ->
        Lyrics(
            trackId = track.id,
            trackTitle = track.title,
            trackArtists = track.trackContributorsFields.contributors.edges.mapNotNull { edge ->
                edge.node?.onArtist?.artistFromTrackContributors()?.name
            },
            text = track.lyrics?.text,
            copyRight = track.lyrics?.copyright,
            synchronizedLines = track.lyrics?.synchronizedLines?.map {
                SynchronizedLine(
                    duration = it.duration,
                    line = it.line,
                    milliseconds = it.milliseconds
                )
            }
        )
    }
}

/**
 * Returns null only when mapAlbumTracks does, so a missing album can be told apart from an empty
 * page. A missing pageInfo gives null cursors and sets both flags to false.
 */
fun GetAlbumTracksQuery.Data.mapAlbumTracksPage(albumId: String): PagedMusicEntity<Track>? {
    return mapAlbumTracks(albumId)?.let { albumList ->
        buildPagedTracks(
            trackList = albumList,
            startCursor = album?.tracks?.pageInfo?.startCursor,
            endCursor = album?.tracks?.pageInfo?.endCursor,
            hasPreviousPage = album?.tracks?.pageInfo?.hasPreviousPage ?: false,
            hasNextPage = album?.tracks?.pageInfo?.hasNextPage ?: false
        )
    }
}

/**
 * Follows the same null rules as the album page, but reads the playlist's pageInfo.
 */
fun GetPlaylistTracksQuery.Data.mapPlaylistTracksPage(playlistId: String): PagedMusicEntity<Track>? {
    return mapPlaylistTracks(playlistId)?.let { playlistList ->
        buildPagedTracks(
            trackList = playlistList,
            startCursor = playlist?.tracks?.pageInfo?.startCursor,
            endCursor = playlist?.tracks?.pageInfo?.endCursor,
            hasPreviousPage = playlist?.tracks?.pageInfo?.hasPreviousPage ?: false,
            hasNextPage = playlist?.tracks?.pageInfo?.hasNextPage ?: false
        )
    }
}

/**
 * Page info comes from smartTracklist, the same node the tracks are read from.
 */
fun GetSmartPlaylistTracksQuery.Data.mapSmartPlaylistTracksPage(playlistId: String): PagedMusicEntity<Track>? {
    return mapSmartPlaylistTracks(playlistId)?.let { smartTrackList ->
        buildPagedTracks(
            trackList = smartTrackList,
            startCursor = smartTracklist?.tracks?.pageInfo?.startCursor,
            endCursor = smartTracklist?.tracks?.pageInfo?.endCursor,
            hasPreviousPage = smartTracklist?.tracks?.pageInfo?.hasPreviousPage ?: false,
            hasNextPage = smartTracklist?.tracks?.pageInfo?.hasNextPage ?: false
        )
    }
}

/**
 * Each track gets PLAYLIST context with the caller's playlistId.
 */
fun GetPlaylistTracksQuery.Data.mapPlaylistTracks(playlistId: String): List<Track>? {
    return playlist?.tracks?.edges?.mapNotNull { edge ->
        edge.node?.trackFields?.mapTrackFields(
            mediaType = MediaType.PLAYLIST,
            containerId = playlistId
        )
    }
}

/**
 * Tracks are tagged PLAYLIST_SMART_TRACK, so playback can tell them apart from ordinary playlist
 * entries.
 */
fun GetSmartPlaylistTracksQuery.Data.mapSmartPlaylistTracks(playlistId: String): List<Track>? {
    return smartTracklist?.tracks?.edges?.mapNotNull { edge ->
        edge.node?.trackFields?.mapTrackFields(
            mediaType = MediaType.PLAYLIST_SMART_TRACK,
            containerId = playlistId
        )
    }
}

/**
 * Unlike the other list mappers, this one reads tracks and edges without null checks. It returns a
 * list, never null, and edges with a null node are dropped.
 */
fun GetQueueTracksQuery.Data.mapQueueTracks(): List<QueueTrack> {
    return tracks.edges.mapNotNull { edge ->
        val contributors = edge.node?.contributors
        // Stays null when the node, its contributors or their edges are missing; the QueueTrack
        // below then gets an empty artist list. Non-artist contributors are skipped.
        val contributorsNames = contributors?.edges?.run {
            contributors.edges.mapNotNull { contributorNode ->
                contributorNode.node?.onArtist?.name
            }
        }
        edge.node?.run {
            // The cover is the first entry of the small cover list. It is null when that list is
            // empty or the album is not an Album.
            QueueTrack(
                id = id,
                title = title,
                artist = contributorsNames ?: emptyList(),
                coverUrl = album?.onAlbum?.cover?.small?.firstOrNull(),
                duration = duration,
                album = album?.onAlbum?.displayTitle
            )
        }
    }
}

/**
 * The favorited track is its own container, so its context id equals its track id.
 */
fun AddTrackToFavoritesMutation.Data.mapAddedFavoriteTrack(): Track {
    return addTrackToFavorite.track.trackFields.mapTrackFields(
        mediaType = MediaType.TRACK,
        containerId = addTrackToFavorite.track.trackFields.id
    )
}

/**
 * Returns from inside run when trackFields exist. Falls through to null when track or trackFields
 * are absent.
 */
fun GetTrackQuery.Data.mapTrack(): Track? {
    track?.trackFields?.run {
        return mapTrackFields(
            mediaType = MediaType.TRACK,
            containerId = id
        )
    }

    return null
}

/**
 * Only the id, media and context are filled; title, duration, track number and artists are empty
 * or zero. The context points at the flow config id with type DEEZER_FLOW_MOOD.
 */
internal fun GetUserFlowMoodsTracksQuery.Track1.mapFlowMoodTrack(
    flowConfigId: String
) = Track(
    id = id,
    title = "",
    duration = 0,
    trackNumber = 0,
    isFavorite = false,
    album = null,
    media = minimalTrackMediaFields?.media?.mapMinimalMedia(),
    artists = emptyList(),
    context = TrackContext(
        id = flowConfigId,
        type = MediaType.DEEZER_FLOW_MOOD
    ),
    isExplicit = false
)

/**
 * Unlike the mood variant, the context id is the track's own id, with type FLOW.
 */
internal fun GetUserFlowTracksQuery.Track1.mapFlowTrack() =
    Track(
        id = id,
        title = "",
        duration = 0,
        trackNumber = 0,
        isFavorite = false,
        album = null,
        media = minimalTrackMediaFields?.media?.mapMinimalMedia(),
        artists = emptyList(),
        context = TrackContext(
            id = id,
            type = MediaType.FLOW
        ),
        isExplicit = false
    )

/**
 * Mirrors mapAddedFavoriteTrack: TRACK context keyed by the track's own id.
 */
fun RemoveTrackFromFavoritesMutation.Data.mapRemovedFavoriteTrack(): Track {
    return removeTrackFromFavorite.track.trackFields.mapTrackFields(
        mediaType = MediaType.TRACK,
        containerId = removeTrackFromFavorite.track.trackFields.id
    )
}

/**
 * Defaults: trackNumber is 0 when diskInfo is missing, and isFavorite is false when null. Album
 * and media become null when their blocks are absent. Artists include only contributors whose node
 * is an artist.
 */
fun TrackFields.mapTrackFields(
    mediaType: MediaType,
    containerId: String
) = Track(
    id = id,
    title = trackMetadataFields.title,
    duration = trackMetadataFields.duration,
    trackNumber = trackMetadataFields.diskInfo?.trackNumber ?: 0,
    isFavorite = trackMetadataFields.isFavorite ?: false,
    album = trackAlbumFields.album?.toAlbumFromTrackAlbum(),
    media = trackMediaFields.media?.mapMedia(),
    artists = trackMetadataFields.trackContributorsFields.contributors.edges.mapNotNull { edge ->
        edge.node?.onArtist?.artistFromTrackContributors()
    },
    context = TrackContext(
        id = containerId,
        type = mediaType
    ),
    isExplicit = trackMetadataFields.isExplicit
)

/**
 * Minimal media has no version, token, gain or bpm. Version is empty, the token is a default
 * TrackToken, and gain and bpm are null.
 */
private fun MinimalTrackMediaFields.Media.mapMinimalMedia(): TrackMedia {
    return TrackMedia(
        id = id,
        version = "",
        trackToken = TrackToken(),
        gain = null,
        bpm = null,
        rights = rights.mapMinimalRights()
    )
}

/**
 * token.expiresAt must be a String at runtime; any other value makes the cast throw
 * ClassCastException.
 */
private fun TrackMediaFields.Media.mapMedia(): TrackMedia {
    return TrackMedia(
        id = id,
        version = version,
        trackToken = TrackToken(
            token = token.payload,
            expire = Date(
                raw = token.expiresAt as String,
                null
            )
        ),
        gain = gain,
        bpm = bpm,
        rights = rights.mapRights()
    )
}

/**
 * Returns a TrackMix even when track is null; currentTrack is then null and relatedTracks is
 * empty. Related tracks use the seed trackId as their container, so they point back to the track
 * the mix was built from.
 */
fun GetTrackMixQuery.Data.mapTrackMix(trackId: String): TrackMix? {
    val currentTrack = track?.trackFields?.mapTrackFields(
        mediaType = MediaType.TRACK,
        containerId = trackId
    )
    val relatedTracks = track?.recommendedTracks?.mapNotNull { relatedTrackNode ->
        relatedTrackNode?.trackFields?.mapTrackFields(
            mediaType = MediaType.TRACK,
            containerId = trackId
        )
    } ?: emptyList()

    return TrackMix(
        currentTrack,
        relatedTracks
    )
}

/**
 * Each track is its own container. Null edges, nodes or trackFields are skipped, so the result can
 * be shorter than the edge list.
 */
fun GetTracksQuery.Data.mapTracks(): List<Track> {
    return tracks.edges.mapNotNull { tracksEdge ->
        tracksEdge?.node?.trackFields?.let { trackFields ->
            trackFields.mapTrackFields(
                mediaType = MediaType.TRACK,
                containerId = trackFields.id
            )
        }
    }
}
