/*
 * Describes one item of media for analytics tracking as one of a closed set of kinds, each holding
 * an Rrn; music tracks also carry an id, an optional context Rrn and a lyrics flag, and magazine
 * articles an optional preview flag.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import de.elletec.plus.entities.common.Rrn

sealed class TrackableMedia {
    /**
     * If no audiobook Rrn is passed, the shared placeholder invalidAudiobookRrn is stored instead.
     */
    data class AudiobookChapter(val rrn: Rrn, val audiobookRrn: Rrn = invalidAudiobookRrn) : TrackableMedia()
    data class MagazineArticle(val rrn: Rrn, val preview: Boolean? = null) : TrackableMedia()
    data class MusicTrack(val id: String, val rrn: Rrn, val rrnContext: Rrn? = null, val lyricsEnabled: Boolean? = null) : TrackableMedia()
    data class PodcastEpisode(val rrn: Rrn) : TrackableMedia()
    data class RadioStation(val rrn: Rrn) : TrackableMedia()
    data class VideoEpisode(val rrn: Rrn) : TrackableMedia()
    data class VideoFastChannel(val rrn: Rrn) : TrackableMedia()
    data class VideoLiveEvent(val rrn: Rrn) : TrackableMedia()
    data class VideoLiveTvStation(val rrn: Rrn) : TrackableMedia()
    data class VideoMovie(val rrn: Rrn) : TrackableMedia()

    companion object {
        val invalidAudiobookRrn = Rrn("invalid-audiobook-rrn")
    }
}
