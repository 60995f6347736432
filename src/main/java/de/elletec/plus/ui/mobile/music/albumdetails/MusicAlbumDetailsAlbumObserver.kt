/*
 * Renders a loaded Album into the album details screen. It hides the error message and empty
 * state, shows the refresh layout, queues Coil loads for the banner and the first artist's
 * thumbnail, and fills in the title, the artist links and the info line. The fragment supplies
 * artist navigation, album type mapping and string resources, so it must be attached to a context
 * when this runs, because requireContext throws otherwise.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.extensions.joinNonBlank
import de.elletec.plus.ui.common.extensions.setClickableText
import de.elletec.plus.ui.common.utils.StringUtils
import de.elletec.plus.ui.mobile.music.albumdetails.databinding.FragmentMusicAlbumDetailsBinding

class MusicAlbumDetailsAlbumObserver constructor(
    private val binding: FragmentMusicAlbumDetailsBinding,
    private val fragment: MusicAlbumDetailsFragment
) {
    suspend operator fun invoke(album: Album) {
        with(binding) {
            // Visibility is switched before anything else so that a successful load replaces any
            // earlier error or empty state.
            tvErrorMessage.visibility = View.GONE
            srlMusicAlbumDetails.visibility = View.VISIBLE
            emptyState.groupEmptyState.visibility = View.GONE
            val banner = heroView.ivBanner
            // The request is only enqueued, so the method returns before the banner image appears.
            Coil.imageLoader(banner.context).enqueue(
                ImageRequest.Builder(banner.context)
                    .data(album.pictures?.medium)
                    .target(banner)
                    .build()
            )
            heroView.albumTitle.text = album.title
            val thumbnail = artistGroup.ivBottomArtistThumbnail
            // Only the first artist's small picture is requested; with an empty artist list the
            // request data is null.
            Coil.imageLoader(thumbnail.context).enqueue(
                ImageRequest.Builder(thumbnail.context)
                    .data(album.artists.firstOrNull()?.pictures?.small)
                    .target(thumbnail)
                    .build()
            )
            // Each artist name becomes a link to that artist's page
            val artistLinks = album.artists.map { artist ->
                artist.name to { fragment.navigateToArtist(artist.id) }
            }
            // The text is the non-blank artist names joined by joinNonBlank, or empty when that
            // returns null, and each name is paired with its navigation action.
            heroView.tvArtistName.setClickableText(
                joinNonBlank(
                    artistLinks.map { it.first },
                    fragment.requireContext()
                ) ?: "",
                false,
                true,
                *artistLinks.toTypedArray()
            )
            // The row opens only the first artist; with no artists a tap does nothing.
            artistGroup.root.setOnClickListener {
                album.artists.firstOrNull()?.let { fragment.navigateToArtist(it.id) }
            }
            artistGroup.name.text = album.artists.firstOrNull()?.name
            // The info line joins four parts: the mapped type, the release date, the song count
            // built from trackCount, and the short duration.
            heroView.albumInfo.text = StringUtils.joinArrayWithSeparator(
                heroView.albumInfo.context,
                arrayOf(
                    fragment.mapAlbumType(album.type),
                    DateTimeUtils.formatServerDate(album.releaseDate),
                    fragment.getString(R.string.music_album_details_songs, album.trackCount),
                    DateTimeUtils.formatDurationShort(album.duration)
                )
            )
        }
    }
}
