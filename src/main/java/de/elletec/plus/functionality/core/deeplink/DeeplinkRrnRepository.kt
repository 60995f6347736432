package de.elletec.plus.functionality.core.deeplink

import de.elletec.plus.entities.common.Rrn

/**
 * Turns the ids that deeplink paths carry (the part after the last hyphen, see
 * DeeplinkUriRepository.resolvePathComponent) into RRNs.
 */
interface DeeplinkRrnRepository {
    /** True when the path component already is an RRN with a known purpose. */
    fun isRrn(pathComponent: String): Boolean

    fun toFormatRrn(formatId: String): Rrn
    fun toMovieRrn(movieId: String): Rrn
    fun toEpisodeRrn(episodeId: String): Rrn

    /** Live event RRN for the category path component (e.g. "fussball"); null for an unknown or missing category. */
    fun findRrn(liveEventId: String, categoryPathComponent: String?): Rrn?

    /** Podcast RRN for a podcast id. */
    fun getRrnForShowPath(podcastId: String): Rrn

    /** Podcast episode RRN for an episode id; null when the path gave no id. */
    fun getRrnForPath(episodeId: String): Rrn?

    /** RRN of the podcast's newest episode (podcast id or RRN); null when it has none or the lookup fails. */
    suspend fun getRrnForNewestEpisode(podcastId: String): Rrn?
}
