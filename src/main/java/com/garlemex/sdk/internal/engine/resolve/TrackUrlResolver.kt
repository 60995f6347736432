/*
 * Refreshes download URLs for cached entries through the ResolverStore. prepareRequest parses the
 * entry's metadata into a HandleMetaData. When the track type is "0" or "1" and the token expiry
 * has been reached, it asks the store for a Retry resolution and builds a request from the first
 * resolved URL; otherwise it keeps the given connection factory. createRequest asks the store for
 * a Fallback list for the current URL and moves to the entry after it. Both public methods are
 * synchronized on the instance, so their store lookups on one resolver run one at a time.
 */
package com.garlemex.sdk.internal.engine.resolve

import com.garlemex.core.commons.network.ConnectionFactory
import com.garlemex.core.commons.network.RequestFactory as RequestCreator
import com.garlemex.sdk.internal.common.audio.BitrateTable
import com.garlemex.sdk.internal.cache2.DownloadableEntry
import com.garlemex.sdk.internal.cache2.MediaRequestFactory as RequestFactory
import com.garlemex.sdk.internal.core.media.ResolvedMedia
import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.core.util.Clock2
import com.garlemex.sdk.internal.media.MediaIds
import com.garlemex.sdk.internal.c.media.TrackMedia2 as MetadataParser
import com.garlemex.sdk.internal.core.media.MediaRequest
import com.garlemex.sdk.internal.media.resolver.ResolverStore

/**
 * Implements MediaRequestFactory, imported here as RequestFactory; ResolverFactory installs an
 * instance as the DownloadManager2 callback.
 */
