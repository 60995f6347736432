/*
 * Spaces sub-navigation grid items horizontally by span and vertically by view type. Every item
 * outside the first span gets leftSpacing on its left, and portrait rows get rowSpacing above and
 * below.
 */
package de.elletec.plus.ui.mobile.common.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.common.R

class GridSubNavigationSpacingItemDecoration(
    private val leftSpacing: Int,
    private val rowSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Requires a GridLayoutManager, because this cast fails on any other layout params.
        val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
        if (spanIndex == 0) {
            outRect.left = 0
        } else {
            outRect.left = leftSpacing
        }

        val adapterPosition = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter?.getItemViewType(adapterPosition)
        if (viewType == R.id.sub_navigation_row_item_portrait) {
            outRect.top = rowSpacing
            outRect.bottom = rowSpacing
        } else if (viewType == R.id.sub_navigation_row_item_landscape) {
            outRect.top = 0
        }
    }
}
