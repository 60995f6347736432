/*
 * Splits a horizontal spacing across grid columns so every item gets the same total side inset,
 * and adds a bottom gap under each item.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class GridSimpleSpacingItemDecoration : RecyclerView.ItemDecoration() {
    
    private var spanCount: Int = 0
    private var spacing: Int = 0
    private var bottomSpacing: Int = 0
    
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position >= 0 && spanCount > 0) {
            // With spanCount 3 and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10
            // and 10, and column 2 gets 20 and 0.
            val column = position % spanCount
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            outRect.bottom = bottomSpacing
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
