/*
 * Decides whether a Permissions set allows a piece of media or a watch feature, and returns an
 * AccessPermission that holds a permission name and a granted flag. getMediaPermission branches on
 * whether the input is a Media or a MediaWithOrigin. It then branches on content type, on
 * audiobook origin or on media tier to pick one Permission entry, which findPermission reads from
 * the receiver. A null receiver makes findPermission return null, and each caller then falls back
 * to AccessPermission.default or to an explicit denial.
 */
package de.elletec.plus.functionality.shared.mediapermissions.extensions

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaWithOrigin
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.common.Permissions
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.core.auth.entities.AccessPermission

/**
 * Any value that is neither a Media nor a MediaWithOrigin yields the granted flag of
 * AccessPermission.default.
 */
fun Permissions?.isMediaAllowed(media: Any): Boolean {
    return getMediaPermission(media).isGranted
}

/**
 * This check and the bookmark check at the end both fall back to AccessPermission.default when the
 * receiver is null.
 */
fun Permissions?.getContentDownloadPermission(): AccessPermission =
    findPermission(Permission.WatchFeatures.ContentDownload) ?: AccessPermission.default

/**
 * Returns null only for a null receiver; otherwise the value read through permission.getValue is
 * cast to Boolean, so only Boolean-valued permissions fit here.
 */
private fun Permissions?.findPermission(permission: Permission<*>): AccessPermission? {
    return this?.let {
        AccessPermission(
            name = permission.name,
            isGranted = permission.getValue(it) as Boolean
        )
    }
}

/**
 * Kotlin tries the branches in order, so an object matching both types would be judged as a Media
 * by content type and tier, not by origin.
 */
fun Permissions?.getMediaPermission(media: Any): AccessPermission = when (media) {
    is Media -> getContentPermission(media)
    is MediaWithOrigin -> getMediaWithOriginPermission(media)
    else -> AccessPermission.default
}

private fun Permissions?.getMediaWithOriginPermission(mediaWithOrigin: MediaWithOrigin): AccessPermission {

    val contentType = mediaWithOrigin.media.contentType

    return when (contentType) {
        ContentType.AUDIOBOOK -> getAudiobookOriginPermission(mediaWithOrigin)
        else -> AccessPermission.default
    }
}

private fun Permissions?.getContentPermission(media: Media): AccessPermission {

    val contentType = media.contentType

    // A null from a tier helper becomes AccessPermission.default through the trailing elvis, e.g.
    // a STATION with tier NOT_AVAILABLE or any tier lookup on a null receiver.
    return when (contentType) {
        ContentType.PODCAST, ContentType.PODCAST_EPISODE -> getPodcastPermission(media)
        ContentType.STATION, ContentType.FAST_STATION -> getStationPermission(media)
        ContentType.LIVE_EVENT -> getLiveEventPermission(media)
        ContentType.MOVIE, ContentType.WATCH_EPISODE, ContentType.WATCH_FORMAT -> getVodPermission(media)
        else -> AccessPermission.default
    } ?: AccessPermission.default
}

/**
 * A null receiver does not give the default for DAV, PRH or DEEZER audiobooks but an explicit
 * denial carrying the permission name.
 */
private fun Permissions?.getAudiobookOriginPermission(mediaWithOrigin: MediaWithOrigin): AccessPermission {
    return when (mediaWithOrigin.origin) {
        Audiobook.Origin.DAV, Audiobook.Origin.PRH -> {
            // If purchased is false or null, the result is a denial with no name; only a true
            // value leads to the CanRedeemCredit lookup.
            if (mediaWithOrigin.purchased == true) {
                findPermission(Permission.Audiobooks.CanRedeemCredit) ?: AccessPermission(
                    name = Permission.Audiobooks.CanRedeemCredit.name,
                    isGranted = false
                )
            } else AccessPermission(
                name = null,
                isGranted = false
            )
        }

        Audiobook.Origin.DEEZER -> {
            findPermission(Permission.Audiobooks.AccessDeezerAudiobooks) ?: AccessPermission(
                name = Permission.Audiobooks.AccessDeezerAudiobooks.name, isGranted = false
            )
        }

        else -> AccessPermission.default
    }
}

private fun Permissions?.getLiveEventPermission(media: Media): AccessPermission? {
    return when (media.mediaTier) {
        MediaTier.PREMIUM -> findPermission(Permission.Streaming.LiveeventAccessToPayTv)
        MediaTier.FREE -> findPermission(Permission.Streaming.LiveeventAccessToFreeTv)
        MediaTier.NOT_AVAILABLE -> AccessPermission.default
    }
}

private fun Permissions?.getStationPermission(media: Media): AccessPermission? {
    // FAST_STATION ignores the tier: a FAST_STATION marked PREMIUM still checks
    // LivestreamAccessToFast, while a STATION marked PREMIUM checks LivestreamAccessToPayTv.
    return if (media.contentType == ContentType.FAST_STATION) findPermission(Permission.Streaming.LivestreamAccessToFast)
    else when (media.mediaTier) {
        MediaTier.PREMIUM -> findPermission(Permission.Streaming.LivestreamAccessToPayTv)
        MediaTier.FREE -> findPermission(Permission.Streaming.LivestreamAccessToFreeTv)
        MediaTier.NOT_AVAILABLE -> null
    }
}

private fun Permissions?.getPodcastPermission(media: Media): AccessPermission? {
    return when (media.mediaTier) {
        MediaTier.PREMIUM -> findPermission(Permission.Podcasts.AccessPremiumPodcasts)
        // Only premium podcasts consult a permission; free and unavailable ones both get the
        // default.
        MediaTier.FREE, MediaTier.NOT_AVAILABLE -> AccessPermission.default
    }
}

private fun Permissions?.getVodPermission(media: Media): AccessPermission? {
    return when (media.mediaTier) {
        MediaTier.PREMIUM -> findPermission(Permission.Streaming.VodAccessToPayContent)
        MediaTier.FREE -> findPermission(Permission.Streaming.VodAccessToFreeContent)
        MediaTier.NOT_AVAILABLE -> AccessPermission.default
    }
}

fun Permissions?.getBookmarkWatchPermission(): AccessPermission =
    findPermission(Permission.WatchFeatures.BookmarkWatch) ?: AccessPermission.default
