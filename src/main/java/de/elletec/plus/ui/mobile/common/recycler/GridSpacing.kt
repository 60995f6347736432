@file:JvmName("GridSimpleSpacingItemDecorationKt")

package de.elletec.plus.ui.mobile.common.recycler

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.common.R

/**
 * Helper function to add grid spacing.
 *
 * @param spanCount the number of columns
 * @param columnSpacingDimenRes dimension resource for the gutter spacing between the columns(horizontal) [default R.dimen.gutter_column]
 * @param rowSpacingDimenRes dimension resource for the row spacing between the rows(vertical) [default R.dimen.grid_row_spacing]
 */
fun RecyclerView.addGridSpacing(
    spanCount: Int,
    @DimenRes columnSpacingDimenRes: Int = R.dimen.gutter_column,
    @DimenRes rowSpacingDimenRes: Int = R.dimen.grid_row_spacing
) {
    // Dimensions are converted to pixels once. Each call adds another decoration, and offsets from
    // decorations add up, so calling this twice doubles the spacing.
    addItemDecoration(
        GridSimpleSpacingItemDecoration(
            spanCount,
            context.resources.getDimensionPixelSize(columnSpacingDimenRes),
            context.resources.getDimensionPixelSize(rowSpacingDimenRes),
        )
    )
}
