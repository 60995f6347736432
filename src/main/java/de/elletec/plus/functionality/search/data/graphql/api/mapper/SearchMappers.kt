/*
 * Converts GraphQL search responses into the app's teaser, row, suggestion and topic-world
 * entities, and turns a SearchQuery into the GraphQL search and suggestion inputs. Search results
 * and RRN lists pass through a per-item dispatch that checks the item's fragments in a fixed order
 * and hands the first non-null one to its widget builder. Items and rows that yield no widget are
 * dropped rather than failing the whole response. Shared helpers pick images by size name, join
 * artist names and translate schema enums to domain enums, sending unknown values to a fallback.
 * None of these functions keeps state of its own.
 */
package de.elletec.plus.functionality.search.data.graphql.api.mapper

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.SeasonType
import de.elletec.plus.entities.liveevents.LiveEventImage
import de.elletec.plus.entities.liveevents.LiveEventTeaserImages
import de.elletec.plus.entities.videodetails.Genre
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.AlbumType
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.player.radioadslots.entities.RadioStation
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchMusicRecommendationsQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsForRRNListsQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchResultsQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchSuggestionQuery
import de.elletec.plus.functionality.search.data.graphql.api.schema.GetSearchTopicWorldsV2Query
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicAlbumFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicArtistFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicPlaylistFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicRadioFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.MusicTrackFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchDeezerAudiobookFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveEventFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchLiveTvFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineArticleFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineBrandFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchMagazineIssueFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastEpisodeFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPodcastFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchPrhAudiobookFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchFormatFields
import de.elletec.plus.functionality.search.data.graphql.api.schema.fragment.SearchWatchMovieFields
import de.elletec.plus.functionality.search.entities.SearchHeroTeaser
import de.elletec.plus.functionality.search.entities.SearchHeroTeaserRow
import de.elletec.plus.functionality.search.entities.SearchQuery
import de.elletec.plus.functionality.search.entities.SearchResponse
import de.elletec.plus.functionality.search.entities.SearchSuggestion
import de.elletec.plus.functionality.search.entities.SearchTopicWorld
import de.elletec.plus.functionality.search.entities.SearchTopicWorlds
import de.elletec.plus.functionality.search.entities.SearchType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.ChannelType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.FormatType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicAlbumType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchPurpose
import de.elletec.plus.functionality.shared.core.graphql.schema.type.SearchSuggestionInput
import de.elletec.plus.functionality.shared.core.graphql.schema.type.Tier
import de.elletec.plus.functionality.shared.teaser.entities.PrhSearchTeaserImage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserMetaData
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineArticle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineBrand
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMagazineIssue
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRadio
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicRound
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicSquare
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicTrack
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcast
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetPodcastEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchDeezerAudiobook
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetSearchPrhAudiobook
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.shared.teaser.entities.WatchImage
import de.elletec.plus.functionality.shared.teaser.entities.WatchTeaserImages
import de.elletec.plus.functionality.watch.liveevent.entities.mediaTierOf
import de.elletec.plus.interactor.common.utils.DateTimeUtils

// region Widget mapping helpers

private fun GetSearchResultsQuery.Item.toWidget(): TeaserWidget? {
    // The fragments are tested top to bottom and the first non-null one wins, so an item that
    // carries several fragments becomes only the earliest type in this list. The result is null
    // when no fragment matches or when toFormatWidget rejects the format; toTeaserRow drops those
    // nulls with mapNotNull.
    return when {
        searchWatchMovieFields != null -> searchWatchMovieFields.toMovieWidget()
        searchWatchFormatFields != null -> searchWatchFormatFields.toFormatWidget()
        searchPodcastFields != null -> searchPodcastFields.toPodcastWidget()
        searchPodcastEpisodeFields != null -> searchPodcastEpisodeFields.toPodcastEpisodeWidget()
        musicArtistFields != null -> musicArtistFields.toMusicArtistWidget()
        musicAlbumFields != null -> musicAlbumFields.toMusicAlbumWidget()
        musicTrackFields != null -> musicTrackFields.toMusicTrackWidget()
        musicPlaylistFields != null -> musicPlaylistFields.toMusicPlaylistWidget()
        musicRadioFields != null -> musicRadioFields.toMusicRadioWidget()
        searchDeezerAudiobookFields != null -> searchDeezerAudiobookFields.toDeezerAudiobookWidget()
        searchPrhAudiobookFields != null -> searchPrhAudiobookFields.toPrhAudiobookWidget()
        searchLiveEventFields != null -> searchLiveEventFields.toLiveEventWidget()
        searchLiveTvFields != null -> searchLiveTvFields.toLiveTvWidget()
        searchMagazineArticleFields != null -> searchMagazineArticleFields.toMagazineArticleWidget()
        searchMagazineIssueFields != null -> searchMagazineIssueFields.toMagazineIssueWidget()
        searchMagazineBrandFields != null -> searchMagazineBrandFields.toMagazineBrandWidget()
        else -> null
    }
}

