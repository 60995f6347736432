/*
 * Converts Apollo GraphQL album data from queries and mutations into Album entities. Full
 * AlbumFields produce a complete Album with artists, tracks and favorite state. MinimalAlbumFields
 * produce an Album with zero duration and track count, no artists or tracks, and isFavorite false.
 * Most public mappers choose their fields the same way: the fallback album if present, otherwise
 * the album itself only when it is not taken down. If neither applies, the single-item mappers
 * return null and the list mappers skip the item.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddAlbumToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetAlbumsByArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRecentlyPlayedQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRecommendationsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFavoriteAlbumsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveAlbumFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalAlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackAlbumFields

/**
 * Mappers for converting Apollo GraphQL schema data structures to domain entities.
 */

fun GetAlbumQuery.Data.toAlbumFromGetAlbum(): Album? {
    // Fallback wins over the album itself. For example, with isTakenDown true and no fallback, the
    // result is null.
    val albumFields = album?.fallback?.albumFields
        ?: album?.takeIf { !it.isTakenDown }?.albumFields

    return albumFields?.toAlbumFromFields()
}

fun AddAlbumToFavoritesMutation.Data.toAddedAlbum(): Album {
    // The mutation result is non-null and has no taken-down check, so it always maps to an Album.
    return addAlbumToFavorite.album.albumFields.toAlbumFromFields()
}

fun RemoveAlbumFromFavoritesMutation.Data.toRemovedAlbum(): Album {
    return removeAlbumFromFavorite.album.albumFields.toAlbumFromFields()
}

/**
 * Converts GetRecentlyPlayedQuery Edge to Album.
 */
fun GetRecentlyPlayedQuery.Edge.toAlbumFromRecentlyPlayed(): Album? {
    val albumFields = node?.onAlbum?.fallback?.albumFields
        ?: node?.onAlbum?.takeIf { !it.isTakenDown }?.albumFields

    return albumFields?.toAlbumFromFields()
}

/**
 * Converts AlbumFields fragment to Album.
 */
private fun AlbumFields.toAlbumFromFields(): Album {
    return Album(
        id = id,
        title = displayTitle,
        duration = duration,
        artists = contributors.edges.mapNotNull { edge ->
            edge.node.onArtist?.artistFromAlbumFields()
        },
        releaseDate = releaseDate.toString(),
        recordLabel = null,
        isFavorite = isFavorite ?: false,
        pictures = albumPicture.cover?.pictureUrls?.toPictures(),
        tracksCount = tracksCount,
        type = type.name,
        tracks = rawTracks.map { RawTrack(it) },
    )
}

/**
 * Converts MinimalAlbumFields fragment to Album.
 */
private fun MinimalAlbumFields.toAlbumFromMinimalFields(): Album {
    // The minimal fragment has none of these fields, so zero and empty defaults fill them. Readers
    // cannot tell a real zero from a missing value.
    return Album(
        id = id,
        title = displayTitle,
        duration = 0,
        artists = emptyList(),
        releaseDate = releaseDate.toString(),
        recordLabel = null,
        isFavorite = false,
        pictures = albumPicture.cover?.pictureUrls?.toPictures(),
        tracksCount = 0,
        type = type.name,
        tracks = emptyList(),
    )
}

/**
 * Converts TrackAlbumFields Album to Album.
 */
fun TrackAlbumFields.Album.toAlbumFromTrackAlbum(): Album? {
    // onAlbum is null when the track's album node is not an Album, which also yields null.
    val minimalFields = onAlbum?.fallback?.minimalAlbumFields
        ?: onAlbum?.takeIf { !it.isTakenDown }?.minimalAlbumFields

    return minimalFields?.toAlbumFromMinimalFields()
}

/**
 * Mapper for newReleases data
 */
fun GetRecommendationsQuery.NewReleases.toNewReleaseAlbums(): List<Album> =
    edges.mapNotNull { edge ->
        val albumFields = (edge.node?.fallback?.minimalAlbumFields
            ?: edge.node?.takeIf { !it.isTakenDown }?.minimalAlbumFields)
        // Edges with a null node, or a taken-down node with no fallback, are dropped, so the list
        // can be shorter than edges.
        albumFields?.toAlbumFromMinimalFields()
    }

/**
 * Mapper for GetAlbumsByArtist data
 */
fun GetAlbumsByArtistQuery.Node.toAlbumFromArtistNode(): Album? {
    // The same fallback-or-not-taken-down rule is applied directly to the node itself.
    val albumFields: MinimalAlbumFields? = (fallback?.minimalAlbumFields
        ?: takeIf { !isTakenDown }?.minimalAlbumFields)
    return albumFields?.toAlbumFromMinimalFields()
}

/**
 * Mapper for GetUserFavoriteAlbums data
 */
fun GetUserFavoriteAlbumsQuery.Data.toFavoriteAlbums(): List<Album> =
    me?.favorites?.onFavorites?.albums?.edges?.mapNotNull { edge ->
        val albumFields = (edge?.node?.fallback?.minimalAlbumFields
            ?: edge?.node?.takeIf { !it.isTakenDown }?.minimalAlbumFields)
        // A null anywhere from me down to edges gives an empty list, and null edges are skipped
        // like taken-down ones.
        albumFields?.toAlbumFromMinimalFields()
    } ?: emptyList()
