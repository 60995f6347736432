/*
 * Converts highlight banner GraphQL fragments into the domain HighlightBanner, and drops any
 * banner whose element is missing or of no recognised kind. Both public mappers copy the same
 * fields and share one private element converter. That converter checks the fragment's
 * type-specific fields in a fixed order and returns at the first non-null one. Null entries are
 * dropped from labels, and the image, alt text and logo come from the nested banner images.
 */
package de.elletec.plus.functionality.core.banner.data.graphql.api.mapper

import de.elletec.plus.functionality.banner.entities.HighlightBanner
import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.tierToMediaTier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toMediaTier
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Maps a [HighlightBannerV2] from the data layer to a highlightBanner entity of type [HighlightBanner] of
 * domain layer.
 */
fun HighlightBannerV2.toHighlightBanner(): HighlightBanner? =
    this.element?.bannerElement?.toHighlightBannerElement()?.let { bannerElement ->
        HighlightBanner(
            id = this.id,
            title = this.title,
            backgroundColor = backgroundHexColor,
            image = this.images.bannerImages.image,
            imageDescription = this.images.bannerImages.imageAltText,
            logo = this.images.bannerImages.logo,
            buttonText = this.buttonText,
            element = bannerElement,
            labels = this.labels.filterNotNull(),
            description = this.description,
        )
    }

/**
 * Maps a [HighlightBannerWidgetV2] from the data layer to a HighlightBanner entity of type [HighlightBanner] of
 * domain layer.
 */
fun HighlightBannerWidgetV2.toHighlightBannerWidget(): HighlightBanner? =
    this.element?.bannerElement?.toHighlightBannerElement()?.let { bannerElement ->
        HighlightBanner(
            id = this.id,
            title = this.title,
            backgroundColor = backgroundHexColor,
            image = this.images.bannerImages.image,
            imageDescription = this.images.bannerImages.imageAltText,
            logo = this.images.bannerImages.logo,
            buttonText = this.buttonText,
            element = bannerElement,
            labels = this.labels.filterNotNull(),
            description = this.description,
        )
    }

/**
 * Each branch uses a non-local return from inside let, so the also chain only sequences the
 * checks, and the values it passes along are never used. If several type fields were non-null, the
 * earliest in this order would win. For example, a fragment with both onMovie and onEpisode maps
 * to Movie.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
private fun BannerElement.toHighlightBannerElement(): HighlightBannerElement? {
    // Audiobook elements carry only the id, with no tier or genre.
    onPrhAudiobook?.let { prhAudiobook ->
        return HighlightBannerElement.PrhAudiobook(
            id = prhAudiobook.id,
        )
    }.also {
        // The Deezer audiobook likewise keeps only its id, but under its own element type.
        onDeezerAudiobook?.let { deezerAudiobook ->
            return HighlightBannerElement.DeezerAudiobook(
                id = deezerAudiobook.id,
            )
        }
    }.also {
        // Movies and formats keep their genres; episodes do not.
        onMovie?.let { movie ->
            return HighlightBannerElement.Movie(
                id = movie.id,
                tier = movie.tier.tierToMediaTier(),
                genres = movie.genres,
            )
        }
    }.also {
        // Formats convert their tier with the same tierToMediaTier used for movies and episodes.
        onFormat?.let { format ->
            return HighlightBannerElement.Format(
                id = format.id,
                tier = format.tier.tierToMediaTier(),
                genres = format.genres,
            )
        }
    }.also {
        // Episodes map their tier the same way as movies and formats.
        onEpisode?.let { episode ->
            return HighlightBannerElement.Episode(
                id = episode.id,
                tier = episode.tier.tierToMediaTier(),
            )
        }
    }.also {
        // Each timestamp is turned into its string form and parsed as UTC into the local zone. The
        // event category is kept as its enum constant name.
        onLiveEvent?.let { liveEvent ->
            return HighlightBannerElement.LiveEvent(
                id = liveEvent.id,
                streamStart = DateTimeUtils.parseUtcToLocalZone(liveEvent.streamStart.toString()),
                streamEnd = DateTimeUtils.parseUtcToLocalZone(liveEvent.streamEnd.toString()),
                displayStreamStart = DateTimeUtils.parseUtcToLocalZone(liveEvent.displayStreamStart.toString()),
                eventCategory = liveEvent.eventCategory.name,
                eventSubCategory = liveEvent.eventSubCategory,
            )
        }
    }.also {
        // Magazine articles and brands carry only an id.
        onMagazineArticle?.let { magazineArticle ->
            return HighlightBannerElement.MagazineArticle(
                id = magazineArticle.id,
            )
        }
    }.also {
        onMagazineBrand?.let { magazineBrand ->
            return HighlightBannerElement.MagazineBrand(
                id = magazineBrand.id,
            )
        }
    }.also {
        // Podcasts read mediaTier through toMediaTier, which is a different converter from the one
        // used for the tier field of video elements.
        onPodcast?.let { podcast ->
            return HighlightBannerElement.Podcast(
                id = podcast.id,
                tier = podcast.mediaTier.toMediaTier(),
            )
        }
    }.also {
        // The four music kinds each map to their own element type with just the id.
        onMusicAlbum?.let { musicAlbum ->
            return HighlightBannerElement.MusicAlbum(
                id = musicAlbum.id,
            )
        }
    }.also {
        onMusicArtist?.let { musicArtist ->
            return HighlightBannerElement.MusicArtist(
                id = musicArtist.id,
            )
        }
    }.also {
        onMusicPlaylist?.let { musicPlaylist ->
            return HighlightBannerElement.MusicPlaylist(
                id = musicPlaylist.id,
            )
        }
    }.also {
        onMusicRadio?.let { musicRadio ->
            return HighlightBannerElement.MusicRadio(
                id = musicRadio.id,
            )
        }
    }.also {
        // Topic worlds also keep their path alongside the id.
        onTopicWorldV2?.let { topicWorld ->
            return HighlightBannerElement.TopicWorld(
                id = topicWorld.id,
                path = topicWorld.path,
            )
        }
    }

    // Reached only when every type field is null. Both public mappers then return null, so no
    // HighlightBanner is built for that fragment.
    return null
}
