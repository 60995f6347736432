/*
 * Turns response data of the recommendations and recently played queries into domain lists,
 * handing each kind of item to its own mapper. Every playlist built here gets isOwner = false.
 * Recently played edges are each tried as album, artist, playlist and flow mood in that order; the
 * first that maps wins. A null edge, or one that matches none of the four, is dropped by
 * mapNotNull.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.Recommendations
import de.elletec.plus.functionality.music.entities.RecentlyPlayed
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRecentlyPlayedQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRecommendationsQuery

/**
 * The user's recommendations; no user gives empty lists. Albums are the new releases.
 */
fun recommendationsFromQueryData(data: GetRecommendationsQuery.Data): Recommendations {
    // A null at either step, whether me or me.recommendations, returns early with four empty lists
    // rather than failing.
    val recommendations = data.me?.recommendations
        ?: return Recommendations(emptyList(), emptyList(), emptyList(), emptyList())
    // Playlist edges whose node or minimalPlaylistFields is null are skipped, so a page of 5 edges
    // with 1 empty node yields 4 playlists.
    return Recommendations(
        albums = recommendations.newReleases.toNewReleaseAlbums(),
        artists = recommendations.artists.artistsFromRecommendations(),
        artistPlaylists = recommendations.artistPlaylists.edges.mapNotNull { edge ->
            edge.node?.minimalPlaylistFields?.playlistFromMinimalFields(isOwner = false)
        },
        playlists = recommendations.playlists.edges.mapNotNull { edge ->
            edge.node?.minimalPlaylistFields?.playlistFromMinimalFields(isOwner = false)
        },
    )
}

/**
 * The recently played entries in the service's order; entries of no known kind are dropped.
 */
fun recentlyPlayedFromMe(me: GetRecentlyPlayedQuery.Me): List<RecentlyPlayed> =
    me.recentlyPlayed.edges.mapNotNull { edge ->
        edge?.toAlbumFromRecentlyPlayed()?.let { RecentlyPlayed(album = it) }
            ?: edge?.artistFromRecentlyPlayedEdge()?.let { RecentlyPlayed(artist = it) }
            ?: edge?.node?.onPlaylist?.minimalPlaylistFields?.playlistFromMinimalFields(isOwner = false)
                ?.let { RecentlyPlayed(playlist = it) }
            ?: edge?.flowMoodFromRecentlyPlayedEdge()?.let { RecentlyPlayed(flowMood = it) }
    }
