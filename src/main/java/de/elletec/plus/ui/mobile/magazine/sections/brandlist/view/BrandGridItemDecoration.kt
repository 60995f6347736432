/*
 * Spreads horizontal spacing across grid columns so that every column gives up the same width, and
 * adds the full spacing below every item.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BrandGridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // Example with spanCount 3 and spacing 30: columns get left/right of 0/20, 10/10 and 20/0.
        // Each column loses 20, and each inner gap is 30.
        val left = column * spacing / spanCount
        val right = spacing - (column + 1) * spacing / spanCount

        outRect.left = left
        outRect.right = right
        outRect.bottom = spacing
    }
}
