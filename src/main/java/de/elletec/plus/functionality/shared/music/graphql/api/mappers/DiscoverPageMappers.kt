/*
 * Turns the GraphQL discover-page query result into a MusicPage entity wrapped in offset paging
 * data, with toPagedOffsetMusicEntity as the entry point. It drops rows not meant for the current
 * device type, maps each row's type and layout, and hands every content item to toWidget, which
 * builds one widget from whichever teaser variant is present. Small helpers pick image URLs by
 * their size label and translate purpose and tracking enums. Every function here is a stateless
 * extension, so the calls need no particular order.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.mappers

import de.elletec.plus.functionality.music.entities.MusicPictures
import de.elletec.plus.functionality.music.entities.PagedOffsetMusicEntity
import de.elletec.plus.functionality.shared.core.graphql.schema.type.DisplayOnClientType
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicPagePurpose
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserInformationLayout
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTeaserRowLayout
import de.elletec.plus.functionality.shared.core.graphql.schema.type.MusicTrackingRri
import de.elletec.plus.functionality.shared.music.graphql.api.schema.GetMusicDiscoverPageQuery
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicAlbum
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicArtist
import de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicPlaylist
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserMetaData

/**
 * A row shows on mobile when displayOnClient holds APP or ANDROID, and on TV when it holds
 * BIG_SCREEN or ANDROID_TV; with an empty list the row is hidden on both. Example: [APP,
 * BIG_SCREEN] is visible on both kinds of device, while [ANDROID_TV] is visible only when
 * isTvDevice is true.
 */
private fun GetMusicDiscoverPageQuery.Row.isRowVisibleOnDevice(isTvDevice: Boolean): Boolean {
    val isRenderingOnMobileAndRowVisibleOnMobile =
        !isTvDevice && (displayOnClient.any { it == DisplayOnClientType.APP } || displayOnClient.any { it == DisplayOnClientType.ANDROID })
    val isRenderingOnTvAndRowVisibleOnTv =
        isTvDevice && (displayOnClient.any { it == DisplayOnClientType.BIG_SCREEN } || displayOnClient.any { it == DisplayOnClientType.ANDROID_TV })

    return isRenderingOnMobileAndRowVisibleOnMobile || isRenderingOnTvAndRowVisibleOnTv
}

private fun List<MusicAlbum.Image>.albumPictures(): MusicPictures {
    // find keeps the first image whose size label matches exactly, so later duplicates are ignored
    // and a missing size leaves that slot null. Example: images labelled "small" and "large" give
    // medium = null.
    val small = find { it.musicImages?.size == "small" }?.musicImages?.url
    val medium = find { it.musicImages?.size == "medium" }?.musicImages?.url
    val large = find { it.musicImages?.size == "large" }?.musicImages?.url
    return MusicPictures(
        small = small,
        medium = medium,
        large = large,
    )
}

/**
 * Same size-label lookup as for albums, applied to artist images.
 */
private fun List<MusicArtist.Image>.artistPictures(): MusicPictures {
    val small = find { it.musicImages?.size == "small" }?.musicImages?.url
    val medium = find { it.musicImages?.size == "medium" }?.musicImages?.url
    val large = find { it.musicImages?.size == "large" }?.musicImages?.url
    return MusicPictures(
        small = small,
        medium = medium,
        large = large,
    )
}

/**
 * An INFORMATION row type always yields the INFORMATION layout, whatever the server sent;
 * otherwise a null or unmatched server layout becomes STANDARD.
 */
private fun MusicTeaserRowLayout?.mapRowLayout(type: MusicPage.RowType): MusicPage.RowLayout {
    return if (type == MusicPage.RowType.INFORMATION) {
        MusicPage.RowLayout.INFORMATION
    } else if (this == MusicTeaserRowLayout.HERO) {
        MusicPage.RowLayout.HERO_CAROUSEL
    } else if (this == MusicTeaserRowLayout.TITLE_IN_TEASER) {
        MusicPage.RowLayout.TITLE_IN_TEASER
    } else {
        MusicPage.RowLayout.STANDARD
    }
}

