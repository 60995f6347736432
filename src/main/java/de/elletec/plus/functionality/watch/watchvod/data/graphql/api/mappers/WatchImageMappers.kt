/*
 * Flattens GraphQL teaser image fragments into WatchTeaserImages with one portrait and one
 * landscape image. A missing image or field becomes an empty string, so the result never holds
 * nulls.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers

import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImages
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.schema.fragment.TeaserImagesEpisode

fun TeaserImages.toWatchTeaserImages() = WatchTeaserImages(
    artworkPortrait = WatchImage(
        imageSource = artworkPortrait?.absoluteUri ?: "",
        altText = artworkPortrait?.altText ?: "",
    ),
    artworkLandscape = WatchImage(
        imageSource = artworkLandscape?.absoluteUri ?: "",
        altText = artworkLandscape?.altText ?: "",
    )
)

/**
 * The episode fragment has no landscape field, so its `default` image fills the landscape slot.
 */
fun TeaserImagesEpisode.toWatchTeaserImages() = WatchTeaserImages(
    artworkPortrait = WatchImage(
        imageSource = portrait?.absoluteUri ?: "",
        altText = portrait?.altText ?: "",
    ),
    artworkLandscape = WatchImage(
        imageSource = `default`?.absoluteUri ?: "",
        altText = `default`?.altText ?: "",
    )
)