/**
 * Does the same dispatch for RRN-list items, but the live-event fragment is checked before the
 * podcast and music ones. The order differs from toWidget, so adding a fragment type means placing
 * it in both lists. A null result is dropped by toRrnWidgetList.
 */
private fun GetSearchResultsForRRNListsQuery.Item.toRrnWidget(): TeaserWidget? {
    return when {
        searchWatchMovieFields != null -> searchWatchMovieFields.toMovieWidget()
        searchWatchFormatFields != null -> searchWatchFormatFields.toFormatWidget()
        searchLiveEventFields != null -> searchLiveEventFields.toLiveEventWidget()
        searchPodcastFields != null -> searchPodcastFields.toPodcastWidget()
        searchPodcastEpisodeFields != null -> searchPodcastEpisodeFields.toPodcastEpisodeWidget()
        musicArtistFields != null -> musicArtistFields.toMusicArtistWidget()
        musicAlbumFields != null -> musicAlbumFields.toMusicAlbumWidget()
        musicTrackFields != null -> musicTrackFields.toMusicTrackWidget()
        musicPlaylistFields != null -> musicPlaylistFields.toMusicPlaylistWidget()
        musicRadioFields != null -> musicRadioFields.toMusicRadioWidget()
        searchDeezerAudiobookFields != null -> searchDeezerAudiobookFields.toDeezerAudiobookWidget()
        searchPrhAudiobookFields != null -> searchPrhAudiobookFields.toPrhAudiobookWidget()
        searchLiveTvFields != null -> searchLiveTvFields.toLiveTvWidget()
        searchMagazineArticleFields != null -> searchMagazineArticleFields.toMagazineArticleWidget()
        searchMagazineIssueFields != null -> searchMagazineIssueFields.toMagazineIssueWidget()
        searchMagazineBrandFields != null -> searchMagazineBrandFields.toMagazineBrandWidget()
        else -> null
    }
}

/**
 * thumbnailUrl stays null when the artist has no image list; otherwise it holds whichever of
 * small, medium and large sizes are present.
 */
fun MusicArtistFields.toMusicArtistWidget(): TeaserWidgetMusicRound {
    return TeaserWidgetMusicRound(
        id = id,
        title = name,
        thumbnailUrl = images?.toArtistPictures(),
        mediaType = MediaType.ARTIST,
    )
}

fun MusicAlbumFields.toMusicAlbumWidget(): TeaserWidgetMusicSquare {
    // Computed once and reused for both the description and metaData.artistName, so the two always match.
    val artistNames = artists.toArtistNames()
    return TeaserWidgetMusicSquare(
        id = id,
        title = title,
        thumbnailUrl = images?.toAlbumPictures(),
        description = artistNames,
        mediaType = MediaType.ALBUM,
        albumType = albumType?.toAlbumType(),
        metaData = TeaserMetaData(
            duration = duration,
            tracksCount = tracksCount,
            releaseDate = releaseDate.toString(),
            artistName = artistNames,
        ),
    )
}

/**
 * A playlist has no description or albumType. Its metaData carries only duration and tracksCount.
 */
fun MusicPlaylistFields.toMusicPlaylistWidget(): TeaserWidgetMusicSquare {
    return TeaserWidgetMusicSquare(
        id = id,
        title = title,
        thumbnailUrl = images?.toPlaylistPictures(),
        mediaType = MediaType.PLAYLIST,
        metaData = TeaserMetaData(
            duration = duration,
            tracksCount = tracksCount,
        ),
    )
}

