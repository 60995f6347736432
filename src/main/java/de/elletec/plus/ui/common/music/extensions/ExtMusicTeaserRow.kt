/*
 * Builds new lists of music teaser rows and never changes the input list. Some functions insert
 * extra rows when their flag is set: a Deezer logo row, a geo-blocking notice or a Tune My Music
 * banner. Others rewrite existing rows through copy, adding an add-artist widget or marking rows
 * that have a show-more target as title-clickable. The functions can be chained, and the position
 * each one inserts at decides the final row order.
 */
package de.elletec.plus.ui.common.music.extensions

import android.content.Context
import de.elletec.plus.functionality.shared.teaser.entities.GeoBlockingMusicWidget
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage.RowLayout
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage.RowSubType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserAddArtistWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowMusic
import de.elletec.plus.functionality.shared.teaser.entities.TeaserTuneMyMusicWidget
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.extensions.reindexTeaserRows

/**
 * Extension functions for a list of TeaserRowMusic objects
 */
fun List<TeaserRowMusic>.addDeezerLogoRow(
    showDeezerLogo: Boolean = true,
    hasTopMargin: Boolean = true
): List<TeaserRowMusic> {
    val teaserBannerRowList = toMutableList()

    if (showDeezerLogo) {
        // minOf(size, 0) is always 0 because size is never negative, so the logo row goes first,
        // even on an empty list.
        teaserBannerRowList.add(
            minOf(teaserBannerRowList.size, 0),
            TeaserRowMusic(
                widgets = emptyList(),
                layout = RowLayout.DEEZER_LOGO,
                hasTopMargin = hasTopMargin,
                titleClickable = true
            )
        )
        // reindexTeaserRows runs only when a row was actually inserted.
        teaserBannerRowList.reindexTeaserRows()
    }

    return teaserBannerRowList
}

fun List<TeaserRowMusic>.addGeoBlockingRow(
    showGeoBlockingMessage: Boolean
): List<TeaserRowMusic> {
    val newTeaserRowList = toMutableList()
    if (showGeoBlockingMessage) {
        // The notice also goes to index 0, so if this runs after addDeezerLogoRow it ends up above
        // the logo row.
        newTeaserRowList.add(
            index = 0,
            element = TeaserRowMusic(
                layout = RowLayout.GEO_BLOCKING,
                widgets = listOf(
                    GeoBlockingMusicWidget()
                )
            )
        )
    }
    return newTeaserRowList
}

fun List<TeaserRowMusic>.addTuneMyMusicBanner(
    showTuneMyMusicTeaserRow: Boolean
): List<TeaserRowMusic> {
    val newTeaserRowList = toMutableList()

    if (showTuneMyMusicTeaserRow) {
        // The banner is appended after all existing rows.
        newTeaserRowList.add(
            TeaserRowMusic(
                layout = RowLayout.TUNE_MY_MUSIC_BANNER,
                widgets = listOf(
                    TeaserTuneMyMusicWidget()
                )
            )
        )
    }
    return newTeaserRowList
}

fun List<TeaserRowMusic>.addAddArtistWidgets(
    context: Context
): List<TeaserRowMusic> {
    return map { teaserRow ->
        if (teaserRow.headline == "ARTIST"
            || teaserRow.type == RowSubType.ARTIST_PREF_CENTER
        ) {
            teaserRow.copy(
                widgets = teaserRow.widgets.toMutableList().also {
                    // The add-artist widget is placed before the row's own widgets.
                    it.add(
                        0,
                        TeaserAddArtistWidget(
                            title = context.getString(R.string.favorites_add_artist)
                        )
                    )
                }
            )
        } else {
            teaserRow
        }
    }
}

fun List<TeaserRowMusic>.flagSubtitledRows(): List<TeaserRowMusic> {
    return map { teaserRow ->
        if (!teaserRow.showMoreTarget.isNullOrBlank()) {
            teaserRow.copy(titleClickable = true)
        } else {
            teaserRow
        }
    }
}
