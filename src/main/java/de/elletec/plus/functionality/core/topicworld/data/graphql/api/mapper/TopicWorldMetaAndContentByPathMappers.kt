/*
 * Turns the result of the topic-world GraphQL query into a domain Topic. The public toTopic maps
 * each content element through toTopicItems, which reads that element's fragment fields and builds
 * teaser rows and highlight banners from them. Row entries go through toTopicTeaser, or through
 * toTopicTeaserEpisode for brand-new-season episode lists. Anything that cannot be mapped becomes
 * null and is dropped, and rows that end up with no teasers are removed. The functions keep no
 * state and can be called in any order.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.mapper

import de.elletec.plus.functionality.core.banner.data.graphql.api.mapper.toHighlightBanner
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldMetaAndContentByPathV2Query
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import de.elletec.plus.functionality.core.topicworld.entities.TopicTeaser
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.tierToMediaTier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toMediaTier
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.watch.liveevent.entities.mediaTierOf
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toTeaserWidgetFormatEpisode
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Yields null when toHighlightBanner returns null for the banner data, and toTopicItems then drops
 * it through listOfNotNull.
 */
private fun TopicWorldMetaAndContentByPathV2Query.OnHighlightBannerV2.toHighlightBannerItem(): TopicItem.HighlightBanner? {
    return highlightBannerV2.toHighlightBanner()?.let {
        TopicItem.HighlightBanner(
            it
        )
    }
}

/**
 * mapNotNull skips null list entries and entries that toTopicTeaser cannot match. For example,
 * three items where one is null and one has an unmatched type give a row with a single teaser. A
 * row left empty is removed later in toTopicItems.
 */
private fun TopicWorldMetaAndContentByPathV2Query.OnMultiPurposeTeaserList.toTeaserRow(): TopicItem.TeaserRow {
    return TopicItem.TeaserRow(
        id = id,
        title = title,
        teasers = content.items.mapNotNull { it?.toTopicTeaser() },
    )
}

/**
 * Keeps only entries that carry an episode fragment. Every other entry type maps to null and is
 * skipped, so a list without episodes produces an empty row.
 */
private fun TopicWorldMetaAndContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList.toEpisodeTeaserRow(): TopicItem.TeaserRow {
    return TopicItem.TeaserRow(
        id = id,
        title = title,
        teasers = content.items.mapNotNull { it?.toTopicTeaserEpisode() },
    )
}

/**
 * Each fragment field is checked on its own, so one element can give zero to three items, in the
 * fixed order multi-purpose row, episode row, banner. takeIf turns a row with no teasers into
 * null, so listOfNotNull leaves it out entirely.
 */
private fun TopicWorldMetaAndContentByPathV2Query.Element.toTopicItems() = listOfNotNull(
    onMultiPurposeTeaserList?.toTeaserRow()?.takeIf { it.teasers.isNotEmpty() },
    onTopicWorldBrandNewSeasonEpisodesTeaserList?.toEpisodeTeaserRow()?.takeIf { it.teasers.isNotEmpty() },
    onHighlightBannerV2?.toHighlightBannerItem(),
)

/**
 * flatMap keeps the order of the elements. An element that yields no items simply leaves no trace
 * in Topic.items. The image fields are copied as-is from image.
 */
fun TopicWorldMetaAndContentByPathV2Query.TopicWorldByPathV2.toTopic(): Topic {
    return Topic(
        id = id,
        title = title,
        description = description,
        items = content.elements.flatMap { it.toTopicItems() },
        imageLandscape = image.landscape,
        imageLandscapeWide = image.landscapeWide,
        imageLogo = image.logo,
    )
}

/**
 * Returns null when the item is not an episode. The conversion matches the onEpisode branch of
 * toTopicTeaser.
 */
private fun TopicWorldMetaAndContentByPathV2Query.Item3.toTopicTeaserEpisode(): TopicTeaser.TopicTeaserEpisode? {
    return onEpisode?.let {
        TopicTeaser.TopicTeaserEpisode(
            formatEpisode = it.teaserFormatEpisode.toTeaserWidgetFormatEpisode()
        )
    }
}

/**
 * The branches are tried in order and the first non-null fragment wins. If more than one fragment
 * were set, the earlier branch takes precedence. An item that matches no fragment gives null, and
 * the calling row then drops it.
 */