/**
 * Artist names come from the track's album, not from the track. The result is an empty string when
 * album, albumFields or artists is null. At most two names are kept, so artists A, B and C give
 * "A, B".
 */
fun MusicTrackFields.toMusicTrackWidget(): TeaserWidgetMusicTrack {
    val artistNames = this.album?.albumFields?.artists.toArtistNames()
    return TeaserWidgetMusicTrack(
        id = id,
        title = title,
        description = artistNames,
        mediaType = MediaType.TRACK,
        duration = duration,
        album = album?.toAlbum(),
    )
}

/**
 * The station keeps all radio fields, and the image set is null when the fragment has no image
 * list.
 */
fun MusicRadioFields.toMusicRadioWidget(): TeaserWidgetMusicRadio {
    val radioStation = RadioStation(
        id = id,
        adTag = adTag,
        radioTitle = radioTitle,
        trackTitle = trackTitle,
        artistName = artistName,
        radioUrl = radioUrl,
        presentedBy = presentedBy,
        validUntil = validUntil,
        image = images?.toRadioPictures(),
    )
    // id and radioTitle are shared by the widget and its RadioStation. presentedBy fills both the
    // description and the station's presentedBy.
    return TeaserWidgetMusicRadio(
        id = id,
        title = radioTitle,
        description = presentedBy,
        mediaType = MediaType.RADIO_STATION,
        radioStation = radioStation,
    )
}

/**
 * A missing duration becomes 0. category is empty when categoriesV2 is empty or its first entry
 * has no category. A missing portrait or landscape artwork still yields a WatchImage, with an
 * empty source and empty alt text.
 */
fun SearchWatchMovieFields.toMovieWidget(): TeaserWidgetMovie {
    val firstCategory = categoriesV2.firstOrNull()?.category ?: ""
    return TeaserWidgetMovie(
        id = id,
        duration = durationInSecondsV2.toIntOrZero(),
        mediaType = MediaType.MOVIE,
        tier = tier.toMediaTierFromTier(),
        ageRating = ageRating,
        title = title,
        category = firstCategory,
        watchTeaserImages = WatchTeaserImages(
            artworkPortrait = WatchImage(
                imageSource = watchImages.artworkPortrait?.absoluteUri ?: "",
                altText = watchImages.artworkPortrait?.altText ?: ""
            ),
            artworkLandscape = WatchImage(
                imageSource = watchImages.artworkLandscape?.absoluteUri ?: "",
                altText = watchImages.artworkLandscape?.altText ?: ""
            )
        ),
        genres = genres.map { Genre(it) },
        contentType = ContentType.MOVIE,
    )
}

/**
 * Returns null for an UNKNOWN__ format type, which makes toWidget and toRrnWidget drop the item.
 * Otherwise the formatType later maps to SERIES, SHOW or UNKNOWN. seasonType and seasonsCount are
 * fixed values and are not read from the fragment. Null genre entries become empty genre names.
 */
fun SearchWatchFormatFields.toFormatWidget(): TeaserWidgetWatchVod? {
    if (formatType == FormatType.UNKNOWN__) {
        return null
    }
    val firstCategory = categoriesV2.firstOrNull()?.category ?: ""
    return TeaserWidgetFormat(
        id = id,
        mediaType = MediaType.SERIES,
        tier = tier.toMediaTierFromTier(),
        title = title,
        category = firstCategory,
        ageRating = ageRating,
        seasonType = SeasonType.UNKNOWN,
        seasonsCount = -1,
        watchTeaserImages = WatchTeaserImages(
            artworkPortrait = WatchImage(
                imageSource = watchImages.artworkPortrait?.absoluteUri ?: "",
                altText = watchImages.artworkPortrait?.altText ?: ""
            ),
            artworkLandscape = WatchImage(
                imageSource = watchImages.artworkLandscape?.absoluteUri ?: "",
                altText = watchImages.artworkLandscape?.altText ?: ""
            )
        ),
        genres = genres.map { Genre(it ?: "") },
        formatType = formatType.toWatchFormatType(),
        contentType = ContentType.WATCH_FORMAT,
    )
}

/**
 * hasFreeEpisodes is true whenever firstFreeEpisode is present, whatever its content. getsNotified
 * always starts false. The thumbnail URL and alt text are empty strings when there is no custom
 * image.
 */
