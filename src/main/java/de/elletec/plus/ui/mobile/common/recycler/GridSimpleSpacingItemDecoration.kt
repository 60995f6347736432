package de.elletec.plus.ui.mobile.common.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Add spacing to child items of [GridLayoutManager] (do not add spacing to first row)
 *
 * @param spanCount the number of columns
 * @param spacingColumn the spacing between elements horizontally
 * @param spacingRow the spacing between elements vertically
 */
internal class GridSimpleSpacingItemDecoration(
    private val spanCount: Int,
    private val spacingColumn: Int,
    private val spacingRow: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A negative position is NO_POSITION, and all offsets are cleared for it.
        if (position >= 0) {
            // Assumes every item spans exactly one column. A spanCount of 0 would throw
            // ArithmeticException.
            val column = position % spanCount

            // Splits the gutter so every column gives up the same width. With spanCount 3 and
            // spacing 30, column 0 gets 0/20, column 1 gets 10/10 and column 2 gets 20/0.
            outRect.left = column * spacingColumn / spanCount
            outRect.right = spacingColumn - (column + 1) * spacingColumn / spanCount

            // add bottom spacing but NOT TOP (top spacing will be added due to the bottom spacing)
            outRect.bottom = spacingRow
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
