/*
 * Maps music and magazine teaser metadata to their tracking content types, using the teaser id
 * wrapped in an Rrn.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.tracking.multipurpose

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.MagazineTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.ui.mobile.common.teaser.MagazineTeaserData
import de.elletec.plus.ui.mobile.common.teaser.MusicTeaserData

/**
 * Album, artist, playlist and song metadata map to matching content; null metadata or any other
 * kind falls to the else branch and returns null, which leaves the teaser without content.
 */
fun MusicTeaserData.toMusicTrackableContent(): MusicTrackableContent? =
    when (metaData) {
        is MusicTeaserData.MusicMetadata.MPAlbumMetadata -> MusicTrackableContent.Album(
            Rrn(id),
        )

        is MusicTeaserData.MusicMetadata.MPArtistMetadata -> MusicTrackableContent.Artist(
            Rrn(id),
        )

        is MusicTeaserData.MusicMetadata.MPPlaylistMetadata -> MusicTrackableContent.Playlist(
            Rrn(id),
        )

        is MusicTeaserData.MusicMetadata.MPSongMetadata -> MusicTrackableContent.Track(
            Rrn(id),
        )

        else -> null
    }

/**
 * The id comes from the data argument, not from the metadata. The when has no else, so article and
 * brand cover every case and a new MagazineMetadata subtype needs a branch.
 */
fun MagazineTeaserData.MagazineMetadata.toMagazineTrackableContent(data: MagazineTeaserData): TrackableContent {
    return when (this) {
        is MagazineTeaserData.MagazineMetadata.MPArticleMetadata ->
            MagazineTrackableContent.ArticleDetail(Rrn(data.id))

        is MagazineTeaserData.MagazineMetadata.MPBrandMetadata ->
            MagazineTrackableContent.BrandDetail(Rrn(data.id))
    }
}