/**
 * Uses the single URL for all three sizes.
 */
private fun String.picturesFromUrl(): MusicPictures {
    return MusicPictures(
        small = this,
        medium = this,
        large = this,
    )
}

/**
 * List entries may be null, and the safe calls skip them during the size lookup.
 */
private fun List<GetMusicDiscoverPageQuery.Image?>.teaserPictures(): MusicPictures {
    val small = find { it?.images?.size == "small" }?.images?.url
    val medium = find { it?.images?.size == "medium" }?.images?.url
    val large = find { it?.images?.size == "large" }?.images?.url
    return MusicPictures(
        small = small,
        medium = medium,
        large = large,
    )
}

/**
 * Each size that has no matching image falls back to fallbackUrl on its own; if fallbackUrl is
 * null, that size stays null.
 */
private fun List<GetMusicDiscoverPageQuery.Image1?>.imageFallbackPictures(fallbackUrl: String?): MusicPictures {
    val small = find { it?.images?.size == "small" }?.images?.url ?: fallbackUrl
    val medium = find { it?.images?.size == "medium" }?.images?.url ?: fallbackUrl
    val large = find { it?.images?.size == "large" }?.images?.url ?: fallbackUrl
    return MusicPictures(
        small = small,
        medium = medium,
        large = large,
    )
}

internal fun GetMusicDiscoverPageQuery.MusicPage.toPagedOffsetMusicEntity(
    isTvDevice: Boolean
): PagedOffsetMusicEntity<MusicPage> {
    // Missing pagination info is read as no previous page, no next page and both offsets 0.
    val paginationInfo = paginatedTeaserRows.paginationInfo
    val hasPreviousPage = paginationInfo?.hasPreviousPage ?: false
    val hasNextPage = paginationInfo?.hasNextPage ?: false
    val previousOffset = paginationInfo?.previousOffset ?: 0
    val nextOffset = paginationInfo?.nextOffset ?: 0
    // If rows is null, teaserRows stays null rather than becoming an empty list; otherwise null
    // rows are removed and the device filter runs before mapping.
    return PagedOffsetMusicEntity(
        MusicPage(
            id = id,
            title = title,
            teaserRows = paginatedTeaserRows.rows?.filterNotNull()?.filter { row ->
                row.isRowVisibleOnDevice(isTvDevice)
            }?.map { row ->
                val type = MusicPage.RowType.fromRawValue(row.type.toString())
                // The type is resolved first because mapRowLayout needs it. A null content list
                // gives no widgets, and content items that toWidget cannot map are dropped.
                MusicPage.Row(
                    id = row.id,
                    type = type,
                    subType = MusicPage.RowSubType.fromRawValue(row.subType.toString()),
                    title = row.title.orEmpty(),
                    layout = row.layout.mapRowLayout(type),
                    showMoreTarget = row.showMoreTarget,
                    widgets = row.content.orEmpty().mapNotNull { it?.toWidget() }
                )
            },
            purpose = purpose?.mapPagePurpose() ?: MusicPage.MusicPagePurpose.UNKNOWN,
            showDeezerLogo = showDeezerLogo,
            trackingData = tracking?.toTrackingData()
        ),
        hasPreviousPage = hasPreviousPage,
        hasNextPage = hasNextPage,
        previousOffset = previousOffset,
        nextOffset = nextOffset,
    )
}

/**
 * Same size-label lookup, applied to playlist images.
 */
private fun List<MusicPlaylist.Image>.playlistPictures(): MusicPictures {
    val small = find { it.musicImages?.size == "small" }?.musicImages?.url
    val medium = find { it.musicImages?.size == "medium" }?.musicImages?.url
    val large = find { it.musicImages?.size == "large" }?.musicImages?.url
    return MusicPictures(
        small = small,
        medium = medium,
        large = large,
    )
}

/**
 * WATCH maps to VIDEO_TV rather than to a value of the same name, and the generated UNKNOWN__ maps
 * to UNKNOWN.
 */
