package com.garlemex.sdk.internal.media.url

import androidx.collection.LruCache
import com.garlemex.sdk.internal.common.audio.BitrateTable
import com.garlemex.sdk.internal.core.media.ResolvedMedia
import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.common.util.FrozenList
import com.garlemex.sdk.internal.common.util.unwrap
import com.garlemex.sdk.internal.errors.CodecMapper
import com.garlemex.sdk.internal.media.dto.MediaItem as MediaInfo
import com.garlemex.sdk.internal.media.dto.TrackResponse
import com.garlemex.sdk.internal.mediaerror.LicenseTokenError
import com.garlemex.sdk.internal.mediaerror.MediaCountMismatchError
import com.garlemex.sdk.internal.mediaerror.MediaFormatError
import com.garlemex.sdk.internal.mediaerror.MediaServiceError
import com.garlemex.sdk.internal.mediaerror.PlaybackError
import com.garlemex.sdk.internal.mediaerror.ResponseFormatError
import com.garlemex.sdk.internal.mediaerror.ResponseParseError
import com.garlemex.sdk.internal.mediaerror.TrackTokenError
import com.garlemex.sdk.internal.media.json.ResponseParser
import com.garlemex.sdk.internal.media.MediaIds
import com.garlemex.sdk.internal.media.TrackCacheEntry
import com.garlemex.sdk.internal.media.TrackProvider
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Built only through the secondary constructor, which supplies a new ResponseParser and
 * CodecMapper.
 */