fun SearchPodcastFields.toPodcastWidget(): TeaserWidgetPodcast {
    return TeaserWidgetPodcast(
        id = id,
        mediaType = MediaType.PODCAST,
        mediaTier = mediaTier.toMediaTier(),
        contentType = ContentType.PODCAST,
        publisher = publisher,
        description = podcastDescription,
        title = title,
        thumbnailUrl = image?.custom?.url ?: "",
        thumbnailAltText = image?.custom?.altText ?: "",
        hasFreeEpisodes = firstFreeEpisode != null,
        getsNotified = false,
    )
}

/**
 * The podcast id and title come from the nested podcast object, so an episode teaser can link back
 * to its show. Thumbnail fields fall back to empty strings like toPodcastWidget.
 */
fun SearchPodcastEpisodeFields.toPodcastEpisodeWidget(): TeaserWidgetPodcastEpisode {
    return TeaserWidgetPodcastEpisode(
        id = id,
        mediaType = MediaType.PODCAST_EPISODE,
        mediaTier = mediaTier.toMediaTier(),
        contentType = ContentType.PODCAST_EPISODE,
        podcastId = podcast.id,
        description = podcastDescription,
        title = title,
        podcastTitle = podcast.title,
        duration = duration,
        thumbnailUrl = image?.custom?.url ?: "",
        thumbnailAltText = image?.custom?.altText ?: "",
    )
}

/**
 * Only the first teaser image URL is used, and it is null when the urls list is empty.
 */
fun SearchDeezerAudiobookFields.toDeezerAudiobookWidget(): TeaserWidgetSearchDeezerAudiobook {
    return TeaserWidgetSearchDeezerAudiobook(
        id = id,
        title = title,
        authorNames = authors.map { it.name },
        duration = deezerAudiobooksDuration,
        teaserImageUrl = teaserImage.urls.firstOrNull(),
    )
}

/**
 * Every field is read from the onPrhAudiobook branch of the fragment. Its full URL list is passed
 * into PrhSearchTeaserImage.
 */
fun SearchPrhAudiobookFields.toPrhAudiobookWidget(): TeaserWidgetSearchPrhAudiobook {
    val audiobook = onPrhAudiobook
    return TeaserWidgetSearchPrhAudiobook(
        id = audiobook.id,
        title = audiobook.title,
        description = audiobook.description,
        teaserImage = PrhSearchTeaserImage(audiobook.teaserImage.urls),
        authorNames = audiobook.authorNames,
        duration = audiobook.prhAudiobookDuration,
        bookshelf = audiobook.bookshelf.toPrhBookshelf(),
    )
}

/**
 * A null bookshelf stays null. Otherwise only the purchased flag is carried over.
 */
private fun SearchPrhAudiobookFields.Bookshelf?.toPrhBookshelf(): TeaserWidgetSearchPrhAudiobook.PrhBookshelf? {
    return this?.let { TeaserWidgetSearchPrhAudiobook.PrhBookshelf(purchased = it.purchased) }
}

/**
 * Four timestamps are turned into their string form and passed through
 * DateTimeUtils.parseUtcToLocalZone. category is the enum constant's name, not a display label.
 */
fun SearchLiveEventFields.toLiveEventWidget(): TeaserWidgetLiveEvent {
    return TeaserWidgetLiveEvent(
        id = leId,
        mediaType = MediaType.LIVE_EVENT,
        tier = mediaTierOf(requiredPermission),
        title = leTitle,
        description = leDescription,
        teaserImages = LiveEventTeaserImages(
            artworkPortrait = LiveEventImage(leImages.artworkPortrait?.url ?: ""),
            artworkLandscape = LiveEventImage(leImages.artworkLandscape?.url ?: ""),
        ),
        category = this.eventCategory.name,
        subCategory = this.eventSubCategory,
        streamStart = DateTimeUtils.parseUtcToLocalZone(this.streamStart.toString()),
        streamEnd = DateTimeUtils.parseUtcToLocalZone(this.streamEnd.toString()),
        contentId = contentId,
        displayStreamStart = DateTimeUtils.parseUtcToLocalZone(this.displayStreamStart.toString()),
        availableUntil = DateTimeUtils.parseUtcToLocalZone(this.availableUntil.toString()),
        contentType = ContentType.LIVE_EVENT,
    )
}

