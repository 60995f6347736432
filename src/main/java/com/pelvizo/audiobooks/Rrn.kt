/*
 * Parses an audiobooks RRN string into an origin, content type, id and optional path. It rejects
 * strings without the "rrn:audiobooks:" prefix or without the required fields. Fields are read by
 * position after splitting on colons and hyphens. The raw string alone defines the text form,
 * equality and hash.
 */
package com.pelvizo.audiobooks

import java.util.Locale

class Rrn(
        private val rrn: String,
) {
    val originType: OriginType
    private val contentType: String
    private val contentId: String
    private val optionalPath: String?

    init {
        require(rrn.startsWith("rrn:audiobooks:")) { "Invalid audiobooks RRN" }

        val originTypeValue = checkNotNull(extractGroup(rrn, Group.CONTENT_SOURCE)) {
            "Provided RRN has invalid content source"
        }
        // A source outside OriginType makes valueOf throw IllegalArgumentException.
        originType = OriginType.valueOf(originTypeValue.uppercase(Locale.getDefault()))
        contentType = checkNotNull(extractGroup(rrn, Group.CONTENT_TYPE)) {
            "Provided RRN has no content type"
        }
        contentId = checkNotNull(extractGroup(rrn, Group.CONTENT_ID)) {
            "Provided RRN has no content id"
        }
        optionalPath = extractGroup(rrn, Group.OPTIONAL_PATH)
    }

    private fun extractGroup(rrn: String, group: Group): String? {
        // "rrn:audiobooks:deezer:book:42" gives "deezer" at 2, "book" at 3, "42" at 4 and null at
        // 5.
        return rrn.split(":", "-").getOrNull(group.index)
    }

    override fun toString(): String {
        return rrn
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rrn) return false

        if (rrn != other.rrn) return false

        return true
    }

    override fun hashCode(): Int {
        return rrn.hashCode()
    }

    private enum class Group(val index: Int) {
        PURPOSE(1),
        CONTENT_SOURCE(2),
        CONTENT_TYPE(3),
        CONTENT_ID(4),
        OPTIONAL_PATH(5)
    }
}
