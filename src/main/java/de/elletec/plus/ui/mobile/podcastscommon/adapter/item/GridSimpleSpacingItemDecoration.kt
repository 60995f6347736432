/*
 * Adds spacing around the cells of a grid RecyclerView that has spanCount columns. Each column
 * gets a share of the column gap, so the gap between neighbouring cells adds up to spacingColumn.
 * Every row except the last gets spacingRow below it.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class GridSimpleSpacingItemDecoration(
    private val spanCount: Int,
    private val spacingColumn: Int,
    private val spacingRow: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val total = parent.adapter?.itemCount ?: 0
        // This is the index of the first item in the last row. With total 7 and spanCount 3,
        // ceil(7/3) is 3, so the value is (3-1)*3 = 6, and only position 6 gets no bottom gap.
        val lastSpanStart = (ceil(total.toDouble() / spanCount).toInt() - 1) * spanCount

        if (position >= 0) {
            val column = position % spanCount

            // With spacingColumn 30 and spanCount 3, the columns get left/right offsets of 0/20,
            // 10/10 and 20/0. Each gap between cells is therefore 30, and the outer edges stay
            // flush.
            outRect.left = (spacingColumn * column) / spanCount
            outRect.right = spacingColumn - (spacingColumn * (column + 1)) / spanCount
            outRect.bottom = if (position < lastSpanStart) spacingRow else 0

        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
