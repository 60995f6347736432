/*
 * Holds teaser metadata made of a private duration, a track count, a release date and an optional
 * artist name, and compares instances field by field.
 */
package de.elletec.plus.functionality.shared.teaser.entities

/**
 * duration is private but still decides equality. When omitted, tracksCount is 0, releaseDate is
 * an empty string and artistName is null.
 */
class TeaserMetaData(
    private val duration: Int,
    val tracksCount: Int = 0,
    val releaseDate: String = "",
    val artistName: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeaserMetaData) return false

        if (duration != other.duration) return false
        if (tracksCount != other.tracksCount) return false
        if (releaseDate != other.releaseDate) return false
        if (artistName != other.artistName) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from duration itself, not from a hashCode call. For example, duration 3
        // and tracksCount 2 give 31 * 3 + 2 = 95 before releaseDate and artistName are folded in.
        var result = duration
        result = 31 * result + tracksCount
        result = 31 * result + releaseDate.hashCode()
        result = 31 * result + (artistName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TeaserMetaData(duration=$duration, tracksCount=$tracksCount, releaseDate=$releaseDate, artistName=$artistName)"
    }
}
