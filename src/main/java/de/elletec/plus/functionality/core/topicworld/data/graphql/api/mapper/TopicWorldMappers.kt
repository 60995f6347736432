/*
 * Turns a topic-world GraphQL result into the domain Topic. toTopic maps each content element to a
 * row with toTopicTeaserRow, which flattens the element's nested item lists and converts every
 * item with toTopicTeaser, dropping items that map to null. Rows left without teasers are then
 * removed. toTopicTeaser picks the teaser type by testing the item's type fragments in a fixed
 * order, and both tier enums are folded into MediaTier, with unknown values becoming
 * NOT_AVAILABLE.
 */
package de.elletec.plus.functionality.core.topicworld.data.graphql.api.mapper

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldQuery.Element
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldQuery.Item
import de.elletec.plus.functionality.core.topicworld.data.graphql.api.schema.TopicWorldQuery.TopicWorldByPath
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.core.topicworld.entities.TopicTeaser
import de.elletec.plus.functionality.core.topicworld.entities.TopicTeaserRow
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier as MediaTierGraphql
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventPermission
import de.elletec.plus.functionality.watch.liveevent.entities.toLiveEventMediaTier
import de.elletec.plus.interactor.common.utils.DateTimeUtils

/**
 * Maps the shared GraphQL MediaTier. The when is an exhaustive expression over the enum, so a
 * constant added to that enum stops compilation here until it is handled.
 */
private fun MediaTierGraphql.toMediaTier(): MediaTier =
    when (this) {
        MediaTierGraphql.FREE -> MediaTier.FREE
        MediaTierGraphql.PREMIUM -> MediaTier.PREMIUM
        // UNKNOWN__ is grouped with NOT_AVAILABLE, so both get the same tier as an explicitly
        // unavailable item.
        MediaTierGraphql.NOT_AVAILABLE, MediaTierGraphql.UNKNOWN__ -> MediaTier.NOT_AVAILABLE
    }

/**
 * This is the same mapping for the separate Tier enum used by movie, format and episode teasers.
 * That enum has no NOT_AVAILABLE constant, so only UNKNOWN__ ends up as NOT_AVAILABLE.
 */
private fun Tier.toMediaTierFromTier(): MediaTier =
    when (this) {
        Tier.FREE -> MediaTier.FREE
        Tier.PREMIUM -> MediaTier.PREMIUM
        Tier.UNKNOWN__ -> MediaTier.NOT_AVAILABLE
    }

/**
 * Rows keep server order and are filtered after mapping, so an element whose items all map to null
 * vanishes instead of showing as an empty row. The three image fields copy the medium, small and
 * large variants.
 */
fun TopicWorldByPath.toTopic(): Topic =
    Topic(
        id = id,
        title = title,
        description = description,
        rows =
            content.elements
                .map { it.toTopicTeaserRow() }
                .filter { teaserRow -> teaserRow.teasers.isNotEmpty() },
        imageWide = image.medium,
        imageWideSmall = image.small,
        imageWideLarge = image.large,
    )

/**
 * Find child class to convert into our domain model dependent on the class name (__typename)
 */
