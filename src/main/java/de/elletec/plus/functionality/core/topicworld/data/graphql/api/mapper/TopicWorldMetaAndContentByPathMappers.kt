package de.elletec.plus.functionality.core.topicworld.data.graphql.api.mapper

import de.elletec.plus.functionality.core.banner.data.graphql.api.mapper.toHighlightBanner
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldMetaAndContentByPathV2Query
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import de.elletec.plus.functionality.core.topicworld.entities.TopicTeaser
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toMediaTier
import de.elletec.plus.functionality.shared.core.graphql.api.mapper.toMediaTierOrDefault
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventPermission
import de.elletec.plus.functionality.watch.liveevent.entities.toLiveEventMediaTier
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.mappers.toTeaserWidgetFormatEpisode
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Returns null when toHighlightBanner yields null, so no banner item is added for that element.
 */
private fun TopicWorldMetaAndContentByPathV2Query.OnHighlightBannerV2.toHighlightBannerItem(): TopicItem.HighlightBanner? {
    return toHighlightBanner(highlightBanner)?.let {
        TopicItem.HighlightBanner(
            it
        )
    }
}

/**
 * Null entries and unsupported item types are skipped, so the row can end up with no teasers.
 * toTopicItems then discards it.
 */
private fun TopicWorldMetaAndContentByPathV2Query.OnMultiPurposeTeaserList.toTeaserRow(): TopicItem.TeaserRow {
    return TopicItem.TeaserRow(
        id = id,
        title = title,
        teasers = content.items.mapNotNull { it?.toTopicTeaser() },
    )
}

/**
 * Only episode items become teasers here; every other type is skipped.
 */
private fun TopicWorldMetaAndContentByPathV2Query.OnTopicWorldBrandNewSeasonEpisodesTeaserList.toEpisodeTeaserRow(): TopicItem.TeaserRow {
    return TopicItem.TeaserRow(
        id = id,
        title = title,
        teasers = content.items.mapNotNull { it?.toTopicTeaserEpisode() },
    )
}

/**
 * Each element yields at most three items, always in the order teaser row, episode row, banner. A
 * row whose teasers all failed to map is dropped rather than kept empty, and a null banner is
 * removed by listOfNotNull.
 */
private fun TopicWorldMetaAndContentByPathV2Query.Element.toTopicItems() = listOfNotNull(
    onMultiPurposeTeaserList?.toTeaserRow()?.takeIf { it.teasers.isNotEmpty() },
    onTopicWorldBrandNewSeasonEpisodesTeaserList?.toEpisodeTeaserRow()?.takeIf { it.teasers.isNotEmpty() },
    onHighlightBannerV2?.toHighlightBannerItem(),
)

/**
 * Elements are flattened in server order, so the items keep the order of content.elements. An
 * element that yields nothing adds no entries.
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
 * Returns null for anything but an episode, so mapNotNull in the caller removes it.
 */
private fun TopicWorldMetaAndContentByPathV2Query.Item3.toTopicTeaserEpisode(): TopicTeaser.TopicTeaserEpisode? {
    return onEpisode?.let {
        TopicTeaser.TopicTeaserEpisode(
            teaserWidgetFormatEpisode = it.teaserWidgetEpisode.toTeaserWidgetFormatEpisode()
        )
    }
}

/**
 * The first non-null fragment wins, so branch order decides the result if more than one is set. An
 * item whose type is not listed here maps to null, and the caller's mapNotNull drops it.
 */
