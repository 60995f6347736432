package de.elletec.plus.ui.common.extensions

import android.content.Context
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicStandard
import de.elletec.plus.ui.common.R

/**
 * The metadata line of a music teaser as display strings: artist, track count and release date.
 * Entries the teaser lacks are null or blank; callers drop them.
 */
fun TeaserWidgetMusicStandard.getMetaDataStrings(context: Context): List<String?> {
    val metaData = metaData ?: return emptyList()
    return listOf(
        metaData.artistName,
        metaData.tracksCount.takeIf { it > 0 }?.let { context.getString(R.string.music_teaser_tracks_count, it) },
        metaData.releaseDate,
    )
}
