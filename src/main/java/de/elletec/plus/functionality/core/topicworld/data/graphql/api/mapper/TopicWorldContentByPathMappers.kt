/*
 * Turns the content of the topic-world by-path V2 query into an ordered list of TopicItem entries.
 * Each element is tried as a multi-purpose teaser row, a highlight banner and a brand-new-season
 * episode row, and the first variant that yields an item is kept. Inside rows, each item is
 * matched against its GraphQL fragments and becomes the matching TopicTeaser subtype. Date, tier,
 * banner and episode conversions are delegated to the imported shared mappers.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.mapper

import de.elletec.plus.functionality.core.banner.data.graphql.api.mapper.toHighlightBanner
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldContentByPathV2Query
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import de.elletec.plus.functionality.core.topicworld.entities.TopicTeaser
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toMediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventPermission
import de.elletec.plus.functionality.watch.liveevent.entities.mediaTierOf
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.tierToMediaTier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toTeaserWidgetFormatEpisode
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Null elements, and elements whose variants all map to null, are dropped while order is kept. The
 * result can therefore be shorter than content.elements, or empty when nothing matches.
 */
internal fun TopicWorldContentByPathV2Query.TopicWorldByPathV2.toTopicItems(): List<TopicItem> =
    this.content.elements.mapNotNull { it?.toTopicItem() }

// Picks the first element variant that maps to a non-null item; empty teaser rows are skipped.
private fun TopicWorldContentByPathV2Query.Element.toTopicItem(): TopicItem? =
    listOfNotNull(
        onMultiPurposeTeaserList?.toMultiPurposeTeaserRow()?.takeIf { it.teasers.isNotEmpty() },
        onHighlightBannerV2?.toHighlightBanner(),
        onTopicWorldBrandNewSeasonEpisodesTeaserList?.toSeasonEpisodesTeaserRow()
    ).firstOrNull()

/**
 * This row is kept even when it has no teasers, because toTopicItem applies the emptiness check
 * only to the multi-purpose variant.
 */
private fun TopicWorldContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList.toSeasonEpisodesTeaserRow(): TopicItem.TeaserRow =
    TopicItem.TeaserRow(
        id = id,
        title = title,
        teasers = content.items.mapNotNull { it?.toTopicTeaserEpisode() }
    )

/**
 * Yields null when the imported banner mapper returns null, so toTopicItem falls through to the
 * next variant.
 */
private fun TopicWorldContentByPathV2Query.OnHighlightBannerV2.toHighlightBanner(): TopicItem.HighlightBanner? =
    this.highlightBannerV2.toHighlightBanner()?.let { TopicItem.HighlightBanner(it) }

/**
 * Null items and items matching no supported fragment are removed, because toTopicTeaser returns
 * null for them.
 */
private fun TopicWorldContentByPathV2Query.OnMultiPurposeTeaserList.toMultiPurposeTeaserRow(): TopicItem.TeaserRow =
    TopicItem.TeaserRow(
        id = id,
        title = title,
        teasers = content.items.mapNotNull { it?.toTopicTeaser() }
    )

/**
 * Only the episode fragment counts in brand-new-season rows. Any other item yields null and is
 * dropped.
 */
private fun TopicWorldContentByPathV2Query.Item3.toTopicTeaserEpisode(): TopicTeaser.TopicTeaserEpisode? =
    onEpisode?.let {
        TopicTeaser.TopicTeaserEpisode(
            formatEpisode = it.teaserFormatEpisode.toTeaserWidgetFormatEpisode()
        )
    }

/**
 * The fragments are tried in this elvis order, and only a null fragment moves on to the next. An
 * item carrying both onMovie and onEpisode becomes a movie teaser, and an item with none returns
 * null.
 */
