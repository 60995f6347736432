/*
 * Fetches the token for one track through MediaLoader and turns it into a TrackCacheEntry, and
 * must run off the main thread. Load failures, an empty result, missing rights and a null or empty
 * token each end in a thrown error. A returned id that differs from the asked media id is only
 * logged. The Clock2 passed in becomes the entry's clock for later expiry checks.
 */
package com.garlemex.sdk.internal.media

import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.common.thread.MainThreadGuard
import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.errors.ContentSource2
import com.garlemex.sdk.internal.errors.DeezerMedia
import com.garlemex.sdk.internal.errors.MediaLoader
import com.garlemex.sdk.internal.errors.UnknownSyncException
import com.garlemex.sdk.internal.logging.Logger2
import com.garlemex.sdk.internal.mediaerror.MediaServiceError

internal class TrackFetcher(
    private val tokenRepository: MediaLoader,
    private val account: Clock2
) {
    fun fetch(mediaIds: MediaIds, source: MediaLoader.Source2, type: ContentSource2): TrackCacheEntry {
        MainThreadGuard().check("Cannot call this on main thread, it has a blocking network call")

        val tokens = when (val parsed =
                tokenRepository.load(listOf(mediaIds.originId), type, source)) {
            is ParseResult.Failure -> {
                // An UnknownSyncException surfaces as a NullPointerException with no message,
                // while any other error is wrapped with its message and kept as the cause.
                when (parsed.error) {
                    is UnknownSyncException -> throw NullPointerException()
                    else -> {
                        throw MediaServiceError.MediaServiceFailure(
                            "An exception was raised while requesting tokens: ${parsed.error.message}",
                            parsed.error
                        )
                    }
                }

            }
            is ParseResult.Success -> parsed.value
        }

        // An empty list means the catalog no longer has this track, and all three ids go into the
        // message.
        if (tokens.isEmpty()) {
            throw MediaServiceError.MediaServiceUnknownError(
                "$type no more available in the catalog : " +
                        "mediaId = ${mediaIds.mediaId} / " +
                        "originId = ${mediaIds.originId} / " +
                        "uniqueOriginId = ${mediaIds.uniqueOriginId}"
            )
        }

        // Only the first result is used, because a single origin id was requested.
        val tokenAndRights = tokens[0] as DeezerMedia

        if (!tokenAndRights.hasRights) {
            throw MediaServiceError.MediaServiceUnknownError(
                "No rights to play this media : " +
                        "mediaId = ${mediaIds.mediaId} / " +
                        "originId = ${mediaIds.originId} / " +
                        "uniqueOriginId = ${mediaIds.uniqueOriginId}"
            )
        }

        if (tokenAndRights.token == null) {
            throw MediaServiceError.MediaServiceFailure("Track token is null!")
        }

        if (tokenAndRights.token.tokenStr.isEmpty()) {
            throw MediaServiceError.MediaServiceFailure("Track token is empty!")
        }

        val originId = mediaIds.originId
        val askedMediaId = mediaIds.mediaId
        val returnedOriginId = tokenAndRights.id

        // The check runs only for DEEZER and USER content and compares the asked media id, not the
        // origin id, with the returned id.
        if ((type == ContentSource2.DEEZER || type == ContentSource2.USER) && askedMediaId != returnedOriginId) {
            Logger2.logTagged("DecryptionIssue", "#### ID mismatch detected ####")
            Logger2.logTagged("DecryptionIssue", "originId: %s".format(originId))
            Logger2.logTagged("DecryptionIssue", "asked:  {mediaId: %s}".format(askedMediaId))
            Logger2.logTagged("DecryptionIssue", "actual: {mediaId: %s}".format(returnedOriginId))
            Logger2.logThrowable(IdMismatchException())
        }

        // The entry keeps the returned id rather than the asked one, and hasRights is true here
        // because false was rejected above.
        return TrackCacheEntry(
            account,
            tokenAndRights.token.expirationDate,
            tokenAndRights.token.tokenStr,
            tokenAndRights.hasRights,
            tokenAndRights.id
        )
    }
}
