/*
 * Builds a parameterized filter clause from an optional media type and an optional id list,
 * putting values in args in placeholder order.
 */
package com.garlemex.sdk.internal.c.query

class MediaQuery(private val mediaType: String?, private val mediaIds: List<String>?) {
    fun buildQuery(): QueryAndArgs {
        val args: MutableList<String> = mutableListOf()
        val stringBuilder = StringBuilder()

        if (mediaType != null) {
            stringBuilder.append("MEDIA_TYPE=?")
            args.add(mediaType)
        }

        // Example: type "audio" and ids [a, b] give "MEDIA_TYPE=? AND MEDIA_ID IN (?,?)" with args
        // [audio, a, b]. With neither input, the query is empty.
        if (!mediaIds.isNullOrEmpty()) {
            if (mediaType != null) {
                stringBuilder.append(" AND ")
            }
            stringBuilder.append("MEDIA_ID IN (")
            mediaIds.forEachIndexed { index, mediaId ->
                stringBuilder.append(if (index == 0) "?" else ",?")
                args.add(mediaId)
            }
            stringBuilder.append(")")
        }

        return QueryAndArgs(query = stringBuilder.toString(), argsList = args)
    }
}