fun SearchLiveTvFields.toLiveTvWidget(): TeaserWidgetLiveTv {
    // The title of the first entry in epgsFromNow is the programme running now. It is null when
    // that list is empty.
    val broadcastTitle = epgsFromNow.firstOrNull()?.title
    // Live TV only has a premium flag here, so this tier is PREMIUM or FREE and is never
    // NOT_AVAILABLE.
    val tier = if (liveTvIsPremium) MediaTier.PREMIUM else MediaTier.FREE
    // Only BROADCAST channels become a Station. Every other channel type, including unknown
    // values, becomes a FastChannel. Both leave programme times, image and next title null and
    // fill only the current title. Only Station sets an empty description.
    return if (channelType == ChannelType.BROADCAST) {
        TeaserWidgetLiveTv.Station(
            id = liveTvId,
            mediaType = MediaType.LIVE_STREAM,
            tier = tier,
            contentType = ContentType.STATION,
            stationName = liveTvName,
            currentProgramImageUrl = null,
            currentProgramTitle = broadcastTitle,
            currentProgramStart = null,
            currentProgramEnd = null,
            nextProgramTitle = null,
            description = "",
        )
    } else {
        TeaserWidgetLiveTv.FastChannel(
            id = liveTvId,
            mediaType = MediaType.LIVE_STREAM,
            tier = tier,
            contentType = ContentType.FAST_STATION,
            stationName = liveTvName,
            currentProgramImageUrl = null,
            currentProgramTitle = broadcastTitle,
            currentProgramStart = null,
            currentProgramEnd = null,
            nextProgramTitle = null,
        )
    }
}

/**
 * id is the article's rrn. Access is the inverse of the preview flag, so a preview article has
 * hasAccessToMedia false. Brand name and logos come from the brand of the article's issue.
 */
fun SearchMagazineArticleFields.toMagazineArticleWidget(): TeaserWidgetMagazineArticle {
    val brand = issue.brand
    return TeaserWidgetMagazineArticle(
        id = rrn,
        title = title,
        image = magazineArticleImage,
        description = magazineArticleDescription,
        readingTimeInMinutes = readingTimeInMinutes,
        publicationEndDate = publicationEndDate?.let { DateTimeUtils.parseServerDate(it) },
        hasAccessToMedia = !preview,
        brandName = brand.name,
        logoDarkUrl = brand.logoVariants.darkMode,
        logoLightUrl = brand.logoVariants.lightMode,
    )
}

/**
 * publicationDate is always parsed, while publicationEndDate is parsed only when present and stays
 * null otherwise.
 */
fun SearchMagazineIssueFields.toMagazineIssueWidget(): TeaserWidgetMagazineIssue {
    return TeaserWidgetMagazineIssue(
        id = rrn,
        title = title,
        image = magazineIssueImage,
        publicationDate = DateTimeUtils.parseServerDate(publicationDate),
        publicationEndDate = publicationEndDate?.let { DateTimeUtils.parseServerDate(it) },
        brandName = brand.name,
        special = special
    )
}

/**
 * visualPortrait is null when the brand has no visuals. Both logo variants are copied as given.
 */
fun SearchMagazineBrandFields.toMagazineBrandWidget(): TeaserWidgetMagazineBrand {
    return TeaserWidgetMagazineBrand(
        id = rrn,
        name = name,
        limited = limited,
        categories = categories,
        logoDark = logoVariants.darkMode,
        logoLight = logoVariants.lightMode,
        visualPortrait = visuals?.portrait,
    )
}

// endregion

// region EntityMapper

fun GetSearchResultsQuery.Data.toSearchResponse(): SearchResponse {
    // A null trackingHash becomes an empty string, so SearchResponse always receives a non-null
    // value.
    return SearchResponse(
        searchTeaserRows = this.search.toTeaserRows(),
        trackingHash = this.search.trackingHash ?: "",
    )
}

/**
 * Results with null or empty item lists are removed before numbering, but a row that later maps to
 * null still uses up its index. Example: results [A empty, B with only unmappable items, C with
 * one movie] leave B at 0 and C at 1, so the output is one row with position 1.
 */
fun GetSearchResultsQuery.Search.toTeaserRows(): List<TeaserRow> {
    return this.result
        .filter { it.items.hasItems() }
        .mapIndexedNotNull { index, result -> result.toTeaserRow(index) }
}

