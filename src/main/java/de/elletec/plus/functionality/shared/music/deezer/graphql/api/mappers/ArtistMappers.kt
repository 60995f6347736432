/*
 * Turns Deezer GraphQL query and mutation results into the app's Artist, Genre and paged-artist
 * entities. Most single-artist mappers unwrap their payload down to the MinimalArtistFields
 * fragment and pass it to the private artistFromMinimalFields, so the picture and favorite rules
 * live in one place. Only the full ArtistFields fragment goes through artistFromArtistFields,
 * which also builds the top tracks. The list and paged mappers drop edges that have no node. When
 * the connection or page info is missing, they fall back to empty lists, false flags and empty
 * cursors.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.onboarding.Genre
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.AddArtistToFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.FilterOnBoardingByGenreQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetArtistQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetOnboardingQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetPreferenceArtistsSearchQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRecentlyPlayedQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRecommendationsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetRelatedArtistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.GetUserFavoriteArtistsQuery
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.RemoveArtistFromFavoritesMutation
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.AlbumFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.ArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.MinimalArtistFields
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.fragment.TrackContributorsFields

/**
 * The chain has no safe calls, so the generated types declare the mutation payload, its artist and
 * the fragment as non-null here.
 */
@JvmName("artistFromAddFavorite")
fun AddArtistToFavoritesMutation.Data.artistFromAddFavorite(): Artist =
    this.addArtistToFavorite.artist.minimalArtistFields.artistFromMinimalFields()

@JvmName("artistFromFilterOnBoardingNode")
fun FilterOnBoardingByGenreQuery.Node.artistFromFilterOnBoardingNode(): Artist =
    this.minimalArtistFields.artistFromMinimalFields()

@JvmName("artistFromArtistQuery")
fun GetArtistQuery.Artist.artistFromArtistQuery(): Artist =
    this.artistFields.artistFromArtistFields()

@JvmName("artistFromOnboardingNode")
fun GetOnboardingQuery.Node.artistFromOnboardingNode(): Artist =
    this.minimalArtistFields.artistFromMinimalFields()

@JvmName("artistFromPreferenceSearchNode")
fun GetPreferenceArtistsSearchQuery.Node.artistFromPreferenceSearchNode(): Artist =
    this.minimalArtistFields.artistFromMinimalFields()

/**
 * Returns null when the edge has no node or when the node is not an artist. A flow entry in the
 * recently played list gives a null onArtist here and is handled by flowMoodFromRecentlyPlayedEdge
 * instead.
 */
@JvmName("artistFromRecentlyPlayedEdge")
fun GetRecentlyPlayedQuery.Edge.artistFromRecentlyPlayedEdge(): Artist? =
    this.node?.onArtist?.minimalArtistFields?.artistFromMinimalFields()

@JvmName("artistFromRemoveFavorite")
fun RemoveArtistFromFavoritesMutation.Data.artistFromRemoveFavorite(): Artist =
    this.removeArtistFromFavorite.artist.minimalArtistFields.artistFromMinimalFields()

@JvmName("artistFromAlbumFields")
fun AlbumFields.OnArtist.artistFromAlbumFields(): Artist =
    this.minimalArtistFields.artistFromMinimalFields()

/**
 * Maps the full artist fragment. A null favorite flag counts as not favorite. Pictures are null
 * when the artist has no picture. topTracks is empty when the fragment has no top tracks or edges.
 * Edges without a node or track fields are dropped.
 */
@JvmName("artistFromArtistFields")
fun ArtistFields.artistFromArtistFields(): Artist = Artist(
    id = this.id,
    name = this.name,
    pictures = this.artistPicture.picture?.pictureUrls?.toPictures(),
    isFavorite = this.isFavorite ?: false,
    topTracks = this.topTracks?.edges?.mapNotNull { edge ->
        edge.node?.trackFields?.let {
            // Inside this lambda, it is the track fragment and this.id is still the ArtistFields
            // id, so every top track is mapped with the artist as its ARTIST-typed context.
            it.mapTrackFields(
                MediaType.ARTIST,
                this.id
            )
        }
    }.orEmpty(),
)

