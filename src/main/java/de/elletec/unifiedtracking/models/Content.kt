/*
 * Models one tracked content item as a serializable record: a required Type names the kind, and
 * each kind has its own optional field, all defaulting to null. Nothing here checks that the field
 * matching the type is filled, so a caller must set that pair itself.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization defaults, null fields equal to their default are skipped when
 * encoding and read back as null when missing from input.
 */
@Serializable
data class Content(

    val type: Type,

    // Audiobook
    val audiobookChapter: AudiobookChapter? = null,
    val audiobookTitle: AudiobookTitle? = null,

    val category: Category? = null,

    // Magazine
    val magazineArticle: MagazineArticle? = null,
    val magazineBrand: MagazineBrand? = null,
    val magazineIssue: MagazineIssue? = null,

    // Music
    val musicAlbum: MusicAlbum? = null,
    val musicArtist: MusicArtist? = null,
    val musicChannel: MusicChannel? = null,
    val musicPlaylist: MusicPlaylist? = null,
    val musicTrack: MusicTrack? = null,
    val musicLiveEvent: MusicLiveEvent? = null,

    // Podcast
    val podcastEpisode: PodcastEpisode? = null,
    val podcastFormat: PodcastFormat? = null,

    // Radio
    val radioStation: RadioStation? = null,

    // Video
    val videoEpisode: VideoEpisode? = null,
    val videoFastChannel: VideoFastChannel? = null,
    val videoLiveEvent: VideoLiveEvent? = null,
    val videoLiveTvStation: VideoLiveTvStation? = null,
    val videoMovie: VideoMovie? = null,
    val videoSeason: VideoSeason? = null,
    val videoSeries: VideoSeries? = null

) {
    /**
     * By default the enum is encoded by constant name, not by value; each value repeats its name,
     * so both spellings agree.
     */
    @Serializable
    enum class Type(val value: String) {
        /**
         * Entries follow the optional fields' order, one entry per field.
         */
        AudiobookChapter("AudiobookChapter"),
        AudiobookTitle("AudiobookTitle"),
        Category("Category"),
        MagazineArticle("MagazineArticle"),
        MagazineBrand("MagazineBrand"),
        MagazineIssue("MagazineIssue"),
        MusicAlbum("MusicAlbum"),
        MusicArtist("MusicArtist"),
        MusicChannel("MusicChannel"),
        MusicPlaylist("MusicPlaylist"),
        MusicTrack("MusicTrack"),
        MusicLiveEvent("MusicLiveEvent"),
        PodcastEpisode("PodcastEpisode"),
        PodcastFormat("PodcastFormat"),
        RadioStation("RadioStation"),
        VideoEpisode("VideoEpisode"),
        VideoFastChannel("VideoFastChannel"),
        VideoLiveEvent("VideoLiveEvent"),
        VideoLiveTvStation("VideoLiveTvStation"),
        VideoMovie("VideoMovie"),
        VideoSeason("VideoSeason"),
        VideoSeries("VideoSeries")
    }
}