fun GetSearchResultsQuery.Result.toTeaserRow(index: Int): TeaserRow? {
    // Returns null when items is null or when none of its items maps to a widget. This keeps empty
    // rows out even after the hasItems filter.
    val widgets = this.items?.mapNotNull { it?.toWidget() } ?: return null
    if (widgets.isEmpty()) return null
    return TeaserRow(
        headline = this.titleKey.rawValue,
        widgets = widgets,
        position = index,
    )
}

/**
 * Keeps the server's order and wraps each suggestion's text without filtering or deduplicating.
 */
fun GetSearchSuggestionQuery.Data.toSearchSuggestions(): List<SearchSuggestion> {
    return this.searchSuggestion.suggestions.map {
        SearchSuggestion(it.text)
    }
}

/**
 * Produces one flat widget list with no rows or headlines. It is empty when the list has no items.
 */
fun GetSearchResultsForRRNListsQuery.Data.toRrnWidgets(): List<TeaserWidget> {
    return this.searchResolveRRNList.toRrnWidgetList()
}

/**
 * A null items list gives an empty result. Null entries and items with no usable fragment are
 * skipped.
 */
private fun GetSearchResultsForRRNListsQuery.SearchResolveRRNList.toRrnWidgetList(): List<TeaserWidget> {
    return this.items?.mapNotNull { it?.toRrnWidget() } ?: return emptyList()
}

/**
 * Each element maps one-to-one to a SearchTopicWorld using the landscape image and the logo.
 * hasNextPage is passed through so the caller can decide whether to request another page.
 */
fun GetSearchTopicWorldsV2Query.Data.toTopicWorlds(): SearchTopicWorlds {
    return SearchTopicWorlds(
        topicWorlds = topicWorldsV2.elements.map { element ->
            SearchTopicWorld(
                id = element.id,
                title = element.title,
                imageUrl = element.image.landscape,
                logo = element.image.logo,
                path = element.path
            )
        },
        hasNextPage = topicWorldsV2.pageInfo.hasNextPage
    )
}

fun GetSearchMusicRecommendationsQuery.Data.toMusicRecommendationRow(): SearchHeroTeaserRow {
    // Only the first row of the music page is used; its id is the row's title.
    val rows = this.musicPage?.teaserRows?.firstOrNull()
    // With no music page, no teaser rows or an empty first row, the headline is an empty string.
    val headline = rows?.id ?: ""
    // Only editorial teasers are kept; any other content type or null entry is skipped. When the
    // first row is missing or has no content, the list is empty.
    val teasers = rows?.content?.mapNotNull { content ->
        val editorial = content?.onMusicTeaserEditorial ?: return@mapNotNull null
        // images is null when the editorial element is not a playlist. In that case the image
        // below is null rather than an empty string.
        val images = editorial.element?.onMusicPlaylist?.images
        // Prefers the large image, then medium, then small; empty when the playlist has none of them
        val image = images?.let { playlistImages ->
            playlistImages.find { (it.size == "large") }?.url
                ?: (playlistImages.find { it.size == "medium" })?.url
                ?: playlistImages.find { it.size == "small" }?.url
                ?: ""
        }
        // Every hero teaser is typed as PLAYLIST and starts unfavourited. A missing title becomes
        // an empty string.
        SearchHeroTeaser(
            title = editorial.title ?: "",
            subtitle = editorial.subTitleOne,
            id = editorial.rrn,
            tag = editorial.subTitleTwo,
            images = image,
            type = MediaType.PLAYLIST,
            isFavorite = false,
        )
    } ?: emptyList()
    // The row's title and widgets come from the first teaser row only; later rows are ignored.
    return SearchHeroTeaserRow(title = headline, widgets = teasers)
}

// endregion

// region Mapper extensions
private fun List<MusicAlbumFields.Image>.toAlbumPictures(): MusicPictures {
    // For each size name the first image with exactly that lowercase name is used. A size with no
    // match stays null, and duplicates beyond the first are ignored. The artist, playlist and
    // radio helpers below apply the same rule to their own image types.
    return MusicPictures(
        small = this.find { it.imageFields.size == "small" }?.imageFields?.url,
        medium = this.find { it.imageFields.size == "medium" }?.imageFields?.url,
        large = this.find { it.imageFields.size == "large" }?.imageFields?.url
    )
}

