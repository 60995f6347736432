/*
 * Renders the details section of a live event by choosing a composable from the concrete
 * EventDetails subtype. MetaDetailGrid lays out title/value pairs in a fixed number of columns. It
 * drops pairs with an empty value, gets a row count from countRows, and asks MetaDetailTextItem
 * for each cell by a flat index. Cells past the end of the list stay empty, so the last row keeps
 * its column widths. An optional titled list can follow as a horizontally scrolling row, and the
 * preview functions wrap each variant in RtlTheme with sample data.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.theme.LocalRtlTypography
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

import kotlin.Pair

@Composable
fun EventDetail(eventDetail: EventDetails) {
    // Subtypes not listed fall through to the else branch and compose nothing.
    when (eventDetail) {
        is EventDetails.LiveEventConcertDetails -> ConcertDetail(liveEventDetailsInfo = eventDetail)
        is EventDetails.LiveEventFootballDetails -> FootballDetail(liveEventDetailsInfo = eventDetail)
        is EventDetails.LiveEventAmericanFootballDetails -> AmericanFootballDetail(
            liveEventDetailsInfo = eventDetail
        )
        is EventDetails.LiveEventMotorsportDetails -> MotorsportDetail(liveEventDetailsInfo = eventDetail)
        else -> {
            // do nothing
        }
    }
}

@Composable
fun MetaDetailGrid(
    metaDetail: MetaDetail,
    modifier: Modifier = Modifier,
    columns: Int = 2,
    listItem: Pair<String, List<String>>? = null
) {
    // Skip entries without a value
    val metaDetail = MetaDetail(
        metaDetail.metaDetailList.filter { it.second.isNotEmpty() })
    Column(
        modifier = modifier
            .padding(
                top = dimensionResource(id = R.dimen.live_event_details_meta_padding),
                bottom = dimensionResource(id = R.dimen.sizes24)
            )
    ) {

        // Number of rows for the filtered list: with 5 remaining pairs and 2 columns this is 2 + 1
        // = 3 rows, and the last row holds one pair.
        val rows = countRows(metaDetail.metaDetailList, columns)

        for (row in 0 until rows) {
            Row(
                modifier = Modifier
            ) {
                for (column in 0 until columns) {
                    // Row-major index into the flat list. With 2 columns, row 2 column 1 gives 2 *
                    // 2 + 1 = 5, which is past the end of a 5-pair list and yields an empty cell.
                    val index: Int = (row * columns) + column
                    // Every cell gets weight 1f, empty ones included, so the columns split the row
                    // width equally in every row.
                    MetaDetailTextItem(
                        index = index,
                        metaDetail = metaDetail,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
        listItem?.let {
            // The list section appears only when a pair is passed and its value list has items;
            // the first element is the caption above the row.
            if (!it.second.isNullOrEmpty()) {
                EventDetailListItem(
                    title = it.first,
                    list = MetaDetailList(it.second)
                )
            }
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
        modifier = modifier.padding(top = dimensionResource(id = R.dimen.live_event_details_meta_padding))
    ) {
        // Checks for an empty list again, so the caption is never shown without any items under
        // it.
        if (list.itemList.isNotEmpty()) {
            Text(
                text = title,
                color = RtlTheme.colors.textSecondary,
                style = LocalRtlTypography.current.captionRegular,
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.margin_horizontal)
                )
            )
            // LazyRow composes only the items in view, and long lists scroll sideways. The content
            // padding insets the first and last items inside the scroll area.
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = dimensionResource(id = R.dimen.margin_horizontal)
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    dimensionResource(id = R.dimen.live_event_details_meta_list_horizontal_arrangement)
                )
            ) {
                items(list.itemList) { item ->
                    Text(
                        text = item,
                        color = RtlTheme.colors.textDefault,
                        style = LocalRtlTypography.current.bodyRegular
                    )
                }
            }
        }
    }
}

@Composable
private fun MetaDetailTextItem(
    index: Int,
    metaDetail: MetaDetail,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(
                top = dimensionResource(id = R.dimen.live_event_details_meta_padding),
                end = dimensionResource(id = R.dimen.live_event_details_meta_list_horizontal_arrangement)
            )
            .fillMaxWidth()
    ) {
        // For an index past the end the Box stays empty but still takes its weighted width and
        // padding, which keeps the grid aligned.
        if (index < metaDetail.metaDetailList.size) {
            val member: Pair<String, String> = metaDetail.metaDetailList[index]
            TitledTextItem(
                title = member.first,
                text = member.second
            )
        }
    }
}

@Composable
private fun TitledTextItem(
    title: String,
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(
            horizontal = dimensionResource(id = R.dimen.margin_horizontal)
        )
    ) {
        // An empty value hides the caption as well, leaving only the padded Column.
        if (text.isNotEmpty()) {
            Text(
                text = title,
                color = RtlTheme.colors.textSecondary,
                style = LocalRtlTypography.current.captionRegular
            )
            Text(
                text = text,
                color = RtlTheme.colors.textDefault,
                style = LocalRtlTypography.current.bodyRegular,
            )
        }
    }
}

@Composable
fun ConcertDetailPreview() {
    // The texts read their colors from RtlTheme.colors and their styles from
    // LocalRtlTypography.current, so previews run inside RtlTheme.
    RtlTheme {
        ConcertDetail(liveEventDetailsInfo = LiveEventDetailsData.getConcertInfo())
    }
}

@Composable
fun FootballDetailPreview() {
    RtlTheme {
        FootballDetail(liveEventDetailsInfo = LiveEventDetailsData.getFootballInfo())
    }
}

@Composable
fun AmericanFootballDetailPreview() {
    RtlTheme {
        AmericanFootballDetail(liveEventDetailsInfo = LiveEventDetailsData.getAmericanFootballInfo())
    }
}

@Composable
fun MotorsportDetailPreview() {
    RtlTheme {
        MotorsportDetail(liveEventDetailsInfo = LiveEventDetailsData.getMotorsportInfo())
    }
}

/**
 * Divides size by columns and rounds up, adding one row when there is a remainder; an empty list
 * gives 0 rows, so the grid composes no Row at all.
 */
private fun countRows(detailList: List<Any>, columns: Int): Int {
    return (detailList.size / columns) + if (detailList.size % columns > 0) 1 else 0
}