private fun TopicWorldContentByPathV2Query.Item.toTopicTeaser(): TopicTeaser? =
    onTopicWorldV2?.let {
        TopicTeaser.TopicWorld(
            id = it.id,
            title = it.title,
            logo = it.topicWorldImage.logo,
            thumbnail = it.topicWorldImage.thumbnail,
            path = it.path
        )
    } ?: onMovie?.let {
        // Only the first genre and the first category are used, so an empty list leaves that field
        // null. A missing landscape or portrait image leaves its artwork null.
        TopicTeaser.TopicTeaserMovie(
            id = it.teaserMovie.id,
            title = it.teaserMovie.title,
            description = it.teaserMovie.movieDescription,
            genre = it.teaserMovie.genres.firstOrNull(),
            category = it.teaserMovie.categoriesV2.firstOrNull()?.category,
            tier = it.teaserMovie.tier.tierToMediaTier(),
            artworkLandscape = it.teaserMovie.movieImages.teaserImages.artworkLandscape?.absoluteUri,
            artworkPortrait = it.teaserMovie.movieImages.teaserImages.artworkPortrait?.absoluteUri
        )
    } ?: onFormat?.let {
        // Same shape as the movie mapping, read from the basic format fragment and its
        // watchImages.
        TopicTeaser.TopicTeaserFormat(
            id = it.teaserFormatBasic.id,
            title = it.teaserFormatBasic.title,
            description = it.teaserFormatBasic.formatDescription,
            genre = it.teaserFormatBasic.genres.firstOrNull(),
            category = it.teaserFormatBasic.categoriesV2.firstOrNull()?.category,
            tier = it.teaserFormatBasic.tier.tierToMediaTier(),
            artworkLandscape = it.teaserFormatBasic.watchImages.teaserImages.artworkLandscape?.absoluteUri,
            artworkPortrait = it.teaserFormatBasic.watchImages.teaserImages.artworkPortrait?.absoluteUri
        )
    } ?: onEpisode?.let {
        // Same conversion as toTopicTeaserEpisode, so episodes map identically in both row types.
        TopicTeaser.TopicTeaserEpisode(
            formatEpisode = it.teaserFormatEpisode.toTeaserWidgetFormatEpisode()
        )
    } ?: onLiveTvProgramTeaser?.let{
        // Start and end are turned into strings and handed to DateTimeUtils.parseUtcToLocalZone.
        // isFast is true only for ChannelType.FAST.
        TopicTeaser.TopicTeaserLiveTvProgram(
            id = it.id,
            title = it.title,
            description = it.description,
            programStart = DateTimeUtils.parseUtcToLocalZone(it.startTime.toString()),
            programEnd = DateTimeUtils.parseUtcToLocalZone(it.endTime.toString()),
            imageLogo = it.liveTvImages.logoUrl,
            imagePortrait = it.liveTvImages.portraitUrl,
            imageLandscape = it.liveTvImages.landscapeUrl,
            isPremium = it.station.isPremium,
            isFast = it.station.channelType == ChannelType.FAST
        )
    } ?: onLiveEvent?.let {
        // The tier comes from wrapping requiredPermission in LiveEventPermission and passing its
        // requiredPermission to mediaTierOf. All three timestamps use the same string-based
        // conversion as live TV, and artwork reads url rather than absoluteUri.
        TopicTeaser.TopicTeaserLiveEvent(
            id = it.id,
            title = it.title,
            description = it.description,
            subCategory = it.eventSubCategory,
            tier = mediaTierOf(LiveEventPermission(it.requiredPermission).requiredPermission),
            streamStart = DateTimeUtils.parseUtcToLocalZone(it.streamStart.toString()),
            streamEnd = DateTimeUtils.parseUtcToLocalZone(it.streamEnd.toString()),
            displayStreamStart = DateTimeUtils.parseUtcToLocalZone(it.displayStreamStart.toString()),
            artworkLandscape = it.liveEventImages.artworkLandscape?.url,
            artworkPortrait = it.liveEventImages.artworkPortrait?.url
        )
    } ?: onPodcast?.let {
        // Category is the first category item's title. Image uses only the xlarge variant and is
        // null if either image or xlarge is missing.
        TopicTeaser.TopicTeaserPodcast(
            id = it.id,
            title = it.title,
            description = it.description,
            category = it.categories.items.firstOrNull()?.title,
            tier = it.mediaTier.toMediaTier(),
            image = it.image?.xlarge?.url
        )
    } ?: onPodcastEpisode?.let {
        // Category comes from the parent podcast, not from the episode itself.
        TopicTeaser.TopicTeaserPodcastEpisode(
            id = it.id,
            title = it.title,
            description = it.description,
            category = it.podcast.categories.items.firstOrNull()?.title,
            tier = it.mediaTier.toMediaTier(),
            image = it.image?.xlarge?.url
        )
    } ?: onMusicAlbum?.let {
        // Each size slot takes the url of the first image whose size equals its constant. If
        // images holds only small and large entries, imageMedium is null, and a null images list
        // leaves all three slots null.
        TopicTeaser.TopicTeaserMusicAlbum(
            rrn = it.id,
            title = it.title,
            artist = it.artist?.name,
            imageSmall = it.images?.find { i -> i?.size == SIZE_SMALL }?.url,
            imageMedium = it.images?.find { i -> i?.size == SIZE_MEDIUM }?.url,
            imageLarge = it.images?.find { i -> i?.size == SIZE_LARGE }?.url
        )
    } ?: onMusicArtist?.let {
        TopicTeaser.TopicTeaserMusicArtist(
            rrn = it.id,
            name = it.name,
            imageSmall = it.images?.find { i -> i?.size == SIZE_SMALL }?.url,
            imageMedium = it.images?.find { i -> i?.size == SIZE_MEDIUM }?.url,
            imageLarge = it.images?.find { i -> i?.size == SIZE_LARGE }?.url
        )
    } ?: onMusicPlaylist?.let {
        // tracksCount is passed through unchanged, and images use the same size lookup as albums
        // and artists.
        TopicTeaser.TopicTeaserMusicPlaylist(
            rrn = it.id,
            title = it.title,
            tracksCount = it.tracksCount,
            imageSmall = it.images?.find { i -> i?.size == SIZE_SMALL }?.url,
            imageMedium = it.images?.find { i -> i?.size == SIZE_MEDIUM }?.url,
            imageLarge = it.images?.find { i -> i?.size == SIZE_LARGE }?.url
        )
    }