internal class TrackTokenProvider
private constructor(
    private val api: TrackUrlService,
    private val tokenService: TrackProvider,
    private val jsonParser: ResponseParser,
    codecMapper: CodecMapper,
) {

  constructor(
      api: TrackUrlService,
      tokenService: TrackProvider,
  ) : this(api, tokenService, ResponseParser(), CodecMapper)

  companion object {
    @JvmField val JSON: MediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Return the list of non-empty urls of the media. If the list is null or empty or all urls are
     * null or empty, throw a MediaFormatError.EmptySourceError.
     */
    private fun extractUrls(entry: MediaInfo): List<String> {
      val sources = entry.sources
      // Null or empty sources and a list whose urls are all null or empty both throw the same
      // EmptySourceError.
      if (sources.isNullOrEmpty()) {
        throw MediaFormatError.EmptySourceError
      }
      val result = mutableListOf<String>()
      // Urls keep their source order, so the first entry is the first non-empty url.
      for (source in sources) {
        source.url
            ?.takeIf { it.isNotEmpty() }
            ?.let {
              result.add(it)
            }
      }
      if (result.isEmpty()) {
        throw MediaFormatError.EmptySourceError
      }
      return result
    }
  }

  /** Cache of media urls indexed by the uniqueOriginId */
  private val cache = LruCache<String, List<String>>(10)

  /** Get the cached urls for the given uniqueOriginId */
  @Synchronized fun getCachedTokens(key: String): List<String>? = cache[key]

  /**
   * Gets resolved media for the specified tracks IDs.
   *
   * The current implementation uses a heavy logic to sequentially load the data locally, from the
   * remote service, retrying and logging.
   *
   * @param licenseToken The license token.
   * @param mediaIds The list of track ids.
   * @param encodings The list of wanted formats.
   * @return The list of resolved media
   */
  @Throws(PlaybackError::class)
  fun getTrackTokens(
      licenseToken: String,
      mediaIds: List<MediaIds>,
      encodings: IntArray
  ): List<ResolvedMedia> {
    if (licenseToken.isEmpty()) {
      throw MediaServiceError.MissingLicenseTokenError("(empty license token!)")
    }
    if (mediaIds.isEmpty()) {
      throw ResponseFormatError.InvalidRequestParametersError(
          "list of track unique IDs / track origin IDs are empty!")
    }

    val mediaItems = FrozenList.fromList(mediaIds)
    return fetchTokensWithRetry(licenseToken, mediaItems, encodings).unwrap()
  }

  /** Gets the resolved media of a single track. */
  @Throws(PlaybackError::class)
  fun getTrackToken(
      licenseToken: String,
      mediaIds: MediaIds,
      encodings: IntArray
  ): ResolvedMedia {
    if (licenseToken.isEmpty()) {
      throw MediaServiceError.MissingLicenseTokenError("(empty license token!)")
    }
    if (mediaIds.uniqueOriginId.isEmpty()) {
      throw MediaServiceError.MediaServiceFailure(
          "TrackUniqueId is needed to get track token, but it is empty!")
    }
    if (encodings.isEmpty()) {
      throw MediaServiceError.MissingFormatError
    }

    // A success here holds exactly one item: one id gives one cache entry, the response must match
    // that count, and empty data is rejected.
    val result = fetchTokensWithRetry(licenseToken, FrozenList.of(mediaIds), encodings)
    val firstResult =
        when (result) {
          is ParseResult.Failure -> result
          is ParseResult.Success -> ParseResult.Success(result.value.first())
        }
    return firstResult.unwrap()
  }

  /**
   * Get the track token from its id (number or string) for the given encodings and request the
   * track data. The potential result follows this structure:
   *
   * ```
   * {
   *   "data": [
   *       {
   *       "media": [
   *           {
   *              "sources": [ ..., {"url": "..."} ]
   *           }
   *          ]
   *       }
   *       ]
   *  }
   * ```
   */
  private fun requestTokens(
      licenseToken: String,
      trackItems: FrozenList<TrackCacheEntry>,
      encodings: IntArray
  ): ParseResult<TrackResponse, PlaybackError> {
    val httpResponse = api.fetchUrl(licenseToken, trackItems, encodings)
    val response =
        when (httpResponse) {
          is ParseResult.Failure -> return httpResponse
          is ParseResult.Success -> httpResponse.value
        }
    // Each error below is thrown only to be turned into a Failure by the catch at the end.
    return try {
      // Look in the 'errors' field of the json for license token errors
      response.errors?.takeIf { it.isNotEmpty() }?.let { errors ->
        when (errors[0].code) {
          1999 -> {
            // API version is deprecated
            throw LicenseTokenError.DeprecatedApiError
          }
          1000 -> {
            // Invalid token error
            throw LicenseTokenError.InvalidLicenseTokenError
          }
          1001 -> {
            // Expired token error
            throw LicenseTokenError.ExpiredLicenseTokenError
          }
          1002 -> {
            // Unauthorized token error
            throw LicenseTokenError.UnauthorizedLicenseTokenError
          }
          else -> {
            throw LicenseTokenError.UnknownLicenseCodeError(errors[0].message!!, errors[0].code!!)
          }
        }
      }

      // data should not be empty or null
      response.data?.takeIf { it.isNotEmpty() }
          ?: throw ResponseParseError.ResponseParseFailure(
              "(data is null or empty)", ResponseParser().toJson(response))

      // The first item carrying an error fails the whole batch, and only that item's first error
      // is examined.
      response.data!!.forEach { mediaResponseForRequestDto ->
        mediaResponseForRequestDto.errors?.takeIf { it.isNotEmpty() }?.let { errors ->
          when (errors[0].code) {
            2000 -> {
              // Invalid token request error
              throw TrackTokenError.InvalidTrackTokenError
            }
            2001 -> {
              // Expired token request error
              throw TrackTokenError.ExpiredTrackTokenError
            }
            2002 -> {
              // Unauthorized token request error
              throw TrackTokenError.UnauthorizedTrackToken(errors[0].message!!)
            }
            2003 -> {
              // No source error
              throw MediaFormatError.EmptySourceError
            }
            2004 -> {
              // Country mismatch error
              throw TrackTokenError.CountryMismatchError
            }
            else -> {
              throw TrackTokenError.UnknownTrackCodeError(
                  errors[0].message!!, errors[0].code!!)
            }
          }
        }
      }
      ParseResult.success(response)
    } catch (error: PlaybackError) {
      ParseResult.failure(error)
    }
  }

  /**
   * Transform the response (arrays of data and errors along with some parameters to be sent to the
   * player to request a Track) in resolved media on success and a playback error on failure.
   */
  private fun buildTrackTokens(
      items: List<TrackCacheEntry>,
      responseDto: TrackResponse,
      mediaIds: FrozenList<MediaIds>
  ): ParseResult<FrozenList<ResolvedMedia>, PlaybackError> {
    return try {
      val data = responseDto.data
      if (data.isNullOrEmpty()) {
        throw ResponseParseError.ResponseParseFailure(
            "(data is null or empty)", jsonParser.toJson(responseDto))
      } else if (items.size != data.size) {
        throw MediaCountMismatchError.MediaCountMismatchDetail
      }

      val mediaResponse = FrozenList.fromList(data)
      val cacheEntrySet = FrozenList.fromList(items)

      val mediaResponseIterator = mediaResponse.iterator()
      val cacheEntryIterator = cacheEntrySet.iterator()
      val idIterator = mediaIds.iterator()

      // Size of the shortest sequence, which is the most items the loop below can add.
      val capacity =
          minOf(
              mediaResponse.size,
              cacheEntrySet.size,
              mediaIds.size,
          )
      val songsItems = ArrayList<ResolvedMedia>(capacity)

      // The three sequences advance together, so the n-th response item is paired with the n-th
      // cache entry and the n-th id.
      while (mediaResponseIterator.hasNext() && cacheEntryIterator.hasNext() && idIterator.hasNext()) {
        val current = mediaResponseIterator.next()
        val item = cacheEntryIterator.next()
        val id = idIterator.next()

        val mediaList = current.media
        if (mediaList.isNullOrEmpty()) {
          throw ResponseParseError.ResponseParseFailure(
              "(media is null or empty)", jsonParser.toJson(responseDto))
        }

        // Only the first media of each item is used; any others are ignored.
        val media = mediaList[0]

        val format = media.format
        if (format.isNullOrEmpty()) {
          throw MediaFormatError.MissingMediaFormatError
        }
        // A format that is not in BitrateTable fails the whole batch, not only this track.
        val codecIndex = BitrateTable.indexOf(format)
        if (codecIndex == -1) {
          throw ResponseFormatError.UnrecognizedFormatError(format)
        }

        val sources = extractUrls(media)
        // All of the urls are cached, not just the one returned; a later response for the same id
        // replaces them.
        cache.put(id.uniqueOriginId, sources)
        songsItems.add(
            ResolvedMedia(
                url = sources[0],
                codecIndex = codecIndex,
                expiryTimeMs = media.expiryDate?.let(TimeUnit.SECONDS::toMillis) ?: 0L,
                startTimeMs = media.startDate?.let(TimeUnit.SECONDS::toMillis) ?: 0L,
                mediaQuality = item.getMediaId()))
      }

      ParseResult.success(FrozenList.fromList(songsItems))
    } catch (error: PlaybackError) {
      ParseResult.failure(error)
    }
  }

  /** Construct list of tracks to query. */
  private fun toTrackItems(
      mediaIds: FrozenList<MediaIds>
  ): FrozenList<TrackCacheEntry> =
      FrozenList.fromList(mediaIds.map { tokenService.load(it) })

  private fun toOfflineItems(
      mediaIds: FrozenList<MediaIds>
  ): FrozenList<TrackCacheEntry> =
      FrozenList.fromList(mediaIds.map { tokenService.loadFromNetwork(it) })

  /** Get item from the offline download map or online map on error. */
  private fun fetchTokensWithRetry(
      licenseToken: String,
      mediaItems: FrozenList<MediaIds>,
      encodings: IntArray
  ): ParseResult<FrozenList<ResolvedMedia>, PlaybackError> {
    val mediaIds = FrozenList.fromList(mediaItems)
    var trackItems: FrozenList<TrackCacheEntry> = toTrackItems(mediaIds)

    var mediaTokens: ParseResult<TrackResponse, PlaybackError> =
        requestTokens(licenseToken, trackItems, encodings)
    // Only an invalid, expired or unauthorized track token triggers the retry. It happens at most
    // once, and every other failure is returned unchanged.
    if (mediaTokens is ParseResult.Failure) {
      // Restart request in fallback mode
      mediaTokens =
          when (mediaTokens.takeIf {
            it.error is TrackTokenError.InvalidTrackTokenError ||
                it.error is TrackTokenError.ExpiredTrackTokenError ||
                it.error is TrackTokenError.UnauthorizedTrackToken
          }) {
            null -> ParseResult.failure(mediaTokens.error)
            else -> {
              // trackItems is reassigned so that building and error logging use the entries that
              // were actually sent.
              trackItems = toOfflineItems(mediaIds)
              requestTokens(licenseToken, trackItems, encodings)
            }
          }
    }
    val resolvedTokens: ParseResult<FrozenList<ResolvedMedia>, PlaybackError> =
        when (mediaTokens) {
          is ParseResult.Failure -> mediaTokens
          is ParseResult.Success -> buildTrackTokens(trackItems, mediaTokens.value, mediaIds)
        }
    // Failures from the request and from building are both logged, always with the items of the
    // last attempt.
    if (resolvedTokens is ParseResult.Failure) {
      logTrackErrors(resolvedTokens.error, licenseToken, trackItems, encodings)
      return ParseResult.failure(resolvedTokens.error)
    }
    return resolvedTokens
  }

  private fun logTrackErrors(
      error: PlaybackError,
      licenseToken: String,
      trackItems: FrozenList<TrackCacheEntry>,
      encodings: IntArray
  ) {
    // Details are attached only when a single track was requested, because one error can then be
    // tied to one token.
    if (trackItems.size == 1) {
      val mediaId = trackItems.head
      error.setDetails(licenseToken, mediaId.getTrackToken())
    }
    api.fetchRawUrls(error, licenseToken, trackItems, encodings)
  }
}
