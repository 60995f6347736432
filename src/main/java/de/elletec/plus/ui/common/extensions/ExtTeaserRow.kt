/*
 * Prepares music teaser rows for display and tracking: withLocalizedMediaType keeps only rows
 * whose headline names a MediaType constant and replaces that name with a localized label, and
 * reindexTeaserRows numbers their tracking positions. Localizing drops rows but copies the old
 * positions, so reindexing after it gives positions without gaps.
 */
package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.ui.common.R
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic

fun List<TeaserRowMusic>.withLocalizedMediaType(context: Context): List<TeaserRowMusic> {
    return this.mapNotNull { row ->
        if (MediaType.entries.any { it.name == row.headline }) {
            row.copy(
                headline = row.headline?.let { getMediaTypeLabel(MediaType.valueOf(it), context) }
            )
        } else {
            null
        }
    }
}

/** Reindexes the tracking positions of teaser rows, skipping [MusicPage.RowLayout.DEEZER_LOGO] rows */
fun List<TeaserRowMusic>.reindexTeaserRows(): List<TeaserRowMusic> {
    var index = 0
    // index rises only for non-logo rows, so [logo, A, B] gives A position 0 and B position 1, and
    // the logo keeps its old position.
    return map { teaserRow ->
        if (teaserRow.layout == MusicPage.RowLayout.DEEZER_LOGO) {
            teaserRow
        } else {
            teaserRow.copy(trackingPosition = index++)
        }
    }
}

/** The localized label of [mediaType]; types without a label of their own keep their name. */
private fun getMediaTypeLabel(mediaType: MediaType, context: Context): String =
    when (mediaType) {
        MediaType.ALBUM -> context.getString(R.string.music_album)
        MediaType.ARTIST -> context.getString(R.string.media_type_artist)
        MediaType.PLAYLIST -> context.getString(R.string.media_type_playlist)
        MediaType.AUDIOBOOK -> context.getString(R.string.media_type_audiobook)
        MediaType.MOVIE -> context.getString(R.string.media_type_movie)
        MediaType.PODCAST -> context.getString(R.string.media_type_podcast)
        MediaType.SERIES -> context.getString(R.string.media_type_series)
        else -> mediaType.name
    }
