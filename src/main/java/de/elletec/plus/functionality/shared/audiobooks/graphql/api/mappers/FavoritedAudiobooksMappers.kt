/*
 * Maps the latest-favorited query, whose entries are a union of Deezer and PRH teasers, into a
 * flat FavoritedAudiobook list. Null entries, and entries matching neither type, are dropped, so
 * the result can be shorter than the server's list while keeping its order.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.FavoritedAudiobook
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetLatestFavoritedAudiobooksQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.DeezerAudiobookTeaser
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.fragment.PrhAudiobookTeaser

fun GetLatestFavoritedAudiobooksQuery.Data.toFavoritedAudiobooks() =
    latestFavoritedAudiobooksV2.mapNotNull { latestFavoritedAudiobook ->
        latestFavoritedAudiobook?.toFavoritedAudiobook()
    }

/**
 * The Deezer branch is tried first. The PRH branch is used only when the Deezer branch yields
 * null.
 */
private fun GetLatestFavoritedAudiobooksQuery.LatestFavoritedAudiobooksV2.toFavoritedAudiobook(): FavoritedAudiobook? =
    onDeezerAudiobook
        ?.deezerAudiobookTeaser
        ?.toDeezerFavoritedAudiobook()
        ?: onPrhAudiobook
            ?.prhAudiobookTeaser
            ?.toPrhFavoritedAudiobook()

/**
 * Author names are joined with the default ", " separator, e.g. "A, B". purchased stays null
 * because the Deezer teaser carries no bookshelf data.
 */
private fun DeezerAudiobookTeaser.toDeezerFavoritedAudiobook() =
    FavoritedAudiobook(
        id = id,
        origin = Audiobook.Origin.DEEZER,
        title = title,
        subTitle = authors.joinToString { it.name },
        teaserImageUrl = teaserImage.teaser.firstOrNull { it.isNotEmpty() },
        purchased = null,
        favoriteDate = favorite?.createdAt,
    )

/**
 * A missing bookshelf counts as not purchased, so PRH entries always have a non-null purchased
 * value.
 */
private fun PrhAudiobookTeaser.toPrhFavoritedAudiobook() =
    FavoritedAudiobook(
        id = id,
        origin = Audiobook.Origin.PRH,
        title = title,
        subTitle = authorNames.joinToString(),
        teaserImageUrl = teaserImage.teaser.firstOrNull { it.isNotEmpty() },
        purchased = bookshelf?.purchased ?: false,
        favoriteDate = favorite?.createdAt,
    )
