/*
 * Converts a domain Topic into the UI's TopicContent. mapTopic walks the topic's items in order,
 * turning teaser rows into MPTeaserRow-backed items and highlight banners into banner items, while
 * mapTeaser converts each teaser inside a row into one of the mobile TeaserData types. Most teaser
 * kinds get their access flag from HasAccessToMediaTierUseCase, read once per teaser through
 * first(), so the result is a snapshot at mapping time rather than a live value. Banners without a
 * resolvable navigation target are left out. Every mapping step that looks up access suspends, so
 * mapTopic has to run inside a coroutine.
 */
package de.elletec.plus.ui.mobile.topicworld
import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaWithOrigin
import de.elletec.plus.entities.liveevents.LiveEventImage
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.core.navigation.entities.toNavigationTarget
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import de.elletec.plus.functionality.core.topicworld.entities.TopicTeaser
import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper
import de.elletec.plus.ui.mobile.common.compose.teaser.MPTeaserRow
import de.elletec.plus.ui.mobile.common.teaser.AudiobookTeaserData
import de.elletec.plus.ui.mobile.common.teaser.ExternalTeaserData
import de.elletec.plus.ui.mobile.common.teaser.FormatEpisodeTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveEventsTeaserData
import de.elletec.plus.ui.mobile.common.teaser.LiveTvProgramTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MagazineTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MusicTeaserData
import de.elletec.plus.ui.mobile.common.teaser.PodcastTeaserData
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.common.teaser.TopicWorldTeaserData
import de.elletec.plus.ui.mobile.common.teaser.WatchTeaserData
import kotlinx.coroutines.flow.first

/**
 * Holds only its three injected collaborators and no mutable state, so one instance can map any
 * number of topics.
 */
