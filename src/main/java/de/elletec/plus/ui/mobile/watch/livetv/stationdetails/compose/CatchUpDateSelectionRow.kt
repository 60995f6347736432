/*
 * Renders a catch-up date picker: a headline above a selection row of date cells, where the
 * selected entry is drawn in highlight colors. CatchUpDateSelectionRow picks the selected item and
 * builds the headline from the station or a fallback label. It then passes the items, the
 * callbacks and a key for each item to ItemSelectionRow, whose itemContent draws each cell with
 * CatchUpDateSelectionItemView.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.watch.livetv.CatchUpDateSelectionItem
import de.elletec.plus.ui.common.watch.livetv.extensions.getCatchUpTitle
import de.elletec.plus.ui.mobile.common.compose.teaser.widget.TeaserRowHeadline
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.watch.livetv.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Composable
private fun CatchUpDateSelectionItemView(
    title: String,
    subtitle: String,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Chooses the background, title and subtitle color resources together as one triple, so both
    // branches must list them in the same order for the destructuring to match.
    val (backgroundColor, titleColor, subtitleColor) =
        if (isHighlighted) {
            Triple(
                R.color.uiHighlight,
                R.color.onUiHighlightHighEmphasis,
                R.color.onUiHighlightLowEmphasis,
            )
        } else {
            Triple(
                R.color.uiLowContrast,
                R.color.onUiHighEmphasis,
                R.color.onUiMediumEmphasis,
            )
        }

    // Centers both text lines inside the cell, and each line is capped at one line so a long label
    // cannot wrap.
    Column(
        modifier = modifier.fillMaxWidth().background(colorResource(backgroundColor)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = colorResource(titleColor),
            maxLines = 1,
            style = LocalRtlTypography.current.titleSmall,
        )
        Text(
            text = subtitle,
            color = colorResource(subtitleColor),
            maxLines = 1,
            style = LocalRtlTypography.current.caption,
        )
    }
}

/**
 * Reports a tap with the tapped item only; the index that ItemSelectionRow passes to onItemClick
 * is dropped before onCatchUpDateClick is called.
 */
@Composable
fun CatchUpDateSelectionRow(
    catchUpDateSelectionItems: ImmutableList<CatchUpDateSelectionItem>,
    station: LiveTvStation?,
    onCatchUpDateClick: (CatchUpDateSelectionItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Only the first item flagged isHighlighted counts as selected; when no item is flagged this
    // is null and no cell is drawn highlighted.
    val selectedItem = catchUpDateSelectionItems.firstOrNull { it.isHighlighted }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Falls back to the generic catch-up label when station is null or when getCatchUpTitle
        // gives null for it.
        val title =
            station.getCatchUpTitle(context)
                ?: stringResource(R.string.live_tv_catch_up_label)
        TeaserRowHeadline(
            title = title,
            false,
            modifier =
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.margin_horizontal),
                ),
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.teaser_row_section_title_margin_bottom)))
        // The click adapter is remembered with onCatchUpDateClick as its key, so it is rebuilt
        // only when the caller passes a new callback; the no-op and key lambdas capture nothing
        // and are created once. Cells compare against selectedItem rather than reading
        // isHighlighted, so a second flagged item stays plain. Keys join the item's date with its
        // index, so two entries with the same date still get different keys: a date printing as X
        // at index 3 gives X3.
        ItemSelectionRow(
            items = catchUpDateSelectionItems.toImmutableList(),
            selectedItem = selectedItem,
            onItemClick = remember(onCatchUpDateClick) {
                { _: Int, item: CatchUpDateSelectionItem -> onCatchUpDateClick(item) }
            },
            // no-op callback for the fourth parameter
            remember { { _: Int, _: CatchUpDateSelectionItem -> } },
            itemContent = { item ->
                val resources = context.resources
                CatchUpDateSelectionItemView(
                    item.displayLabel(resources),
                    item.formattedDate,
                    item == selectedItem,
                )
            },
            key = remember { { index: Int, item: CatchUpDateSelectionItem -> "${item.date}$index" } },
        )
        // Adds gutter_row spacing below the selection row, after the items.
        Spacer(Modifier.height(dimensionResource(R.dimen.gutter_row)))
    }
}