private fun MusicPagePurpose.mapPagePurpose(): MusicPage.MusicPagePurpose =
    when (this) {
        MusicPagePurpose.AUDIOBOOKS -> MusicPage.MusicPagePurpose.AUDIOBOOKS
        MusicPagePurpose.MAGAZINE -> MusicPage.MusicPagePurpose.MAGAZINE
        MusicPagePurpose.MUSIC -> MusicPage.MusicPagePurpose.MUSIC
        MusicPagePurpose.PODCAST -> MusicPage.MusicPagePurpose.PODCAST
        MusicPagePurpose.WATCH -> MusicPage.MusicPagePurpose.VIDEO_TV
        MusicPagePurpose.UNKNOWN__ -> MusicPage.MusicPagePurpose.UNKNOWN
    }

/**
 * Unlike the other picture helpers this one is public, so other files can use it; it follows the
 * same first-match rule by size label.
 */
fun List<de.elletec.plus.functionality.shared.music.graphql.api.schema.fragment.MusicRadio.Image>.radioPictures(): MusicPictures {
    val small = find { it.musicImages?.size == "small" }?.musicImages?.url
    val medium = find { it.musicImages?.size == "medium" }?.musicImages?.url
    val large = find { it.musicImages?.size == "large" }?.musicImages?.url
    return MusicPictures(
        small = small,
        medium = medium,
        large = large,
    )
}

/**
 * Same per-size fallback rule as imageFallbackPictures, applied to the small-image list.
 */
private fun List<GetMusicDiscoverPageQuery.ImagesSmall?>.smallImageFallbackPictures(fallbackUrl: String?): MusicPictures {
    val small = find { it?.images?.size == "small" }?.images?.url ?: fallbackUrl
    val medium = find { it?.images?.size == "medium" }?.images?.url ?: fallbackUrl
    val large = find { it?.images?.size == "large" }?.images?.url ?: fallbackUrl
    return MusicPictures(
        small = small,
        medium = medium,
        large = large,
    )
}

/**
 * The variants are tried in the order static, editorial, information, and the first non-null
 * result wins. An editorial teaser whose element matches no known kind produces null, so the chain
 * moves on to the information variant. If none applies, the result is null and the caller drops
 * the item. A static teaser reuses its title as the id and always uses the WIDE layout.
 */