class TopicWorldContentMapper @Inject constructor(
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val highlightBannerContentMapper: HighlightBannerContentMapper,
    private val highlightBannerLinkMapper: HighlightBannerNavigationLinkMapper,
) {

    // A missing access value counts as access granted.
    private suspend fun getAccessForMedia(media: Media): Boolean {
        return hasAccessToMediaTierUseCase.observeAccess(media).first() ?: true
    }

    /**
     * Same rule as getAccessForMedia, but for media tagged with an origin; a null first emission
     * again means access. If the flow completes without emitting, first() throws
     * NoSuchElementException, and that exception propagates out of mapTopic.
     */
    private suspend fun getAccessForMediaWithOrigin(mediaWithOrigin: MediaWithOrigin): Boolean {
        return hasAccessToMediaTierUseCase.observeAccess(mediaWithOrigin).first() ?: true
    }

    /**
     * The media tier is fixed at NOT_AVAILABLE rather than taken from a teaser, so every Deezer
     * audiobook teaser sends the same input to the access lookup and gets the same lock state
     * within one mapping.
     */
    private fun deezerAudiobookOrigin(): MediaWithOrigin {
        val media = Media(ContentType.AUDIOBOOK, MediaTier.NOT_AVAILABLE)
        return MediaWithOrigin(media, Audiobook.Origin.DEEZER)
    }

    /**
     * Uses the same fixed audiobook media as the Deezer variant, with the PRH origin and the
     * teaser's purchase flag. A null flag is passed on unchanged.
     */
    private fun prhAudiobookOrigin(isPurchased: Boolean?): MediaWithOrigin {
        val media = Media(ContentType.AUDIOBOOK, MediaTier.NOT_AVAILABLE)
        return MediaWithOrigin(media, Audiobook.Origin.PRH, isPurchased)
    }

    private suspend fun mapHighlightBanner(
        topicItem: TopicItem.HighlightBanner,
        position: Int
    ): TopicContent.Item.HighlightBanner? {
        // When the mapped link yields no navigation target, the whole banner is dropped by
        // returning null. Its index is still used up, so with items [row, banner without target,
        // row] the two rows keep positions 0 and 2.
        val navigationTarget = highlightBannerLinkMapper
            .map(topicItem.highlightBanner)
            .toNavigationTarget()
            ?: return null

        // trackingPosition is the index in topic.items, not in the filtered result list.
        return TopicContent.Item.HighlightBanner(
            highlightBannerContent = highlightBannerContentMapper.map(topicItem.highlightBanner),
            highlightBannerElement = topicItem.highlightBanner.element,
            navigationTarget = navigationTarget,
            trackingPosition = position
        )
    }

    private suspend fun mapTeaserRow(
        topicItem: TopicItem.TeaserRow,
        position: Int
    ): TopicContent.Item.TeaserRow {
        // Teasers are mapped one after another, in their original order. Each mapTeaser call may
        // suspend on an access lookup, so a row of n teasers can make up to n sequential lookups.
        return TopicContent.Item.TeaserRow(
            MPTeaserRow(
                headline = topicItem.title,
                widgets = topicItem.teasers.map { mapTeaser(it) },
                position = position,
                id = topicItem.id
            )
        )
    }

    /**
     * Used as an expression with no else branch, so the when must cover every TopicTeaser subtype.
     * Adding a subtype breaks compilation until it gets a branch here.
     */
    private suspend fun mapTeaser(teaser: TopicTeaser): TeaserData {
        return when (teaser) {
            is TopicTeaser.TopicTeaserDeezerAudiobook -> {
                val hasAccess = getAccessForMediaWithOrigin(deezerAudiobookOrigin())
                // For Deezer teasers, access maps directly to DeezerUnlocked and its absence to
                // DeezerLocked.
                val lockState = if (hasAccess) {
                    AudiobookTeaserData.LockState.DeezerUnlocked
                } else {
                    AudiobookTeaserData.LockState.DeezerLocked
                }
                AudiobookTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    teaserImageUrl = teaser.image,
                    lockState = lockState,
                    metaData = AudiobookTeaserData.AudiobookMetadata.MPMetadata(teaser.author)
                )
            }
            is TopicTeaser.TopicTeaserPrhAudiobook -> {
                val hasAccess = getAccessForMediaWithOrigin(
                    prhAudiobookOrigin(teaser.purchased)
                )
                // For PRH teasers, access yields PrhRedeemable instead of an unlocked state. The
                // purchase flag only reaches this decision through the use case.
                val lockState = if (hasAccess) {
                    AudiobookTeaserData.LockState.PrhRedeemable
                } else {
                    AudiobookTeaserData.LockState.PrhLocked
                }
                AudiobookTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    teaserImageUrl = teaser.image,
                    lockState = lockState,
                    metaData = AudiobookTeaserData.AudiobookMetadata.MPMetadata(teaser.author)
                )
            }
            is TopicTeaser.TopicTeaserFormat -> {
                // Formats are checked against their own tier under WATCH_FORMAT, so two formats
                // with different tiers can differ in access.
                val hasAccess = getAccessForMedia(
                    Media(ContentType.WATCH_FORMAT, teaser.tier)
                )
                // Null artwork URLs become empty strings, and the second WatchImage argument is
                // always empty. formatType is UNKNOWN here, while the movie branch passes null.
                WatchTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    metaData = WatchTeaserData.WatchMetadata.MPFormatMetadata(
                        genre = teaser.genre?.let { Genre(it) }
                    ),
                    label = teaser.category.orEmpty(),
                    watchImage = WatchTeaserImages(
                        artworkPortrait = WatchImage(teaser.artworkPortrait.orEmpty(), ""),
                        artworkLandscape = WatchImage(teaser.artworkLandscape.orEmpty(), "")
                    ),
                    hasAccess = hasAccess,
                    formatType = WatchFormatType.UNKNOWN
                )
            }
            is TopicTeaser.TopicTeaserEpisode -> {
                // The tier comes from the nested formatEpisode, and that same object is handed to
                // the teaser data unchanged.
                val hasAccess = getAccessForMedia(
                    Media(ContentType.WATCH_EPISODE, teaser.formatEpisode.mediaTier)
                )
                FormatEpisodeTeaserData(
                    hasAccess = hasAccess,
                    teaserWidget = teaser.formatEpisode
                )
            }
            is TopicTeaser.TopicTeaserMovie -> {
                val hasAccess = getAccessForMedia(
                    Media(ContentType.MOVIE, teaser.tier)
                )
                // Shares the image and label handling with the format branch but uses movie
                // metadata and leaves formatType null.
                WatchTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    metaData = WatchTeaserData.WatchMetadata.MPMovieMetadata(
                        genre = teaser.genre?.let { Genre(it) }
                    ),
                    label = teaser.category.orEmpty(),
                    watchImage = WatchTeaserImages(
                        artworkPortrait = WatchImage(teaser.artworkPortrait.orEmpty(), ""),
                        artworkLandscape = WatchImage(teaser.artworkLandscape.orEmpty(), "")
                    ),
                    hasAccess = hasAccess,
                    formatType = null
                )
            }
            is TopicTeaser.TopicTeaserLiveEvent -> {
                // Live events are checked under LIVE_EVENT with the teaser's tier. Missing
                // portrait or landscape URLs become empty strings in the images below.
                val hasAccess = getAccessForMedia(
                    Media(ContentType.LIVE_EVENT, teaser.tier)
                )
                LiveEventsTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    metaData = LiveEventsTeaserData.LiveEventsMetadata(
                        subCategory = teaser.subCategory,
                        streamStart = teaser.streamStart,
                        streamEnd = teaser.streamEnd,
                        displayStreamStart = teaser.displayStreamStart
                    ),
                    watchImage = LiveEventTeaserImages(
                        LiveEventImage(sourceUrl = teaser.artworkPortrait.orEmpty()),
                        LiveEventImage(sourceUrl = teaser.artworkLandscape.orEmpty()),
                    ),
                    hasAccess = hasAccess
                )
            }
            is TopicTeaser.TopicTeaserLiveTvProgram -> {
                // The tier is derived from a boolean instead of read from the teaser. For example,
                // isPremium=false with isFast=true gives Media(FAST_STATION, FREE), and
                // isPremium=true with isFast=false gives Media(STATION, PREMIUM).
                val mediaTier = if (teaser.isPremium) MediaTier.PREMIUM else MediaTier.FREE
                val contentType = if (teaser.isFast) ContentType.FAST_STATION else ContentType.STATION
                val hasAccess = getAccessForMedia(
                    Media(contentType, mediaTier)
                )
                // Only the portrait image is passed on as imageUrl.
                LiveTvProgramTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    metaData = LiveTvProgramTeaserData.LiveTvMetadata(
                        description = teaser.description,
                        programStart = teaser.programStart,
                        programEnd = teaser.programEnd
                    ),
                    imageUrl = teaser.imagePortrait,
                    hasAccess = hasAccess
                )
            }
            is TopicTeaser.TopicTeaserMagazineArticle -> {
                // No access lookup here: a preview article gets hasAccess false, and any other
                // article gets true. The label is derived from the publication end date.
                MagazineTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    label = MagazineTeaserData.MagazineLabel.forEndDate(teaser.publicationEndDate),
                    magazineImage = teaser.image.orEmpty(),
                    metaData = MagazineTeaserData.MagazineMetadata.MPArticleMetadata(teaser.brand),
                    hasAccess = !teaser.isPreview
                )
            }
            is TopicTeaser.TopicTeaserMagazineBrand -> {
                // Brand teasers always count as accessible and never carry a label. metaData is
                // null when the brand has no category.
                MagazineTeaserData(
                    id = teaser.id,
                    title = teaser.name,
                    label = MagazineTeaserData.MagazineLabel.None,
                    logoUrl = teaser.logoDark,
                    magazineImage = teaser.imageUrl.orEmpty(),
                    metaData = teaser.category?.let {
                        MagazineTeaserData.MagazineMetadata.MPBrandMetadata(it)
                    },
                    hasAccess = true
                )
            }
            is TopicTeaser.TopicTeaserMagazineIssue -> {
                // Issues always count as accessible and take their label from the end date. Unlike
                // articles, the image is passed without orEmpty.
                MagazineTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    label = MagazineTeaserData.MagazineLabel.forEndDate(teaser.publicationEndDate),
                    magazineImage = teaser.image,
                    metaData = MagazineTeaserData.MagazineMetadata.MPBrandMetadata(teaser.brand),
                    hasAccess = true
                )
            }
            is TopicTeaser.TopicTeaserMusicAlbum -> {
                // Only the small, medium and large images are set; the first and last positional
                // arguments of MusicPictures stay null.
                val pictures = MusicPictures(null, teaser.imageSmall, teaser.imageMedium, teaser.imageLarge, null)
                // Album metadata is null when the teaser has no artist.
                val metadata = teaser.artist?.let { MusicTeaserData.MusicMetadata.MPAlbumMetadata(it) }
                // The tier is fixed at NOT_AVAILABLE, so every music teaser in one mapping sends
                // the same input to the access lookup. isPremiumContent holds that lookup's
                // result.
                val isPremiumContent = getAccessForMedia(Media(ContentType.MUSIC, MediaTier.NOT_AVAILABLE))
                MusicTeaserData(
                    id = teaser.rrn,
                    title = teaser.title,
                    thumbnailUrl = pictures,
                    metaData = metadata,
                    hasAccess = isPremiumContent
                )
            }
            is TopicTeaser.TopicTeaserMusicArtist -> {
                val pictures = MusicPictures(null, teaser.imageSmall, teaser.imageMedium, teaser.imageLarge, null)
                // Artist teasers carry a fixed metadata object and no per-item details. Access is
                // resolved exactly as for albums.
                val isPremiumContent = getAccessForMedia(Media(ContentType.MUSIC, MediaTier.NOT_AVAILABLE))
                MusicTeaserData(
                    id = teaser.rrn,
                    title = teaser.name,
                    thumbnailUrl = pictures,
                    metaData = MusicTeaserData.MusicMetadata.MPArtistMetadata,
                    hasAccess = isPremiumContent
                )
            }
            is TopicTeaser.TopicTeaserMusicPlaylist -> {
                val pictures = MusicPictures(null, teaser.imageSmall, teaser.imageMedium, teaser.imageLarge, null)
                // Playlist metadata always exists and carries only the track count.
                val metadata = MusicTeaserData.MusicMetadata.MPPlaylistMetadata(teaser.tracksCount)
                val isPremiumContent = getAccessForMedia(Media(ContentType.MUSIC, MediaTier.NOT_AVAILABLE))
                MusicTeaserData(
                    id = teaser.rrn,
                    title = teaser.title,
                    thumbnailUrl = pictures,
                    metaData = metadata,
                    hasAccess = isPremiumContent
                )
            }
            is TopicTeaser.TopicTeaserPodcast -> {
                // A missing image becomes an empty string, and metadata is null without a
                // category. The access check uses PODCAST with the teaser's own tier.
                val image = teaser.image.orEmpty()
                val metadata = teaser.category?.let { PodcastTeaserData.PodcastMetadata.MPPodcastMetadata(it) }
                val isPremiumContent = getAccessForMedia(Media(ContentType.PODCAST, teaser.tier))
                // Positional order is id, title, image, metadata, then the access flag.
                PodcastTeaserData(teaser.id, teaser.title, image, metadata, isPremiumContent)
            }
            is TopicTeaser.TopicTeaserPodcastEpisode -> {
                val image = teaser.image.orEmpty()
                val metadata = teaser.category?.let { PodcastTeaserData.PodcastMetadata.MPPodcastMetadata(it) }
                // Differs from the podcast branch only in checking access as PODCAST_EPISODE.
                val isPremiumContent = getAccessForMedia(Media(ContentType.PODCAST_EPISODE, teaser.tier))
                PodcastTeaserData(teaser.id, teaser.title, image, metadata, isPremiumContent)
            }
            is TopicTeaser.TopicWorld -> {
                // Topic world teasers have no access flag, and description is always null; path is
                // passed through for navigation elsewhere.
                TopicWorldTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    description = null,
                    imageUrl = teaser.thumbnail,
                    logoUrl = teaser.logo,
                    path = teaser.path
                )
            }
            is TopicTeaser.TopicTeaserExternal -> {
                // External teasers get no access check. A null subtitle becomes an empty string,
                // the logo is null when imageLogo is null, and every WatchImage's second argument
                // is empty.
                ExternalTeaserData(
                    id = teaser.id,
                    title = teaser.title,
                    subtitle = teaser.subtitle.orEmpty(),
                    description = teaser.description,
                    watchTeaserImages = WatchTeaserImages(
                        artworkPortrait = WatchImage(teaser.imagePortrait, ""),
                        artworkLandscape = WatchImage(teaser.imageLandscape, "")
                    ),
                    logo = teaser.imageLogo?.let { WatchImage(it, "") },
                    targetUrl = teaser.url
                )
            }
        }
    }

    /**
     * Entry point of the mapper; it suspends because row and banner mapping can wait on access
     * lookups.
     */
    suspend fun mapTopic(topic: Topic): TopicContent {
        // Items are collected in topic order. Dropped banners leave no placeholder, so this list
        // can be shorter than topic.items.
        val items = mutableListOf<TopicContent.Item>()
        // position is the index in the source list, which becomes both the row position and the
        // banner tracking position.
        topic.items.forEachIndexed { position, topicItem ->
            when (topicItem) {
                is TopicItem.TeaserRow -> items.add(mapTeaserRow(topicItem, position))
                is TopicItem.HighlightBanner -> mapHighlightBanner(topicItem, position)?.let { items.add(it) }
            }
        }
        // Header fields are copied as they are, and only items goes through the mapping.
        return TopicContent(
            id = topic.id,
            title = topic.title,
            description = topic.description,
            imageLandscape = topic.imageLandscape,
            imageLandscapeWide = topic.imageLandscapeWide,
            imageLogo = topic.imageLogo,
            items = items
        )
    }
}