private fun TopicWorldMetaAndContentByPathV2Query.Item.toTopicTeaser(): TopicTeaser? = when {
    // Only the first author name and the first teaser image URL are kept. purchased falls back to
    // false when there is no bookshelf entry.
    onPrhAudiobook != null -> with(onPrhAudiobook) {
        TopicTeaser.TopicTeaserPrhAudiobook(
            id = id,
            title = title,
            description = prhAudiobookDescription,
            author = authorNames.firstOrNull(),
            purchased = bookshelf?.purchased ?: false,
            image = teaserImage.urls.firstOrNull()
        )
    }

    onDeezerAudiobook != null -> with(onDeezerAudiobook) {
        TopicTeaser.TopicTeaserDeezerAudiobook(
            id = id,
            title = title,
            description = deezerAudiobookDescription,
            author = authors.firstOrNull()?.name,
            image = teaserImage.urls.firstOrNull()
        )
    }

    // Movie and format teasers keep only the first genre and the first category. Their tier goes
    // through tierToMediaTier, and each artwork URL is null when that artwork is missing.
    onMovie != null -> with(onMovie.teaserMovie) {
        TopicTeaser.TopicTeaserMovie(
            id = id,
            title = title,
            description = movieDescription,
            genre = genres.firstOrNull(),
            category = categoriesV2.firstOrNull()?.category,
            tier = tier.tierToMediaTier(),
            artworkLandscape = movieImages.teaserImages.artworkLandscape?.absoluteUri,
            artworkPortrait = movieImages.teaserImages.artworkPortrait?.absoluteUri
        )
    }

    onFormat != null -> with(onFormat.teaserFormatBasic) {
        TopicTeaser.TopicTeaserFormat(
            id = id,
            title = title,
            description = formatDescription,
            genre = genres.firstOrNull(),
            category = categoriesV2.firstOrNull()?.category,
            tier = tier.tierToMediaTier(),
            artworkLandscape = watchImages.teaserImages.artworkLandscape?.absoluteUri,
            artworkPortrait = watchImages.teaserImages.artworkPortrait?.absoluteUri
        )
    }

    // Unlike the other branches, this one reads no id or title directly. Everything comes from
    // toTeaserWidgetFormatEpisode.
    onEpisode != null -> TopicTeaser.TopicTeaserEpisode(
        onEpisode.teaserFormatEpisode.toTeaserWidgetFormatEpisode()
    )

    // Each start and end time is turned into a string and then parsed from UTC into the local
    // zone. isFast is true only when channelType is FAST; any other channel type gives false.
    onLiveTvProgramTeaser != null -> with(onLiveTvProgramTeaser) {
        TopicTeaser.TopicTeaserLiveTvProgram(
            id = id,
            title = title,
            description = description,
            programStart = DateTimeUtils.parseUtcToLocalZone(startTime.toString()),
            programEnd = DateTimeUtils.parseUtcToLocalZone(endTime.toString()),
            imageLandscape = liveTvImages.landscapeUrl,
            imagePortrait = liveTvImages.portraitUrl,
            imageLogo = liveTvImages.logoUrl,
            isPremium = station.isPremium,
            isFast = station.channelType == ChannelType.FAST
        )
    }

    // The tier comes from requiredPermission through mediaTierOf, not from a tier field. All three
    // stream timestamps go through the same UTC-to-local parsing.
    onLiveEvent != null -> with(onLiveEvent) {
        TopicTeaser.TopicTeaserLiveEvent(
            id = id,
            title = title,
            description = description,
            subCategory = eventSubCategory,
            tier = mediaTierOf(requiredPermission),
            streamStart = DateTimeUtils.parseUtcToLocalZone(streamStart.toString()),
            streamEnd = DateTimeUtils.parseUtcToLocalZone(streamEnd.toString()),
            displayStreamStart = DateTimeUtils.parseUtcToLocalZone(displayStreamStart.toString()),
            artworkLandscape = liveEventImages.artworkLandscape?.url,
            artworkPortrait = liveEventImages.artworkPortrait?.url
        )
    }

    // publicationEndDate is parsed only when it is present; a missing date stays null. The brand
    // name comes from the article's issue.
    onMagazineArticle != null -> with(onMagazineArticle) {
        TopicTeaser.TopicTeaserMagazineArticle(
            id = id,
            title = title,
            description = articleDescription,
            brand = issue.brand.name,
            isPreview = preview,
            image = magazineArticleImage,
            publicationEndDate = publicationEndDate?.let { date -> DateTimeUtils.parseServerDate(date) },
        )
    }

    // A brand teaser uses name instead of title and keeps only its first category. imageUrl is
    // null when visuals is absent.
    onMagazineBrand != null -> with(onMagazineBrand) {
        TopicTeaser.TopicTeaserMagazineBrand(
            id = id,
            name = name,
            description = brandDescription,
            category = brandCategories.firstOrNull(),
            logoDark = logoVariants.darkMode,
            imageUrl = visuals?.portrait
        )
    }

    onMagazineIssue != null -> with(onMagazineIssue) {
        TopicTeaser.TopicTeaserMagazineIssue(
            id = id,
            title = title,
            description = issueDescription,
            brand = brand.name,
            image = issueImage,
            publicationEndDate = publicationEndDate?.let { date -> DateTimeUtils.parseServerDate(date) }
        )
    }

    // The category is the title of the first category item, or null if there is none. The image is
    // the xlarge URL, or null when the image or that size is missing.
    onPodcast != null -> with(onPodcast) {
        TopicTeaser.TopicTeaserPodcast(
            id = id,
            title = title,
            description = podcastDescription,
            category = categories.items.firstOrNull()?.title,
            tier = mediaTier.toMediaTier(),
            image = podcastImage?.xlarge?.url
        )
    }

    // An episode takes its category from its parent podcast's categories, not from its own.
    onPodcastEpisode != null -> with(onPodcastEpisode) {
        TopicTeaser.TopicTeaserPodcastEpisode(
            id = id,
            title = title,
            description = episodeDescription,
            category = podcast.categories.items.firstOrNull()?.title,
            tier = mediaTier.toMediaTier(),
            image = episodeImage?.xlarge?.url
        )
    }

    // The music teasers store id as rrn and pick each image by an exact match on its size string.
    // If images contains only a "large" entry, imageSmall and imageMedium are null. If images
    // itself is null, all three are null.
    onMusicAlbum != null -> TopicTeaser.TopicTeaserMusicAlbum(
        rrn = onMusicAlbum.id,
        title = onMusicAlbum.title,
        artist = onMusicAlbum.artist?.name,
        imageSmall = onMusicAlbum.images?.firstOrNull { it.size == "small" }?.url,
        imageMedium = onMusicAlbum.images?.firstOrNull { it.size == "medium" }?.url,
        imageLarge = onMusicAlbum.images?.firstOrNull { it.size == "large" }?.url,
    )

    onMusicArtist != null -> TopicTeaser.TopicTeaserMusicArtist(
        rrn = onMusicArtist.id,
        name = onMusicArtist.name,
        imageSmall = onMusicArtist.images?.firstOrNull { it.size == "small" }?.url,
        imageMedium = onMusicArtist.images?.firstOrNull { it.size == "medium" }?.url,
        imageLarge = onMusicArtist.images?.firstOrNull { it.size == "large" }?.url,
    )

    onMusicPlaylist != null -> TopicTeaser.TopicTeaserMusicPlaylist(
        rrn = onMusicPlaylist.id,
        title = onMusicPlaylist.title,
        tracksCount = onMusicPlaylist.tracksCount,
        imageSmall = onMusicPlaylist.images?.firstOrNull { it.size == "small" }?.url,
        imageMedium = onMusicPlaylist.images?.firstOrNull { it.size == "medium" }?.url,
        imageLarge = onMusicPlaylist.images?.firstOrNull { it.size == "large" }?.url,
    )

    // External teasers carry a url and a subtitle, which no other teaser type here has.
    onExternalTeaser != null -> with(onExternalTeaser.teaserExternal) {
        TopicTeaser.TopicTeaserExternal(
            id = id,
            title = title,
            subtitle = subtitle,
            description = externalTeaserDescription,
            url = url,
            imageLandscape = externalTeaserImages.landscapeUrl,
            imageLogo = externalTeaserImages.logoUrl,
            imagePortrait = externalTeaserImages.portraitUrl
        )
    }

    // A nested topic-world teaser keeps its path together with the logo and thumbnail images.
    onTopicWorldV2 != null -> with(onTopicWorldV2.teaserTopicWorldV2) {
        TopicTeaser.TopicWorld(
            id = id,
            title = title,
            logo = topicWorldImage.logo,
            thumbnail = topicWorldImage.thumbnail,
            path = path
        )
    }

    else -> null
}
