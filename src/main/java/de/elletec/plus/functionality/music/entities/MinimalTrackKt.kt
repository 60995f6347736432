@file:JvmName("MinimalTrackKt")

package de.elletec.plus.functionality.music.entities

/**
 * A missing media gives an empty mediaId and both rights flags false.
 */
fun Track.toMinimalTrack(): MinimalTrack {
    return MinimalTrack(
        id = this.id,
        title = this.title,
        mediaId = this.media?.id ?: "",
        trackRightsSubscription = this.media?.rights?.subscription ?: false,
        trackRightsAds = this.media?.rights?.ads ?: false,
        trackContextContainerId = this.context?.containerId,
        trackContextMediaType = this.context?.mediaType,
    )
}

/**
 * Fields MinimalTrack does not hold get fixed placeholders: zero id2 and duration, empty tiara and
 * token, no album or artists.
 */
fun MinimalTrack.toTrack(): Track {
    return Track(
        id = this.id,
        title = this.title,
        id2 = 0,
        duration = 0,
        favorite = false,
        album = null,
        media = TrackMedia(
            id = this.mediaId,
            tiara = "",
            token = TrackToken("", Date("", null)),
            tokenServiceUrl = null,
            gracePeriod = null,
            rights = TrackRights(
                subscription = this.trackRightsSubscription,
                ads = this.trackRightsAds,
            ),
        ),
        artists = listOf(),
        context = if (this.trackContextContainerId != null && this.trackContextMediaType != null) {
            TrackContext(
                containerId = this.trackContextContainerId,
                mediaType = this.trackContextMediaType,
            )
        } else {
            // A half-set context is dropped rather than partly rebuilt.
            null
        },
        activeDownload = false,
        isBlocked = false,
    )
}
