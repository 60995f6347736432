package de.elletec.plus.functionality.core.banner.data.graphql.api.mapper

import de.elletec.plus.functionality.banner.entities.HighlightBanner
import de.elletec.plus.functionality.banner.entities.HighlightBannerElement
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.BannerElement
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerV2
import de.elletec.plus.functionality.core.banner.data.graphql.api.schema.fragment.HighlightBannerWidgetV2
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toMediaTier
import de.elletec.plus.functionality.shared.core.graphql.api.mapper.toPodcastTier
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Maps a [HighlightBannerV2] from the data layer to a highlightBanner entity of type [HighlightBanner] of
 * domain layer.
 */
fun HighlightBannerV2.toHighlightBanner(): HighlightBanner? =
    this.element?.bannerElement?.toHighlightBannerElement()?.let { bannerElement ->
        HighlightBanner(
            highlightBannerId = this.id,
            title = this.title,
            backgroundColor = backgroundHexColor,
            backgroundImage = this.images.bannerImages.backgroundImage,
            bannerImage = this.images.bannerImages.bannerImage,
            bannerLogo = this.images.bannerImages.bannerLogo,
            buttonText = this.buttonText,
            bannerElement = bannerElement,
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
            highlightBannerId = this.id,
            title = this.title,
            backgroundColor = backgroundHexColor,
            backgroundImage = this.images.bannerImages.backgroundImage,
            bannerImage = this.images.bannerImages.bannerImage,
            bannerLogo = this.images.bannerImages.bannerLogo,
            buttonText = this.buttonText,
            bannerElement = bannerElement,
            labels = this.labels.filterNotNull(),
            description = this.description,
        )
    }

/**
 * Priority order: the first non-null field, checked from prhAudiobook down to topicWorld, decides
 * the element type. Reordering the blocks changes which type wins when the fragment carries more
 * than one.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
private fun BannerElement.toHighlightBannerElement(): HighlightBannerElement? {
    // The return inside let leaves the whole function, since let is inline. The also chain only
    // runs the blocks in sequence, and its values are discarded.
    prhAudiobook?.let { prhAudiobook ->
        return HighlightBannerElement.PrhAudiobook(
            audibooksId = prhAudiobook.id,
        )
    }.also {
        deezerAudiobook?.let { deezerAudiobook ->
            return HighlightBannerElement.DeezerAudiobook(
                audibooksId = deezerAudiobook.id,
            )
        }
    }.also {
        // Movies and formats keep editor tracking; episodes do not.
        movie?.let { movie ->
            return HighlightBannerElement.Movie(
                movieId = movie.id,
                movieTier = movie.tier.toMediaTier(),
                editorTracking = movie.editorTracking,
            )
        }
    }.also {
        format?.let { format ->
            return HighlightBannerElement.Format(
                formatId = format.id,
                formatTier = format.tier.toMediaTier(),
                editorTracking = format.editorTracking,
            )
        }
    }.also {
        episode?.let { episode ->
            return HighlightBannerElement.Episode(
                episodeId = episode.id,
                episodeTier = episode.tier.toMediaTier(),
            )
        }
    }.also {
        // Each timestamp is turned into its string form and parsed as UTC into the local zone. The
        // event type is kept as its enum constant name.
        liveEvent?.let { liveEvent ->
            return HighlightBannerElement.LiveEvent(
                liveEventId = liveEvent.id,
                scheduledStartTime = DateTimeUtils.parseUtcToLocalZone(liveEvent.scheduledStart.toString()),
                scheduledEndTime = DateTimeUtils.parseUtcToLocalZone(liveEvent.scheduledEnd.toString()),
                scheduledStartDate = DateTimeUtils.parseUtcToLocalZone(liveEvent.date.toString()),
                liveEventType = liveEvent.eventType.name,
                liveEventSubType = liveEvent.eventSubType,
            )
        }
    }.also {
        magazineArticle?.let { magazineArticle ->
            return HighlightBannerElement.MagazineArticle(
                magazineArticleId = magazineArticle.id,
            )
        }
    }.also {
        magazineBrand?.let { magazineBrand ->
            return HighlightBannerElement.MagazineBrand(
                magazineBrandId = magazineBrand.id,
            )
        }
    }.also {
        // Podcasts use their own tier mapping, unlike movies, formats and episodes, which map to a
        // media tier.
        podcast?.let { podcast ->
            return HighlightBannerElement.Podcast(
                podcastId = podcast.id,
                podcastTier = podcast.tier.toPodcastTier(),
            )
        }
    }.also {
        musicAlbum?.let { musicAlbum ->
            return HighlightBannerElement.MusicAlbum(
                musicAlbumId = musicAlbum.id,
            )
        }
    }.also {
        musicArtist?.let { musicArtist ->
            return HighlightBannerElement.MusicArtist(
                musicArtistId = musicArtist.id,
            )
        }
    }.also {
        musicPlaylist?.let { musicPlaylist ->
            return HighlightBannerElement.MusicPlaylist(
                musicPlaylistId = musicPlaylist.id,
            )
        }
    }.also {
        musicRadio?.let { musicRadio ->
            return HighlightBannerElement.MusicRadio(
                musicRadioId = musicRadio.id,
            )
        }
    }.also {
        topicWorld?.let { topicWorld ->
            return HighlightBannerElement.TopicWorld(
                topicWorldId = topicWorld.id,
                topicWorldName = topicWorld.name,
            )
        }
    }

    // Reached only when none of the fields is set. Both public mappers then return null, so no
    // banner is produced.
    return null
}
