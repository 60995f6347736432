/*
 * Maps each kind of NavigationLink to the mobile destination that opens it, reading the link's
 * rrn, musicId, path or url. The result is null for episode links, so callers need their own
 * handling when no mobile screen exists.
 */
package de.elletec.plus.functionality.core.navigation.entities

/**
 * Extension function to convert NavigationLink to NavigationTarget.
 * Returns null for link types without a mobile target (episodes).
 */
fun NavigationLink.toNavigationTarget(): NavigationTarget? {
    // The when is an expression with no else branch, so the compiler requires every subtype of
    // NavigationLink to be covered, and a new link type will not compile until a branch is added
    // here. Music links pass musicId, while content links pass rrn. Song links open a smart track
    // playlist, and radio links open the music video player. Optional fields such as FormatDetails
    // deeplink ids, MovieDetails query and MusicAlbumDetails trackId keep their defaults.
    return when (this) {
        is NavigationLink.Movie -> NavigationTarget.Mobile.MovieDetails(rrn)
        is NavigationLink.Format -> NavigationTarget.Mobile.FormatDetails(rrn)
        is NavigationLink.Episode -> null // No mobile target for episodes
        is NavigationLink.PrhAudiobook -> NavigationTarget.Mobile.AudiobookDetails(rrn)
        is NavigationLink.DeezerAudiobook -> NavigationTarget.Mobile.AudiobookDetails(rrn)
        is NavigationLink.LiveTvProgram -> NavigationTarget.Mobile.LiveTvDetails(rrn)
        is NavigationLink.LiveEvent -> NavigationTarget.Mobile.LiveEvent.LiveEventDetails(rrn)
        is NavigationLink.MagazineIssue -> NavigationTarget.Mobile.Magazine.Issue(rrn)
        is NavigationLink.MagazineBrand -> NavigationTarget.Mobile.Magazine.Brand(rrn)
        is NavigationLink.MagazineArticle -> NavigationTarget.Mobile.Magazine.Article(rrn)
        is NavigationLink.Podcast -> NavigationTarget.Mobile.PodcastDetails(rrn)
        is NavigationLink.PodcastEpisode -> NavigationTarget.Mobile.PodcastEpisodeDetails(
            rrn,
            podcastRrn
        )

        is NavigationLink.MusicAlbum -> NavigationTarget.Mobile.MusicAlbumDetails(musicId)
        is NavigationLink.MusicArtist -> NavigationTarget.Mobile.MusicArtistDetails(musicId)
        is NavigationLink.MusicPlaylist -> NavigationTarget.Mobile.MusicPlaylistDetails(musicId)
        is NavigationLink.MusicSong -> NavigationTarget.Mobile.MusicSmartTrackPlaylistDetails(
            musicId
        )

        is NavigationLink.MusicRadio -> NavigationTarget.Mobile.MusicVideoPlayer(musicId)
        is NavigationLink.TopicWorld -> NavigationTarget.Mobile.TopicWorld(path)
        is NavigationLink.External -> NavigationTarget.Mobile.UniversalLink(url)
    }
}
