/*
 * Carries one media item as a required type tag and fourteen nullable payload fields, one per
 * kind, each defaulting to null so that kotlinx.serialization leaves a field absent from the input
 * as null when decoding. The constructor accepts any combination of fields, so callers read type
 * to decide which field to use.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Media
 */
@Serializable
data class Media (
    
    val type: Type,
    
    val audiobookChapter: AudiobookChapter? = null,
    
    val magazineArticle: MagazineArticle? = null,
    
    val magazineIssue: MagazineIssue? = null,
    
    val musicAlbum: MusicAlbum? = null,
    
    val musicArtist: MusicArtist? = null,
    
    val musicPlaylist: MusicPlaylist? = null,
    
    val musicTrack: MusicTrack? = null,
    
    val podcastEpisode: PodcastEpisode? = null,
    
    val radioStation: RadioStation? = null,
    
    val videoEpisode: VideoEpisode? = null,
    
    val videoFastChannel: VideoFastChannel? = null,
    
    val videoLiveEvent: VideoLiveEvent? = null,
    
    val videoLiveTvStation: VideoLiveTvStation? = null,
    
    val videoMovie: VideoMovie? = null

) {

    /**
     * Values: AudiobookChapter,MagazineArticle,MagazineIssue,MusicPlaylist,MusicAlbum,MusicArtist,MusicTrack,PodcastEpisode,RadioStation,VideoEpisode,VideoMovie,VideoFastChannel,VideoLiveEvent,VideoLiveTvStation
     */
    @Serializable
    
    enum class Type(val value: kotlin.String) {
        /**
         * Each constant's SerialName fixes its wire string, and value repeats that string for use
         * in code, so renaming a constant leaves the encoded form unchanged.
         */
        @SerialName(value = "AudiobookChapter") AudiobookChapter("AudiobookChapter"),
        @SerialName(value = "MagazineArticle") MagazineArticle("MagazineArticle"),
        @SerialName(value = "MagazineIssue") MagazineIssue("MagazineIssue"),
        /**
         * Enums are encoded by SerialName rather than by ordinal, so this order, which differs
         * from the property order above, does not affect serialized data.
         */
        @SerialName(value = "MusicPlaylist") MusicPlaylist("MusicPlaylist"),
        @SerialName(value = "MusicAlbum") MusicAlbum("MusicAlbum"),
        @SerialName(value = "MusicArtist") MusicArtist("MusicArtist"),
        @SerialName(value = "MusicTrack") MusicTrack("MusicTrack"),
        @SerialName(value = "PodcastEpisode") PodcastEpisode("PodcastEpisode"),
        @SerialName(value = "RadioStation") RadioStation("RadioStation"),
        @SerialName(value = "VideoEpisode") VideoEpisode("VideoEpisode"),
        @SerialName(value = "VideoMovie") VideoMovie("VideoMovie"),
        @SerialName(value = "VideoFastChannel") VideoFastChannel("VideoFastChannel"),
        @SerialName(value = "VideoLiveEvent") VideoLiveEvent("VideoLiveEvent"),
        @SerialName(value = "VideoLiveTvStation") VideoLiveTvStation("VideoLiveTvStation");
    }

}
