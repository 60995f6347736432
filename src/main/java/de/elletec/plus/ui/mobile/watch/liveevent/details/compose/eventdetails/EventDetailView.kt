/*
 * Renders the detail section of a live event with Compose. EventDetailView picks a composable by
 * the runtime subtype of EventDetails. MetaDetailGrid drops title/value pairs whose value is null
 * or empty and uses countRows to size a grid with a fixed column count. It places each pair by its
 * flat index into MetaDetailCell, which shows it through EventDetailTextItem. An optional titled
 * list can follow in a horizontally scrolling row drawn by EventDetailListItem.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.compose.eventdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
internal fun EventDetailView(eventDetail: EventDetails) {
    // None draws nothing, and each other subtype goes to its own composable.
    when (eventDetail) {
        is EventDetails.None -> { /* noop */ }
        is EventDetails.LiveEventAmericanFootballDetails -> showAmericanFootballDetails(eventDetail)
        is EventDetails.LiveEventConcertDetails -> showConcertDetails(eventDetail)
        is EventDetails.LiveEventFootballDetails -> showFootballDetails(eventDetail)
        is EventDetails.LiveEventMotorsportDetails -> MotorsportDetailView(eventDetail)
    }
}

/**
 * columns must not be zero, because countRows divides by it and Kotlin integer division by zero
 * throws ArithmeticException. bottomItems pairs a heading with the raw values of the scrolling
 * list below the grid.
 */
@Composable
fun MetaDetailGrid(
    metaDetail: MetaDetail,
    modifier: Modifier = Modifier,
    columns: Int = 2,
    bottomItems: Pair<String, List<Any?>>? = null,
) {
    // Entries without a value are not shown
    val meta = MetaDetail(metaDetail.details.filter { !it.second.isNullOrEmpty() })
    Column(
        modifier = modifier.padding(
            top = dimensionResource(R.dimen.live_event_details_meta_padding),
            bottom = dimensionResource(R.dimen.sizes24)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // For example, five pairs in two columns give three rows, and the last row holds one
        // filled cell and one empty cell.
        val rowCount = countRows(meta.details, columns)
        repeat(rowCount) { rowIndex ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Cells map to the flat list in row-major order, so row 2, column 0 reads index 4.
                // weight(1F) gives every cell an equal share of the row width.
                repeat(columns) { columnIndex ->
                    MetaDetailCell(
                        index = rowIndex * columns + columnIndex,
                        detail = meta,
                        modifier = Modifier.weight(1F)
                    )
                }
            }
        }

        // The list is drawn only when bottomItems is set and its values are non-empty. Null
        // elements are dropped and the rest are shown through toString.
        bottomItems?.let { (title, details) ->
            if (!details.isNullOrEmpty()) {
                EventDetailListItem(
                    title = title,
                    list = MetaDetailList(details.mapNotNull { it?.toString() })
                )
            }
        }
    }
}

@Composable
private fun MetaDetailCell(
    index: Int,
    detail: MetaDetail,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(
                end = dimensionResource(R.dimen.live_event_details_meta_list_horizontal_arrangement),
                top = dimensionResource(R.dimen.live_event_details_meta_padding)
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Indices past the end of the list, which appear in a partly filled last row, still draw
        // the padded empty Box. This keeps the weighted cells the same width.
        if (index < detail.details.size) {
            val (title, subtitle) = detail.details[index]
            // After the filter in MetaDetailGrid the value is never null here, and orEmpty only
            // turns the nullable type into a String.
            EventDetailTextItem(title, subtitle.orEmpty())
        }
    }
}

@Composable
private fun EventDetailTextItem(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(
            horizontal = dimensionResource(R.dimen.margin_horizontal)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the subtitle is empty, neither the title nor the subtitle is shown.
        if (subtitle.isNotEmpty()) {
            Text(
                text = title,
                color = RtlTheme.colors.textPrimary,
                style = LocalRtlTypography.current.title
            )
            Text(
                text = subtitle,
                color = RtlTheme.colors.textSecondary,
                style = LocalRtlTypography.current.subtitle
            )
        }
    }
}

@Composable
private fun EventDetailListItem(
    title: String,
    list: MetaDetailList,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(top = dimensionResource(R.dimen.live_event_details_meta_padding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The list can still be empty here even though the caller checks for values, because
        // mapNotNull drops null elements, so a list of only nulls ends up empty. In that case the
        // heading is not shown.
        if (list.items.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.margin_horizontal)),
                color = RtlTheme.colors.textPrimary,
                style = LocalRtlTypography.current.title
            )
            LazyRow(
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_horizontal)),
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.live_event_details_meta_list_horizontal_arrangement)),
            ) {
                val listItems = list.items

                items(listItems) { itemText ->
                    Text(
                        text = itemText,
                        color = RtlTheme.colors.textSecondary,
                        style = LocalRtlTypography.current.subtitle
                    )
                }
            }
        }
    }
}

/**
 * Rounds up: four entries in two columns give 4/2 = 2 rows, five give 2 + 1 = 3 rows, and an empty
 * list gives 0 rows.
 */
private fun countRows(detailList: List<*>, cells: Int): Int = (detailList.size / cells) +
        if (detailList.size % cells > 0) 1 else 0