internal class TrackUrlResolver(
  private val store: ResolverStore,
  private val clock: Clock2,
) : RequestFactory {
  // Known encoding formats ordered as in the bitrate table, starting at the entry's quality.
  private fun sortedFormats(ctxt: DownloadableEntry): IntArray {
    val target: Int = ctxt.source.quality
    val encodingFormats: IntArray? = MetadataParser.getIdList(ctxt.metadata)
    // A null id list becomes the single value -1, which the next filter removes, so that case ends
    // in the empty branch below.
    val candidates: List<Int> = if (encodingFormats != null) encodingFormats.toList() else listOf(-1)
    val known: List<Int> = candidates.filter { format ->
      format != -1
    }
    // Orders formats by their position in BitrateTable.bitrates; a format missing from the table
    // gets index -1 and sorts ahead of every listed one.
    val sorted: List<Int> = known.sortedWith { i, j ->
      val first: Int = BitrateTable.bitrates.indexOf(i)
      val second: Int = BitrateTable.bitrates.indexOf(j)
      compareValues(first, second)
    }
    val formats: IntArray = sorted.toIntArray()
    return if (formats.size > 0) {
      // Drops the formats that sort before the target. A target that is absent gives indexOf -1,
      // which is coerced to 0, so all formats are kept. For example, sorted [7, 3, 9] with target
      // 3 gives [3, 9], and with target 5 gives all three.
      formats.sliceArray(formats.indexOf(target).coerceAtLeast(0) until formats.size)
    } else {
      // With no known formats, the entry's quality alone is returned, so the result always has at
      // least one element.
      intArrayOf(target)
    }
  }

  // Resolves a new URL for track types "0" and "1" once the track token has expired.
  @Synchronized
  public override fun prepareRequest(
    entry: DownloadableEntry,
    connectionFactory: ConnectionFactory,
    requestFactory: RequestCreator,
  ): ConnectionFactory {
    val metadata: String = entry.metadata
    // Constructor order maps the segments to fields: 5 is the token expiry, 4 the track type, 1
    // the origin id, 7 and 8 the URL expiry and not-before values, and 11 the fallback id.
    val handleMetaData: HandleMetaData =
      HandleMetaData(
        MetadataParser.getSegment5(metadata),
        MetadataParser.getSegment4(metadata),
        MetadataParser.getSegment1(metadata),
        MetadataParser.getSegment7(metadata),
        MetadataParser.getSegment8(metadata),
        MetadataParser.getSegment11(metadata),
        this.sortedFormats(entry),
      )
    val id: String? = handleMetaData.`trackType`
    // A null track type, or any value other than "0" or "1", skips the refresh and falls through
    // to return the original factory.
    val orNull: String? = id.takeIf { it.equals("0") || it.equals("1") }
    if (orNull != null) {
      entry.metadata
      val result2: ConnectionFactory? =
        handleMetaData.handle(connectionFactory) { trackTokenExpirationMillis, trackType, originId, urlExpirationTimestampMillis, urlNotBeforeTimestampMillis, fallbackId, encodingFormats ->
          if (trackTokenExpirationMillis.toLong() <= this@TrackUrlResolver.`clock`.now()) {
            val mediaIds: MediaIds =
              MediaIds.create(originId, fallbackId, trackType)
            val mediaId: String = mediaIds.mediaId
            // Sends a Retry request for exactly one track, with the sorted formats from
            // sortedFormats passed as the encoding list.
            val resolve =
              this@TrackUrlResolver.`store`.resolve(
                MediaRequest(
                  listOf(trackType),
                  listOf(mediaId),
                  listOf(originId),
                  encodingFormats.toList(),
                  MediaRequest.PlaybackPhase.Retry,
                ),
              )
            // A Success must hold a list whose first element is a ResolvedMedia, and only that
            // element's URL is used; a Failure keeps the original factory.
            when (resolve) {
              is ParseResult.Success<*> ->
                requestFactory.createRequest(
                  ((resolve.value as List<*>)
                    .get(0) as ResolvedMedia).url,
                )
              is ParseResult.Failure<*> -> {
                val error = resolve.error
                connectionFactory
              }
            }
          } else {
            connectionFactory
          }
        }
      // handle returns either the block's result or the original factory, so a null here leads to
      // the same final return.
      if (result2 != null) {
        return result2
      }
    }
    return connectionFactory
  }

  // Returns the fallback URL that follows the current one, or an empty one when there is none.
  @Synchronized
  public override fun createRequest(
    connectionFactory: ConnectionFactory,
    requestFactory: RequestCreator,
    url: String,
  ): ConnectionFactory {
    // A Fallback request carries no ids, types or formats, only the current URL for the store to
    // look up.
    val mediaRequest: MediaRequest =
      MediaRequest(
          emptyList(),
          emptyList(),
          emptyList(),
          emptyList(),
        MediaRequest.PlaybackPhase.Fallback,
        url,
      )
    val resolve =
      this.`store`.resolve(mediaRequest)
    // A Failure result from the Fallback lookup is treated as an empty list.
    val next: List<*> = if (resolve is ParseResult.Success<*>) resolve.value as List<*> else emptyList<Any?>()
    // Finds the index of the first element whose URL equals connectionFactory.toString(), casting
    // every element it visits to ResolvedMedia; it leaves -1 when nothing matches.
    var result: Int = 0
    val iterator: Iterator<*> = next.iterator()
    while (true) {
      if (!iterator.hasNext()) {
        result = -1
        break
      } else if ((iterator.next() as ResolvedMedia).url == connectionFactory.toString()) {
        break
      } else {
        result++
      }
    }
    // Take the list [u0, u1, u2]. A current URL of u1 gives index 2 and returns u2. A current URL
    // of u2 gives 3, which is past the end. A URL with no match gives -1 + 1 = 0, which returns
    // u0.
    val nextIndex: Int = result + 1
    if (nextIndex < next.size) {
      return requestFactory.createRequest((next.get(nextIndex) as ResolvedMedia).url)
    }
    // Reached when the list is empty or the current URL is the last entry, and it builds a request
    // for an empty URL.
    return requestFactory.createRequest("")
  }

  public companion object

  /**
   * Holds one prepareRequest call's parsed metadata strings, each possibly null, together with the
   * formats returned by sortedFormats.
   */
  private data class HandleMetaData(
        public final val `trackTokenExpirationMillis`: String?,
        public final val `trackType`: String?,
        public final val `originId`: String?,
        public final val `urlExpirationTimestampMillis`: String?,
        public final val `urlNotBeforeTimestampMillis`: String?,
        public final val `fallbackId`: String?,
        public final val `encodingFormats`: IntArray,
  ) {
    // Calls block only when every field is non-empty; otherwise returns connectionFactory.
    internal fun handle(
      connectionFactory: ConnectionFactory,
      block: Function7<String, String, String, String, String, String, IntArray, ConnectionFactory?>,
    ): ConnectionFactory? {
      // Copying each field into a local lets the compiler smart-cast it to a non-null String
      // before it is passed to block.
      val `trackTokenExpirationMillis`: String? = this.`trackTokenExpirationMillis`
      var result: ConnectionFactory?
      if (`trackTokenExpirationMillis` != null) {
        if (`trackTokenExpirationMillis`.isNotEmpty()) {
          val `trackType`: String? = this.`trackType`
          if (`trackType` != null) {
            if (`trackType`.isNotEmpty()) {
              val `originId`: String? = this.`originId`
              if (`originId` != null) {
                if (`originId`.isNotEmpty()) {
                  val `urlExpirationTimestampMillis`: String? = this.`urlExpirationTimestampMillis`
                  if (`urlExpirationTimestampMillis` != null) {
                    if (`urlExpirationTimestampMillis`.isNotEmpty()) {
                      val `urlNotBeforeTimestampMillis`: String? = this.`urlNotBeforeTimestampMillis`
                      if (`urlNotBeforeTimestampMillis` != null) {
                        if (`urlNotBeforeTimestampMillis`.isNotEmpty()) {
                          val `fallbackId`: String? = this.`fallbackId`
                          if (`fallbackId` != null) {
                            if (`fallbackId`.isNotEmpty()) {
                              val formats: IntArray = this.`encodingFormats`
                              // Instances built in prepareRequest always pass this check, because
                              // sortedFormats never returns an empty array.
                              if (formats.size > 0) {
                                result = block(
                                  `trackTokenExpirationMillis`,
                                  `trackType`,
                                  `originId`,
                                  `urlExpirationTimestampMillis`,
                                  `urlNotBeforeTimestampMillis`,
                                  `fallbackId`,
                                  formats,
                                )
                              } else {
                                result = connectionFactory
                              }
                            } else {
                              result = connectionFactory
                            }
                          } else {
                            result = connectionFactory
                          }
                        } else {
                          result = connectionFactory
                        }
                      } else {
                        result = connectionFactory
                      }
                    } else {
                      result = connectionFactory
                    }
                  } else {
                    result = connectionFactory
                  }
                } else {
                  result = connectionFactory
                }
              } else {
                result = connectionFactory
              }
            } else {
              result = connectionFactory
            }
          } else {
            result = connectionFactory
          }
        } else {
          result = connectionFactory
        }
      } else {
        result = connectionFactory
      }
      return result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is HandleMetaData) {
        return false
      }
      // Fields are compared in declaration order, and the first difference returns false.
      if (this.`trackTokenExpirationMillis` != other.`trackTokenExpirationMillis`) {
        return false
      }
      if (this.`trackType` != other.`trackType`) {
        return false
      }
      if (this.`originId` != other.`originId`) {
        return false
      }
      if (this.`urlExpirationTimestampMillis` != other.`urlExpirationTimestampMillis`) {
        return false
      }
      if (this.`urlNotBeforeTimestampMillis` != other.`urlNotBeforeTimestampMillis`) {
        return false
      }
      if (this.`fallbackId` != other.`fallbackId`) {
        return false
      }
      if (this.`encodingFormats` != other.`encodingFormats`) {
        return false
      }
      return true
    }

    /**
     * Folds each string's hash, or 0 for null, into a running total that is multiplied by 31 after
     * each step. The content hash of encodingFormats is then added without a final multiply. With
     * all six strings null and an empty array, the result is 1, the empty array's content hash.
     */
    public override fun hashCode(): Int {
      val r: Int = 31
      val tracking: String? = this.`trackTokenExpirationMillis`
      var i: Int = (tracking?.hashCode() ?: 0) * r
      val `trackType`: String? = this.`trackType`
      i = (i + (`trackType`?.hashCode() ?: 0)) * r
      val `originId`: String? = this.`originId`
      i = (i + (`originId`?.hashCode() ?: 0)) * r
      val `urlExpirationTimestampMillis`: String? = this.`urlExpirationTimestampMillis`
      i = (i + (`urlExpirationTimestampMillis`?.hashCode() ?: 0)) * r
      val `urlNotBeforeTimestampMillis`: String? = this.`urlNotBeforeTimestampMillis`
      i = (i + (`urlNotBeforeTimestampMillis`?.hashCode() ?: 0)) * r
      val `fallbackId`: String? = this.`fallbackId`
      return (i + (`fallbackId`?.hashCode() ?: 0)) * r + this.`encodingFormats`.contentHashCode()
    }

    /**
     * contentToString prints the array's elements rather than its identity.
     */
    public override fun toString(): String =
      "HandleMetaData(" + "trackTokenExpirationMillis=" + this.`trackTokenExpirationMillis` +
          ", " + "trackType=" + this.`trackType` + ", " + "originId=" + this.`originId` +
          ", " + "urlExpirationTimestampMillis=" + this.`urlExpirationTimestampMillis` +
          ", " + "urlNotBeforeTimestampMillis=" + this.`urlNotBeforeTimestampMillis` +
          ", " + "fallbackId=" + this.`fallbackId` + ", " + "encodingFormats=" +
          this.`encodingFormats`.contentToString() + ")"
  }
}
