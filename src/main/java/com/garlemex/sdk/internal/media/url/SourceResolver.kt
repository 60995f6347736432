/*
 * Turns a MediaRequest into a list of ResolvedMedia wrapped in a ParseResult, and picks the path
 * from the request's playback phase. Fallback reads cached tokens, while streaming,
 * synchronization and retry fetch tokens from the TrackTokenProvider. Those phases use a batch
 * call when the request holds several tracks and a single call otherwise. Fetched media whose
 * expiry is not after the Clock2 time count as errors, and a failed batch is retried track by
 * track before one error is chosen to report.
 */
package com.garlemex.sdk.internal.media.url

import com.garlemex.sdk.internal.core.log.LoggerException
import com.garlemex.sdk.internal.core.media.ResolvedMedia
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.core.media.MediaRequest
import com.garlemex.sdk.internal.core.media.MediaRequest.PlaybackPhase
import com.garlemex.sdk.internal.media.MediaIds
import com.garlemex.sdk.internal.playback.config.AuthConfig
import com.garlemex.sdk.internal.media.resolver.ResolverStore
import com.garlemex.sdk.internal.mediaerror.DrmMediaServiceError
import com.garlemex.sdk.internal.mediaerror.EmptyPlaybackError
import com.garlemex.sdk.internal.mediaerror.MediaFormatError
import com.garlemex.sdk.internal.mediaerror.NetworkError
import com.garlemex.sdk.internal.mediaerror.PlaybackError

/**
 * Resolves the media of a [MediaRequest], in one batch when the request
 * holds several tracks and one by one otherwise.
 */
internal class SourceResolver(
    private val fetcher: AuthConfig,
    private val config: Clock2,
    private val fallbackSource: TrackTokenProvider
) : ResolverStore {

    private val listeners: MutableList<Any> = ArrayList()

    /**
     * @param mediaRequest to resolve
     * @param index index of the MediaRequest to be resolved
     * @return List of ResolvedMedia if success, or a failure holding the PlaybackError
     */
    private fun resolveSingle(mediaRequest: MediaRequest, index: Int): ParseResult<List<ResolvedMedia>, PlaybackError> {
        // trackTypes and originIds are read at the same index, so both must have more than index
        // entries; an out-of-range index throws IndexOutOfBoundsException, which the PlaybackError
        // catch below does not handle.
        val trackType = mediaRequest.trackTypes[index]
        val originId = mediaRequest.originIds[index]
        val encodings = mediaRequest.encodings.toIntArray()

        return try {
            val mediaId = MediaIds.create(
                originId = originId,
                mediaId = null,
                uniqueOriginId = trackType
            )
            val resolvedMedia = fallbackSource.getTrackToken(fetcher.userId, mediaId, encodings)
            // Media that expires exactly now is treated as expired: expiry 1000 with now 1000
            // throws.
            if (resolvedMedia.expiryTime() <= config.now()) throw MediaFormatError.ExpiredMediaError
            ParseResult.Success(listOf(resolvedMedia))
        } catch (error: PlaybackError) {
            listeners.forEach {
                DrmMediaServiceError(error, originId, trackType, mediaRequest.origin)
            }
            ParseResult.Failure(error)
        }
    }

    private fun resolveBatch(mediaRequest: MediaRequest): ParseResult<List<ResolvedMedia>, PlaybackError> {
        return try {
            val mediaIds = MediaIds.createList(
                originIds = mediaRequest.originIds,
                mediaIds = null,
                uniqueOriginIds = mediaRequest.trackTypes
            )
            val resolvedMediaList = fallbackSource.getTrackTokens(
                licenseToken = fetcher.userId,
                mediaIds = mediaIds,
                encodings = mediaRequest.encodings.toIntArray()
            )

            // forces to iterate on resolved media and throws exception if expired
            resolvedMediaList.forEachIndexed { _, media ->
                if (media.expiryTime() <= config.now()) throw MediaFormatError.ExpiredMediaError
            }

            ParseResult.Success(resolvedMediaList)
        } catch (e: PlaybackError) {
            // Reached for any PlaybackError from the batch fetch, including one expired item among
            // otherwise valid media.
            val videoSourceList: MutableList<ResolvedMedia> = ArrayList()
            val errors: MutableList<PlaybackError> = ArrayList()

            // Retries resolving each media individually.
            for (i in 0 until mediaRequest.originIds.size) {
                // Each retry also reads index i from trackTypes, so trackTypes must be at least as
                // long as originIds.
                val result = resolveSingle(mediaRequest, i)
                if (result is ParseResult.Success) {
                    videoSourceList.addAll(result.value)
                } else if (result is ParseResult.Failure) {
                    videoSourceList.addAll(listOf(ResolvedMedia()))
                    errors.add(result.error)
                }
            }

            // A network error takes precedence over any other error
            val pick = errors.find { error -> error is NetworkError }

            // Adapt the error result
            when {
                // Any network error among the retries is reported as NoNetworkError whatever its
                // subtype, and other failures collapse into EmptyPlaybackError. Success is
                // returned only when every single retry succeeded, for example a batch that failed
                // on one expired item but whose singles all came back fresh.
                pick != null -> ParseResult.Failure(NetworkError.NoNetworkError)
                errors.isNotEmpty() -> ParseResult.Failure(EmptyPlaybackError)
                else -> ParseResult.Success(videoSourceList)
            }
        }
    }

    override fun resolve(request: MediaRequest): ParseResult<List<ResolvedMedia>, PlaybackError> {
        // Any phase not listed below throws LoggerException instead of returning a Failure.
        return when (request.origin) {
            // A null fallbackMediaId is looked up as an empty string, and a null cache result
            // yields Success with an empty list rather than a failure.
            PlaybackPhase.Fallback -> ParseResult.Success(
                fallbackSource.getCachedTokens(request.fallbackMediaId ?: "")?.map { ResolvedMedia(it) } ?: emptyList()
            )

            PlaybackPhase.Streaming, PlaybackPhase.Synchronization, PlaybackPhase.Retry -> {
                // All three lists must have more than one entry for the batch path; with three
                // originIds but one trackUniqueId, only index 0 is resolved.
                if (request.trackTypes.size > 1 && request.trackUniqueIds.size > 1 && request.originIds.size > 1) {
                    resolveBatch(request)
                } else {
                    resolveSingle(request, 0)
                }
            }

            else -> throw LoggerException("DrmRequest is IDLE")
        }
    }
}
