package com.garlemex.sdk.internal.core.ids

/**
 * Builds and reads the ids a media is requested by: the media id falls back to the origin id, and
 * the unique origin id is the track type code and the origin id joined by ':' (e.g. "0:3135556").
 */
internal object ReliveSocketUtils {
    fun buildMediaId(originId: String, mediaId: String?): String =
        if (mediaId.isNullOrEmpty()) originId else mediaId

    fun buildUniqueOriginId(trackType: String, originId: String): String = "$trackType:$originId"

    /** The track type code of a unique origin id ("" when it has none). */
    fun typeCode(uniqueOriginId: String): String =
        if (':' in uniqueOriginId) uniqueOriginId.substringBefore(':') else ""
}