private fun List<MusicArtistFields.Image>.toArtistPictures(): MusicPictures {
    return MusicPictures(
        small = this.find { it.imageFields.size == "small" }?.imageFields?.url,
        medium = this.find { it.imageFields.size == "medium" }?.imageFields?.url,
        large = this.find { it.imageFields.size == "large" }?.imageFields?.url
    )
}

private fun List<MusicPlaylistFields.Image>.toPlaylistPictures(): MusicPictures {
    return MusicPictures(
        small = this.find { it.imageFields.size == "small" }?.imageFields?.url,
        medium = this.find { it.imageFields.size == "medium" }?.imageFields?.url,
        large = this.find { it.imageFields.size == "large" }?.imageFields?.url
    )
}

/**
 * Unlike the other picture helpers this one is public. It is used for the RadioStation image in
 * toMusicRadioWidget.
 */
fun List<MusicRadioFields.Image>.toRadioPictures(): MusicPictures {
    return MusicPictures(
        small = this.find { it.imageFields.size == "small" }?.imageFields?.url,
        medium = this.find { it.imageFields.size == "medium" }?.imageFields?.url,
        large = this.find { it.imageFields.size == "large" }?.imageFields?.url
    )
}

/**
 * Null artists are skipped before counting, and at most two names are joined with the default ", "
 * separator. Example: [null, A, B, C] gives "A, B". A null list gives an empty string.
 */
private fun List<MusicAlbumFields.Artist?>?.toArtistNames(): String {
    return this?.filterNotNull()?.take(2)?.joinToString {
        it.toArtistName()
    } ?: ""
}

private fun MusicAlbumFields.Artist.toArtistName(): String {
    return this.artistFields.name
}

/**
 * Builds an Album from the track's nested album fields. The artists list is empty when none are
 * given. recordLabel is null, isFavorite starts false and type is the fixed string "UNKNOWN".
 */
private fun MusicTrackFields.Album.toAlbum(): Album {
    val albumFields = this.albumFields
    return Album(
        id = albumFields.id,
        title = albumFields.title,
        duration = albumFields.duration,
        artists = albumFields.artists?.toArtists() ?: emptyList(),
        releaseDate = albumFields.releaseDate.toString(),
        recordLabel = null,
        isFavorite = false,
        pictures = albumFields.images?.toAlbumPictures(),
        tracksCount = albumFields.tracksCount,
        type = "UNKNOWN",
    )
}

fun List<MusicAlbumFields.Artist?>.toArtists(): List<Artist> {
    // Null artists are skipped. The follow state is not part of this data and starts as false.
    return this.filterNotNull().map {
        Artist(
            id = it.artistFields.id,
            name = it.artistFields.name,
            pictures = it.artistFields.images?.toArtistPictures(),
            isFavorite = false,
        )
    }
}

/**
 * True only for a non-null collection with at least one element. toTeaserRows uses it to drop
 * empty results.
 */
