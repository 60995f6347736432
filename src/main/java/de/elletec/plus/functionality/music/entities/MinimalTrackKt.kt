@file:JvmName("MinimalTrackKt")

package de.elletec.plus.functionality.music.entities

import de.elletec.plus.entities.common.MediaType

/**
 * A missing media gives an empty mediaId and both rights flags false.
 */
fun Track.toMinimalTrack(): MinimalTrack {
    return MinimalTrack(
        id = this.id,
        title = this.title,
        mediaId = this.media?.id ?: "",
        trackRightsSubscription = this.media?.rights?.streamSub ?: false,
        trackRightsAds = this.media?.rights?.streamAds ?: false,
        trackContextContainerId = this.context.id,
        trackContextMediaType = this.context.type,
    )
}

/**
 * Fields MinimalTrack does not hold get fixed placeholders: zero duration, empty version and
 * token, no album or artists.
 */
fun MinimalTrack.toTrack(): Track {
    return Track(
        id = this.id,
        title = this.title,
        duration = 0,
        isFavorite = false,
        album = null,
        media = TrackMedia(
            id = this.mediaId,
            version = "",
            trackToken = TrackToken(),
            gain = null,
            bpm = null,
            rights = TrackRights(
                streamAds = this.trackRightsAds,
                streamSub = this.trackRightsSubscription,
            ),
        ),
        artists = listOf(),
        context = if (this.trackContextContainerId != null && this.trackContextMediaType != null) {
            TrackContext(
                id = this.trackContextContainerId,
                type = this.trackContextMediaType,
            )
        } else {
            // A half-set context is dropped rather than partly rebuilt: the track is its own
            // context then.
            TrackContext(id = this.id, type = MediaType.TRACK)
        },
    )
}

/**
 * Written from its callers (album and artist details): the context menu of one track shown in a
 * container list. The menu parameters carry no player state, so isMediaActive is not kept; the
 * picture is the album's small one.
 */
fun Track.toContextMenuParams(
    source: ContextMenuSource,
    album: IdWithTitle?,
    isMediaActive: Boolean = false,
): ContextMenuParams.ContextMenuParamsTrack = ContextMenuParams.ContextMenuParamsTrack(
    track = toMinimalTrack(),
    source = source,
    album = album,
    artists = artists.map { IdWithTitle(it.id, it.name) },
    imageUrl = this.album?.pictures?.small,
    isFavorite = isFavorite,
    isDeezerFlow = false,
    index = null,
)