private fun GetMusicDiscoverPageQuery.Content.toWidget(): MusicPage.Widget? {
    @Suppress("ComplexCondition")
    return onMusicTeaserStatic?.let { widget ->
        MusicPage.Widget(
            id = widget.title,
            title = widget.title,
            variant = widget.variant,
            universalLink = widget.target,
            image = widget.images?.teaserPictures(),
            layout = MusicPage.WidgetLayout.WIDE,
            trackingData = widget.tracking?.toTrackingData()
        )
    } ?: onMusicTeaserEditorial?.let {
        // Element kinds are tried in the order album, artist, playlist, radio, track. Artists get
        // the ROUND layout. Radio widgets carry no headline or subtitles. Track widgets take their
        // images and artist name from the track's album.
        it.element?.onMusicAlbum?.musicAlbum?.let { album ->
            MusicPage.Widget(
                id = album.id,
                title = album.title,
                headline = it.headline,
                subTitleOne = it.subTitleOne,
                subTitleTwo = it.subTitleTwo,
                universalLink = album.universalLink,
                image = album.images?.albumPictures(),
                metaData = TeaserMetaData(
                    duration = album.duration,
                    tracksCount = album.tracksCount,
                    releaseDate = album.releaseDate.toString(),
                    artistName = album.artist?.name
                )
            )
        } ?: it.element?.onMusicArtist?.musicArtist?.let { artist ->
            MusicPage.Widget(
                id = artist.id,
                title = artist.name,
                headline = it.headline,
                subTitleOne = it.subTitleOne,
                subTitleTwo = it.subTitleTwo,
                universalLink = artist.universalLink,
                layout = MusicPage.WidgetLayout.ROUND,
                image = artist.images?.artistPictures()
            )
        } ?: it.element?.onMusicPlaylist?.musicPlaylist?.let { playlist ->
            MusicPage.Widget(
                id = playlist.id,
                title = playlist.title,
                headline = it.headline,
                subTitleOne = it.subTitleOne,
                subTitleTwo = it.subTitleTwo,
                universalLink = playlist.universalLink,
                image = playlist.images?.playlistPictures(),
                metaData = TeaserMetaData(
                    duration = playlist.duration,
                    tracksCount = playlist.tracksCount
                )
            )
        } ?: it.element?.onMusicRadio?.musicRadio?.let { radio ->
            MusicPage.Widget(
                id = radio.id,
                title = radio.radioTitle,
                universalLink = radio.radioUrl,
                image = radio.images?.radioPictures(),
                radioStation = radio.toRadioStationFromMusicRadio()
            )
        } ?: it.element?.onMusicTrack?.musicTrack?.let { track ->
            MusicPage.Widget(
                id = track.id,
                title = track.title,
                subTitleOne = it.subTitleOne,
                subTitleTwo = it.subTitleTwo,
                universalLink = track.universalLink,
                image = track.album?.musicAlbum?.images?.albumPictures(),
                metaData = TeaserMetaData(
                    duration = track.duration,
                    artistName = track.album?.musicAlbum?.artist?.name
                )
            )
        }
    } ?: onMusicTeaserInformation?.let { widget ->
        MusicPage.Widget(
            id = widget.buttonText.orEmpty(),
            title = widget.text,
            universalLink = widget.buttonTarget.orEmpty(),
            image = widget.imagekit?.picturesFromUrl()
                ?: widget.images?.imageFallbackPictures(widget.imagekit),
            imageSmall = widget.imagekitSmall?.picturesFromUrl()
                ?: widget.imagesSmall?.smallImageFallbackPictures(widget.imagekitSmall),
            layout = if (widget.layout == MusicTeaserInformationLayout.HEADER) {
                // Only HEADER gives INFORMATION_HEADER; every other value, including null, falls
                // to INFORMATION. The widget's id comes from buttonText, so it is an empty string
                // when there is no button text.
                MusicPage.WidgetLayout.INFORMATION_HEADER
            } else {
                MusicPage.WidgetLayout.INFORMATION
            },
        )
    }
}

/**
 * A null tracking type stays null, while contentId and customRRI are copied as they are.
 */
private fun GetMusicDiscoverPageQuery.Tracking3.toTrackingData(): MusicPage.TrackingData {
    return MusicPage.TrackingData(
        type = this.type?.toTrackingType(),
        contentId = this.contentId,
        customRri = customRRI
    )
}

/**
 * Any value not listed here yields null rather than UNKNOWN, so TrackingData.type can be null even
 * when the server sent a type.
 */
private fun MusicTrackingRri.toTrackingType(): MusicPage.TrackingType? {
    return when (this) {
        MusicTrackingRri.CHANNEL -> MusicPage.TrackingType.CHANNEL
        MusicTrackingRri.EXTERNAL -> MusicPage.TrackingType.EXTERNAL
        MusicTrackingRri.EXPLOREPAGE -> MusicPage.TrackingType.EXPLOREPAGE
        MusicTrackingRri.RADIO -> MusicPage.TrackingType.RADIO
        MusicTrackingRri.SUBEXPLOREPAGE -> MusicPage.TrackingType.SUBEXPLOREPAGE
        MusicTrackingRri.UNKNOWN -> MusicPage.TrackingType.UNKNOWN
        else -> null
    }
}

/**
 * This tracking type is mapped the same way as Tracking3, but customRri is always null here.
 */
private fun GetMusicDiscoverPageQuery.Tracking1.toTrackingData(): MusicPage.TrackingData {
    return MusicPage.TrackingData(
        type = this.type?.toTrackingType(),
        contentId = this.contentId,
        customRri = null
    )
}
