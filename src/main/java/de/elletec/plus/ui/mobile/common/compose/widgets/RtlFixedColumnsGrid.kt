package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/**
 * A grid with fixed column number, but dynamic rows.
 *
 * @param items Items to be laid out in the grid.
 * @param columns Number of columns that will be rendered.
 * @param modifier Modifier that will be applied to this grid.
 * @param horizontalSpacing Horizontal space between elements.
 * @param verticalSpacing Vertical space between rows.
 * @param itemContent Content of a single grid item.
 */
@Composable
fun <T : Any> RtlFixedColumnsGrid(
    items: ImmutableList<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 16.dp,
    verticalSpacing: Dp = 16.dp,
    itemContent: @Composable (item: T, index: Int) -> Unit,
) {
    Column(modifier) {
        // Ceiling division: 7 items in 3 columns gives 2 + 1 = 3 rows. An empty list gives zero
        // rows, and a columns value of zero throws ArithmeticException.
        val rows = items.size / columns + (if (items.size % columns != 0) 1 else 0)

        for (rowIndex in 0..<rows) {
            // add spacing between rows
            if (rowIndex != 0) {
                Spacer(Modifier.size(verticalSpacing))
            }

            RtlFixedColumnsGridRow(items, columns, rowIndex, horizontalSpacing, itemContent)
        }
    }
}

@Composable
private fun <T : Any> RtlFixedColumnsGridRow(
    items: ImmutableList<T>,
    columns: Int,
    rowIndex: Int,
    horizontalSpacing: Dp,
    itemContent: @Composable (item: T, index: Int) -> Unit,
) {
    Row {
        (0..<columns).forEach { columnIndex ->
            val index = rowIndex * columns + columnIndex

            // Items are placed row by row, so with 3 columns, row 2 starts at index 6.
            if (index < items.size) {
                itemContent(items[index], index)
            } else {
                // fills the place of a missing item in the last row
                Box(Modifier.weight(1f))
            }

            // add spacing between elements of a row
            if (columnIndex < columns - 1) {
                // Spacers go only between columns, so n columns get n - 1 gaps.
                Spacer(Modifier.size(horizontalSpacing))
            }
        }
    }
}