@JvmName("artistFromTrackContributors")
fun TrackContributorsFields.OnArtist.artistFromTrackContributors(): Artist =
    this.minimalArtistFields.artistFromMinimalFields()

@JvmName("artistsFromRecommendations")
fun GetRecommendationsQuery.Artists.artistsFromRecommendations(): List<Artist> {
    // The edges list itself is non-null, but a node may be null; such edges are skipped rather
    // than failing.
    return this@artistsFromRecommendations.edges.mapNotNull { edge ->
        edge.node?.minimalArtistFields?.artistFromMinimalFields()
    }
}

@JvmName("artistsFromUserFavorites")
fun GetUserFavoriteArtistsQuery.Data.artistsFromUserFavorites(): List<Artist> {
    // Every link is nullable, including each edge. A missing me, a favorites value that is not the
    // onFavorites variant, or absent artists all produce an empty list instead of null.
    return this.me
        ?.favorites
        ?.onFavorites
        ?.artists
        ?.edges
        ?.mapNotNull { edge ->
            edge?.node?.minimalArtistFields?.artistFromMinimalFields()
        }.orEmpty()
}

@JvmName("genreFromOnboarding")
fun GetOnboardingQuery.Genre.genreFromOnboarding(): Genre {
    return Genre(
        id = this.id,
        name = this.name,
    )
}

/**
 * Shared target of the minimal mappers. It passes no topTracks, so Artist supplies its own value
 * for them. A null isFavorite becomes false, and pictures stay null without a picture.
 */
private fun MinimalArtistFields.artistFromMinimalFields(): Artist = Artist(
    id = this.id,
    name = this.name,
    pictures = this.artistPicture.picture?.pictureUrls?.toPictures(),
    isFavorite = this.isFavorite ?: false,
)

/**
 * The receiver itself may be null. A null connection gives an empty page: data empty, both page
 * flags false and both cursors "". A present connection with null pageInfo keeps the mapped data
 * but still gets those defaults.
 */
@JvmName("pagedArtistsFromFilterOnBoarding")
fun FilterOnBoardingByGenreQuery.Artists?.pagedArtistsFromFilterOnBoarding(): PagedMusicEntity<Artist> =
    PagedMusicEntity(
        data = this?.edges?.mapNotNull { edge ->
            edge.node?.artistFromFilterOnBoardingNode()
        } ?: emptyList(),
        hasPreviousPage = this?.pageInfo?.hasPreviousPage ?: false,
        hasNextPage = this?.pageInfo?.hasNextPage ?: false,
        startCursor = this?.pageInfo?.startCursor ?: "",
        endCursor = this?.pageInfo?.endCursor ?: ""
    )

/**
 * Same shape as the filter variant, except that individual edges may also be null here, hence
 * edge?.
 */
@JvmName("pagedArtistsFromOnboarding")
fun GetOnboardingQuery.Artists?.pagedArtistsFromOnboarding(): PagedMusicEntity<Artist> =
    PagedMusicEntity(
        data = this?.edges?.mapNotNull { edge ->
            edge?.node?.artistFromOnboardingNode()
        } ?: emptyList(),
        hasPreviousPage = this?.pageInfo?.hasPreviousPage ?: false,
        hasNextPage = this?.pageInfo?.hasNextPage ?: false,
        startCursor = this?.pageInfo?.startCursor ?: "",
        endCursor = this?.pageInfo?.endCursor ?: ""
    )

@JvmName("artistFromRelatedArtistsNode")
fun GetRelatedArtistsQuery.Node.artistFromRelatedArtistsNode(): Artist =
    this.minimalArtistFields.artistFromMinimalFields()