fun Collection<*>?.hasItems(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * Treats a missing number as 0. toMovieWidget uses this for the duration.
 */
fun Int?.toIntOrZero(): Int {
    return this ?: 0
}

/**
 * Both NOT_AVAILABLE and the schema's unknown value map to NOT_AVAILABLE, so values added to the
 * schema later do not throw here.
 */
fun de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier.toMediaTier(): MediaTier {
    return when (this) {
        de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier.FREE -> MediaTier.FREE
        de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier.PREMIUM -> MediaTier.PREMIUM
        de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier.NOT_AVAILABLE,
        de.elletec.plus.functionality.shared.core.graphql.schema.type.MediaTier.UNKNOWN__ -> MediaTier.NOT_AVAILABLE
    }
}

/**
 * Tier has no not-available value of its own, so only the unknown value maps to NOT_AVAILABLE.
 */
fun Tier.toMediaTierFromTier(): MediaTier {
    return when (this) {
        Tier.FREE -> MediaTier.FREE
        Tier.PREMIUM -> MediaTier.PREMIUM
        Tier.UNKNOWN__ -> MediaTier.NOT_AVAILABLE
    }
}

/**
 * Only SERIES and SHOW keep their meaning. Every other format type, including the unknown value,
 * becomes UNKNOWN.
 */
fun FormatType.toWatchFormatType(): WatchFormatType {
    return when (this) {
        FormatType.SERIES -> WatchFormatType.SERIES
        FormatType.SHOW   -> WatchFormatType.SHOW
        else             -> WatchFormatType.UNKNOWN
    }
}

/**
 * The schema's UNKNOWN and the generated unknown value both collapse into AlbumType.UNKNOWN.
 */
fun MusicAlbumType.toAlbumType(): AlbumType {
    return when (this) {
        MusicAlbumType.ALBUM -> AlbumType.ALBUM
        MusicAlbumType.COMPILATIONS -> AlbumType.COMPILATIONS
        MusicAlbumType.EP -> AlbumType.EP
        MusicAlbumType.MIXTAPE -> AlbumType.MIXTAPE
        MusicAlbumType.SINGLES -> AlbumType.SINGLES
        MusicAlbumType.UNKNOWN,
        MusicAlbumType.UNKNOWN__ -> AlbumType.UNKNOWN
    }
}

/**
 * Search and suggestion inputs share the same scope list from toSearchPurposes and send the query
 * text unchanged as the term.
 */
fun SearchQuery.toSearchInput(): SearchInput {
    return SearchInput(
        scopes = this.toSearchPurposes(),
        term = text,
    )
}

/**
 * Uses the same scopes as toSearchInput, so suggestions are limited to the same content areas as
 * the search itself.
 */
fun SearchQuery.toSuggestionInput(): SearchSuggestionInput {
    return SearchSuggestionInput(
        scopes = this.toSearchPurposes(),
        term = text,
    )
}

/**
 * For SearchType.All each entry in types becomes a scope, in order and without deduplication. For
 * any other type the scope list holds only that type's purpose. Example: Music.Track gives
 * [MUSIC__SONG]. With type All and an empty types list, no scopes are sent.
 */
fun SearchQuery.toSearchPurposes(): List<SearchPurpose> {
    return if (type == SearchType.All) {
        types.map { it.toSearchPurpose() }
    } else {
        listOf(type.toSearchPurpose())
    }
}

/**
 * Live TV fast channels and stations both map to WATCH__LIVE_TV, so a types list holding both
 * yields that purpose twice. SearchType.All and any type not listed fall to UNKNOWN__.
 */
private fun SearchType.toSearchPurpose(): SearchPurpose {
    return when (this) {
        SearchType.AudioBook.All -> SearchPurpose.AUDIOBOOKS
        SearchType.Music.Album -> SearchPurpose.MUSIC__ALBUM
        SearchType.Music.All -> SearchPurpose.MUSIC
        SearchType.Music.Artist -> SearchPurpose.MUSIC__ARTIST
        SearchType.Music.Playlist -> SearchPurpose.MUSIC__PLAYLIST
        SearchType.Music.RadioStation -> SearchPurpose.MUSIC__RADIO
        SearchType.Music.Track -> SearchPurpose.MUSIC__SONG
        SearchType.Podcast.All -> SearchPurpose.PODCAST
        SearchType.Podcast.Episode -> SearchPurpose.PODCAST__EPISODE
        SearchType.Podcast.Format -> SearchPurpose.PODCAST__FORMAT
        SearchType.Watch.All -> SearchPurpose.WATCH
        SearchType.Watch.Movie -> SearchPurpose.WATCH__MOVIE
        SearchType.Watch.Series -> SearchPurpose.WATCH__TV_SERIES
        SearchType.Watch.Show -> SearchPurpose.WATCH__TV_SHOW
        SearchType.Watch.LiveEvent -> SearchPurpose.WATCH__LIVE_EVENT
        SearchType.Watch.LiveTvFastChannel -> SearchPurpose.WATCH__LIVE_TV
        SearchType.Watch.LiveTvStation -> SearchPurpose.WATCH__LIVE_TV
        SearchType.Magazine.All -> SearchPurpose.MAGAZINE
        SearchType.Magazine.Article -> SearchPurpose.MAGAZINE__ARTICLE
        SearchType.Magazine.Brand -> SearchPurpose.MAGAZINE__BRAND
        SearchType.Magazine.Issue -> SearchPurpose.MAGAZINE__ISSUE
        else -> SearchPurpose.UNKNOWN__
    }
}

// endregion
