/*
 * Models each navigation destination as a sealed subtype, most carrying an rrn, External a url and
 * TopicWorld a path. Music subtypes compute musicId from rrn at construction, and the base class
 * derives contentType once per instance from the concrete subtype. Two subtypes keep rrn in
 * lateinit vars with hand-written equality.
 */
package de.elletec.plus.functionality.core.navigation.entities

import de.elletec.plus.entities.common.ContentType

/**
 * Represents navigation targets.
 *
 * @property contentType The [ContentType] associated with this navigation link. Null if not applicable.
 */
sealed class NavigationLink {
    data class External(
        val url: String,
    ) : NavigationLink()

    data class Movie(
        val rrn: String,
    ) : NavigationLink()

    data class Episode(
        val rrn: String,
    ) : NavigationLink()

    data class PrhAudiobook(
        val rrn: String,
    ) : NavigationLink()

    data class DeezerAudiobook(
        val rrn: String,
    ) : NavigationLink()

    data class MusicArtist(
        val rrn: String,
    ) : NavigationLink() {
        /**
         * Computed once at construction: a value starting with "rrn:" becomes the content id that
         * MusicRrnParser extracts, and any other value, such as "12345", is kept unchanged.
         */
        val musicId: String = normalizeRrn(rrn)
    }

    data class MusicAlbum(
        val rrn: String,
    ) : NavigationLink() {
        val musicId: String = normalizeRrn(rrn)
    }

    data class MusicPlaylist(
        val rrn: String,
    ) : NavigationLink() {
        val musicId: String = normalizeRrn(rrn)
    }

    data class MusicRadio(
        val rrn: String,
    ) : NavigationLink() {
        val musicId: String = normalizeRrn(rrn)
    }

    data class MusicSong(
        val rrn: String,
    ) : NavigationLink() {
        val musicId: String = normalizeRrn(rrn)
    }

    data class Format(
        val rrn: String,
    ) : NavigationLink()

    data class LiveEvent(
        val rrn: String,
    ) : NavigationLink()

    data class LiveTvProgram(
        val rrn: String,
    ) : NavigationLink()

    data class Podcast(
        val rrn: String,
    ) : NavigationLink()

    data class TopicWorld(
        val path: String,
    ) : NavigationLink()

    data class MagazineBrand(
        val rrn: String,
    ) : NavigationLink()

    class MagazineIssue(
    ) : NavigationLink() {
        /**
         * Must be assigned before equals, hashCode or toString runs, because reading an unset
         * lateinit property throws UninitializedPropertyAccessException.
         */
        lateinit var rrn: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MagazineIssue) return false

            if (rrn != other.rrn) return false

            return true
        }

        override fun hashCode(): Int = rrn.hashCode()

        override fun toString(): String {
            return "MagazineIssue(rrn=$rrn)"
        }
    }

    data class MagazineArticle(
        val rrn: String,
    ) : NavigationLink()

    class PodcastEpisode(
    ) : NavigationLink() {
        lateinit var rrn: String
        /**
         * Both this and rrn must be set before comparing, hashing or printing; equality needs both
         * values to match.
         */
        lateinit var podcastRrn: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PodcastEpisode) return false

            if (rrn != other.rrn) return false
            if (podcastRrn != other.podcastRrn) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rrn.hashCode()
            // Gives 31 * hash(rrn) + hash(podcastRrn), so hashes 1 and 2 yield 33, and equal pairs
            // always hash equally.
            result = 31 * result + podcastRrn.hashCode()
            return result
        }

        override fun toString(): String {
            return "PodcastEpisode(rrn=$rrn, podcastRrn=$podcastRrn)"
        }
    }

    /**
     * Runs in the base-class initializer before any subclass property is assigned, so it branches
     * only on the runtime type. The when expression is exhaustive over the sealed subtypes, so a
     * new subtype needs a branch here or compilation fails.
     */
    val contentType: ContentType? =
        when (this) {
            is External -> null
            is Format -> ContentType.WATCH_FORMAT
            is Episode -> ContentType.WATCH_EPISODE
            is LiveEvent -> ContentType.LIVE_EVENT
            is LiveTvProgram -> ContentType.STATION
            is PodcastEpisode -> ContentType.PODCAST_EPISODE
            is Podcast -> ContentType.PODCAST
            is MusicArtist,
            is MusicAlbum,
            is MusicPlaylist,
            is MusicSong,
            -> ContentType.MUSIC
            is MusicRadio -> ContentType.RADIO
            is Movie -> ContentType.MOVIE
            is PrhAudiobook,
            is DeezerAudiobook,
            -> ContentType.AUDIOBOOK
            is TopicWorld -> null
            is MagazineBrand -> null
            is MagazineIssue -> null
            is MagazineArticle -> null
        }
}
