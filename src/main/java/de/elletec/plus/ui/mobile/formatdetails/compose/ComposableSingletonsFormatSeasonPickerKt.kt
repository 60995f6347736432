/*
 * Builds a fixed list of four ordinal seasons, turns each into a picker entry and shows them in
 * FormatSeasonPicker with null as the second argument and an empty callback.
 */
package de.elletec.plus.ui.mobile.formatdetails.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.elletec.plus.ui.mobile.common.compose.widgets.PickerItemData
import de.elletec.plus.ui.mobile.formatdetails.viewmodel.Season

import kotlinx.collections.immutable.toImmutableList

object `ComposableSingletons$FormatSeasonPickerKt` {
    /**
     * When a season has no name, the label falls back to "Season" plus its number, so the labels
     * read "Extra Season", "Season 2", "Season 3" and "Season 4". The season id doubles as the
     * picker id, the season itself goes in as data, and the list is made immutable before it is
     * passed on.
     */
    private val `lambda$-1248109021`: @Composable () -> Unit = {
        val seasons =
            listOf(
                Season.Ordinal(
                    id = "1",
                    name = "Extra Season",
                    number = 1,
                ),
                Season.Ordinal(
                    id = "2",
                    name = null,
                    number = 2,
                ),
                Season.Ordinal(
                    id = "3",
                    name = null,
                    number = 3,
                ),
                Season.Ordinal(
                    id = "4",
                    name = null,
                    number = 4,
                ),
            ).map { season ->
                PickerItemData(
                    id = season.id,
                    label = season.name ?: "Season ${season.number}",
                    data = season,
                )
            }.toImmutableList()

        FormatSeasonPicker(seasons, null, { _ -> }, Modifier)
    }
}