private fun TopicWorldMetaAndContentByPathV2Query.Item.toTopicTeaser(): TopicTeaser? = when {
    onPrhAudiobook != null -> with(onPrhAudiobook) {
        // A missing bookshelf counts as not purchased. Only the first author and the first cover
        // URL are kept, and each is null when its list is empty.
        TopicTeaser.TopicTeaserPrhAudiobook(
            id = id,
            title = title,
            description = description,
            author = authors.firstOrNull(),
            isPurchased = bookshelf?.isPurchased ?: false,
            logoUrl = coverImages.urls.firstOrNull()
        )
    }

    onDeezerAudiobook != null -> with(onDeezerAudiobook) {
        TopicTeaser.TopicTeaserDeezerAudiobook(
            id = id,
            title = title,
            description = description,
            author = authors.firstOrNull()?.name,
            logoUrl = coverImages.urls.firstOrNull()
        )
    }

    // Movies and formats use their first genre and first category, or null when the list is empty.
    onMovie != null -> with(onMovie.teaserMovie) {
        TopicTeaser.TopicTeaserMovie(
            id = id,
            title = title,
            description = movieDescription,
            genre = genres.firstOrNull(),
            category = categoriesV2.firstOrNull()?.category,
            tier = tier.toMediaTier(),
            imageLandscape = watchImages.teaserImages.artworkLandscape?.absoluteUri,
            imagePortrait = watchImages.teaserImages.artworkPortrait?.absoluteUri
        )
    }

    onFormat != null -> with(onFormat.teaserFormatBasic) {
        TopicTeaser.TopicTeaserFormat(
            id = id,
            title = title,
            description = formatDescription,
            genre = genres.firstOrNull(),
            category = categoriesV2.firstOrNull()?.category,
            tier = tier.toMediaTier(),
            imageLandscape = watchImages.teaserImages.artworkLandscape?.absoluteUri,
            imagePortrait = watchImages.teaserImages.artworkPortrait?.absoluteUri
        )
    }

    // This builds the same teaser as toTopicTeaserEpisode, but for the mixed item list.
    onEpisode != null -> TopicTeaser.TopicTeaserEpisode(
        onEpisode.teaserWidgetEpisode.toTeaserWidgetFormatEpisode()
    )

    // Start and end are turned into strings and parsed as UTC into the device's local zone.
    onLiveTvProgram != null -> with(onLiveTvProgram) {
        TopicTeaser.TopicTeaserLiveTvProgram(
            id = id,
            title = title,
            description = description,
            validFrom = DateTimeUtils.parseUtcToLocalZone(startDate.toString()),
            validTo = DateTimeUtils.parseUtcToLocalZone(endDate.toString()),
            imageUrlLandscape = images.landscape,
            imageUrlPortrait = images.portrait,
            imageUrlLogo = images.logo,
            isPremium = channel.isPremium,
            isFast = channel.type == ChannelType.FAST
        )
    }

    onLiveEvent != null -> with(onLiveEvent) {
        TopicTeaser.TopicTeaserLiveEvent(
            id = id,
            title = title,
            description = description,
            category = category,
            tier = LiveEventPermission.wrap(permission).toLiveEventMediaTier(),
            streamingStart = DateTimeUtils.parseUtcToLocalZone(streamingStart.toString()),
            streamingEnd = DateTimeUtils.parseUtcToLocalZone(streamingEnd.toString()),
            displayDate = DateTimeUtils.parseUtcToLocalZone(displayDate.toString()),
            imageUrl = images.artworkLandscape?.url,
            imageMobileUrl = images.artworkPortrait?.url
        )
    }

    // A missing publicationEnd stays null; only a present value is parsed.
    onMagazineArticle != null -> with(onMagazineArticle) {
        TopicTeaser.TopicTeaserMagazineArticle(
            id = id,
            title = title,
            description = description,
            logoUrl = magazineBrand.logo.url,
            isPreview = isPreview,
            magazineInfo = magazineInfo,
            publicationEnd = publicationEnd?.let { date -> DateTimeUtils.parseServerDate(date) },
        )
    }

    onMagazineBrand != null -> with(onMagazineBrand) {
        TopicTeaser.TopicTeaserMagazineBrand(
            id = id,
            title = name,
            description = description,
            category = categories.firstOrNull(),
            logoUrl = logo.url,
            imageUrl = visuals?.url
        )
    }

    onMagazineIssue != null -> with(onMagazineIssue) {
        TopicTeaser.TopicTeaserMagazineIssue(
            id = id,
            title = title,
            description = description,
            logoUrl = issueCover.url,
            magazineInfo = magazineInfo,
            publicationEnd = publicationEnd?.let { date -> DateTimeUtils.parseServerDate(date) }
        )
    }

    onPodcast != null -> with(onPodcast) {
        TopicTeaser.TopicTeaserPodcast(
            id = id,
            title = title,
            description = description,
            category = categories.items.firstOrNull()?.name,
            tier = tier.toMediaTierOrDefault(),
            logoUrl = image?.xlarge?.url
        )
    }

    // The category comes from the parent podcast's first category, not from the episode itself.
    onPodcastEpisode != null -> with(onPodcastEpisode) {
        TopicTeaser.TopicTeaserPodcastEpisode(
            id = id,
            title = title,
            description = description,
            category = podcast.categories.items.firstOrNull()?.name,
            tier = tier.toMediaTierOrDefault(),
            logoUrl = image?.xlarge?.url
        )
    }

    // Images are picked by an exact, case-sensitive size string. If the list is null or no entry
    // has that size, the URL is null. If several entries share a size, the first is used. The same
    // rule applies to artists and playlists.
    onMusicAlbum != null -> TopicTeaser.TopicTeaserMusicAlbum(
        rrn = onMusicAlbum.rrn,
        title = onMusicAlbum.title,
        artistName = onMusicAlbum.artist?.name,
        logoSmall = onMusicAlbum.images?.firstOrNull { it.size == "small" }?.url,
        logoMedium = onMusicAlbum.images?.firstOrNull { it.size == "medium" }?.url,
        logoLarge = onMusicAlbum.images?.firstOrNull { it.size == "large" }?.url,
    )

    onMusicArtist != null -> TopicTeaser.TopicTeaserMusicArtist(
        rrn = onMusicArtist.rrn,
        title = onMusicArtist.title,
        logoSmall = onMusicArtist.images?.firstOrNull { it.size == "small" }?.url,
        logoMedium = onMusicArtist.images?.firstOrNull { it.size == "medium" }?.url,
        logoLarge = onMusicArtist.images?.firstOrNull { it.size == "large" }?.url,
    )

    onMusicPlaylist != null -> TopicTeaser.TopicTeaserMusicPlaylist(
        rrn = onMusicPlaylist.rrn,
        title = onMusicPlaylist.title,
        tracksCount = onMusicPlaylist.tracksCount,
        logoSmall = onMusicPlaylist.images?.firstOrNull { it.size == "small" }?.url,
        logoMedium = onMusicPlaylist.images?.firstOrNull { it.size == "medium" }?.url,
        logoLarge = onMusicPlaylist.images?.firstOrNull { it.size == "large" }?.url,
    )

    onExternalTeaser != null -> with(onExternalTeaser.teaserExternal) {
        TopicTeaser.TopicTeaserExternal(
            id = id,
            title = title,
            subtitle = subtitle,
            description = externalTeaserDescription,
            url = url,
            imageUrlLandscape = externalTeaserImages.landscape,
            imageUrlLogo = externalTeaserImages.logo,
            imageUrlPortrait = externalTeaserImages.portrait
        )
    }

    onTopicWorld != null -> with(onTopicWorld.teaserTopicWorldV2) {
        TopicTeaser.TopicWorld(
            id = id,
            title = title,
            imageUrlLogo = topicWorldImage.logo,
            imageUrlLandscape = topicWorldImage.landscape,
            path = path
        )
    }

    else -> null
}
