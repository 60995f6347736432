/*
 * Offsets grid items by a spacing read from a dimension resource, and leaves items with an invalid
 * span index without padding.
 */
package de.seltato.everest.view.mosaic

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.seltato.tvnow.R

internal class GridInsetDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing: Int

    init {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.mosaic_grid_padding)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val span = params.spanIndex
        if (span == GridLayoutManager.LayoutParams.INVALID_SPAN_ID) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val itemSpanIndex = params.spanIndex
        outRect.top = (if (itemSpanIndex == span) 0 else spacing)
        // The first column gets no left inset and column 1 gets no right inset; every other side
        // gets half the spacing, so neighbours share one full gap.
        outRect.left = (if (itemSpanIndex == 0) 0 else spacing / 2)
        outRect.right = (if (itemSpanIndex == 1) 0 else spacing / 2)
        outRect.bottom = 0
    }
}