private fun Item.toTopicTeaser(): TopicTeaser? =
    when {
        // Branches are tested top to bottom and the first non-null fragment wins. PRH audiobooks
        // default purchased to false when there is no bookshelf entry, and take the first author
        // and first cover URL, each null on an empty list.
        onPrhAudiobook != null -> {
            onPrhAudiobook.let { teaser ->
                TopicTeaser.TopicTeaserPrhAudiobook(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    author = teaser.authors.firstOrNull(),
                    purchased = teaser.bookshelf?.purchased ?: false,
                    imageWide = teaser.cover.urls.firstOrNull(),
                )
            }
        }

        // Deezer audiobooks read their description from deezerAudiobookDescription and keep only
        // the first author's name.
        onDeezerAudiobook != null -> {
            onDeezerAudiobook.let { teaser ->
                TopicTeaser.TopicTeaserDeezerAudiobook(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.deezerAudiobookDescription,
                    author = teaser.authors.firstOrNull()?.name,
                    imageWide = teaser.teaserImage.urls.firstOrNull(),
                )
            }
        }

        // Movies take the first subtitle and first category, null on empty lists. Landscape and
        // portrait artwork are optional and give null URIs when absent.
        onMovie != null -> {
            onMovie.let { teaser ->
                TopicTeaser.TopicTeaserMovie(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    subtitle = teaser.subtitles.firstOrNull(),
                    category = teaser.categoriesV2.firstOrNull()?.category,
                    tier = teaser.tier.toMediaTierFromTier(),
                    extendedAssetLandscape = teaser.artwork.landscape?.absoluteUri,
                    extendedAssetPortrait = teaser.artwork.portrait?.absoluteUri,
                )
            }
        }

        // Formats use the movie mapping field for field, only into the format teaser type.
        onFormat != null -> {
            onFormat.let { teaser ->
                TopicTeaser.TopicTeaserFormat(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    subtitle = teaser.subtitles.firstOrNull(),
                    category = teaser.categoriesV2.firstOrNull()?.category,
                    tier = teaser.tier.toMediaTierFromTier(),
                    extendedAssetLandscape = teaser.artwork.landscape?.absoluteUri,
                    extendedAssetPortrait = teaser.artwork.portrait?.absoluteUri,
                )
            }
        }

        // Episodes borrow their category and their subtitle from the parent format, using its
        // first genre as the subtitle. A missing format or an empty list leaves these fields null.
        onEpisode != null -> {
            onEpisode.let { teaser ->
                TopicTeaser.TopicTeaserEpisode(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    category = teaser.format?.categoriesV2?.firstOrNull()?.category,
                    subtitle = teaser.format?.genres?.firstOrNull(),
                    tier = teaser.tier.toMediaTierFromTier(),
                    imageWide = teaser.artwork.default?.absoluteUri,
                    extendedAssetPortrait = teaser.artwork.portrait?.absoluteUri,
                )
            }
        }

        // Start and end are turned into text and parsed again, so their toString output must be a
        // form DateTimeUtils.parseZonedDateTime accepts. isLive mirrors the channel's
        // availability, and isFast is true only for FAST channels.
        onLiveTvProgramTeaser != null -> {
            onLiveTvProgramTeaser.let { teaser ->
                TopicTeaser.TopicTeaserLiveTvProgram(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    start = DateTimeUtils.parseZonedDateTime(teaser.start.toString()),
                    end = DateTimeUtils.parseZonedDateTime(teaser.end.toString()),
                    imageLandscape = teaser.images.landscape,
                    imagePortrait = teaser.images.portrait,
                    imageSquare = teaser.images.square,
                    isLive = teaser.channel.isAvailable,
                    isFast = teaser.channel.type == ChannelType.FAST,
                )
            }
        }

        // Live events derive their tier from the raw permission through LiveEventPermission.parse
        // rather than from a tier enum. Their three times go through the same string round trip as
        // live TV.
        onLiveEvent != null -> {
            onLiveEvent.let { teaser ->
                TopicTeaser.TopicTeaserLiveEvent(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    subtitle = teaser.subtitle,
                    tier = LiveEventPermission.parse(teaser.permission).toLiveEventMediaTier(),
                    start = DateTimeUtils.parseZonedDateTime(teaser.start.toString()),
                    end = DateTimeUtils.parseZonedDateTime(teaser.end.toString()),
                    replayUntil = DateTimeUtils.parseZonedDateTime(teaser.replayUntil.toString()),
                    imageWide = teaser.images.landscape?.absoluteUri,
                    imagePortrait = teaser.images.portrait?.absoluteUri,
                )
            }
        }

        // Magazine articles read the landscape artwork without a null check, and they carry a
        // premium flag instead of a MediaTier.
        onMagazineArticle != null -> {
            onMagazineArticle.let { teaser ->
                TopicTeaser.TopicTeaserMagazineArticle(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    imageWide = teaser.artwork.landscape.absoluteUri,
                    isPremium = teaser.isPremium,
                    subtitle = teaser.subtitle,
                )
            }
        }

        // Magazine brands use their first tag as the category.
        onMagazineBrand != null -> {
            onMagazineBrand.let { teaser ->
                TopicTeaser.TopicTeaserMagazineBrand(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    category = teaser.tags.firstOrNull(),
                    logo = teaser.logo.url,
                    imagePortrait = teaser.visuals?.portrait,
                )
            }
        }

        // The release date is passed through unparsed, and the cover URL serves as the wide image.
        onMagazineIssue != null -> {
            onMagazineIssue.let { teaser ->
                TopicTeaser.TopicTeaserMagazineIssue(
                    id = teaser.id,
                    title = teaser.title,
                    subtitle = teaser.subtitle,
                    imageWide = teaser.cover.url,
                    releaseDate = teaser.releaseDate,
                )
            }
        }
        // The subtitle is the title of the podcast's first listed episode, null when the list is
        // empty. The image is the xlarge variant when present.
        onPodcast != null -> {
            onPodcast.let { teaser ->
                TopicTeaser.TopicTeaserPodcast(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    subtitle = teaser.episodes.items.firstOrNull()?.title,
                    tier = teaser.tier.toMediaTier(),
                    imageWide = teaser.image?.xlarge?.url,
                )
            }
        }
        // The subtitle comes from the parent podcast's first listed episode, which need not be
        // this episode.
        onPodcastEpisode != null -> {
            onPodcastEpisode.let { teaser ->
                TopicTeaser.TopicTeaserPodcastEpisode(
                    id = teaser.id,
                    title = teaser.title,
                    description = teaser.description,
                    subtitle = teaser.podcast.episodes.items.firstOrNull()?.title,
                    tier = teaser.tier.toMediaTier(),
                    imageWide = teaser.image?.xlarge?.url,
                )
            }
        }
        // Images are matched by size label: the first image labelled small, medium or large fills
        // the matching field. For images [small, large], imageWide stays null, and a null list
        // leaves all three null.
        onMusicAlbum != null -> {
            onMusicAlbum.let { teaser ->
                TopicTeaser.TopicTeaserMusicAlbum(
                    id = teaser.id,
                    title = teaser.title,
                    artist = teaser.artist?.name,
                    imageWideSmall = teaser.images?.firstOrNull { it.size == "small" }?.url,
                    imageWide = teaser.images?.firstOrNull { it.size == "medium" }?.url,
                    imageWideLarge = teaser.images?.firstOrNull { it.size == "large" }?.url,
                )
            }
        }
        // Artists show their name as the title and use the same size-label lookup.
        onMusicArtist != null -> {
            onMusicArtist.let { teaser ->
                TopicTeaser.TopicTeaserMusicArtist(
                    id = teaser.id,
                    title = teaser.name,
                    imageWideSmall = teaser.images?.firstOrNull { it.size == "small" }?.url,
                    imageWide = teaser.images?.firstOrNull { it.size == "medium" }?.url,
                    imageWideLarge = teaser.images?.firstOrNull { it.size == "large" }?.url,
                )
            }
        }
        // Playlists pass count through and use the same size-label lookup.
        onMusicPlaylist != null -> {
            onMusicPlaylist.let { teaser ->
                TopicTeaser.TopicTeaserMusicPlaylist(
                    id = teaser.id,
                    title = teaser.title,
                    count = teaser.count,
                    imageWideSmall = teaser.images?.firstOrNull { it.size == "small" }?.url,
                    imageWide = teaser.images?.firstOrNull { it.size == "medium" }?.url,
                    imageWideLarge = teaser.images?.firstOrNull { it.size == "large" }?.url,
                )
            }
        }
        // External teasers copy their source and the three artwork values directly.
        onExternalTeaser != null -> {
            onExternalTeaser.let { teaser ->
                TopicTeaser.TopicTeaserExternal(
                    id = teaser.id,
                    title = teaser.title,
                    subtitle = teaser.subtitle,
                    source = teaser.source,
                    description = teaser.description,
                    extendedAssetPortrait = teaser.artwork.portrait,
                    extendedAssetSquare = teaser.artwork.square,
                    extendedAssetLandscape = teaser.artwork.landscape,
                )
            }
        }
        else -> {
            // Unsupported item types yield null, and toTopicTeaserRow drops them.
            null
        }
    }

/**
 * Items arrive as a list of lists, and flatMap joins them in order, so [[a, b], [c]] becomes [a,
 * b, c]. mapNotNull then removes unsupported items, so a row may be empty here until toTopic
 * filters it out.
 */
private fun Element.toTopicTeaserRow(): TopicTeaserRow {
    val teasers =
        content.items
            .flatMap { it }
            .mapNotNull { it.toTopicTeaser() }

    return TopicTeaserRow(
        title = title,
        teasers = teasers,
    )
}
