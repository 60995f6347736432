/*
 * Gives each RecyclerView child spacing offsets: a wider left gap for the first spanCount
 * positions and a narrower one elsewhere, half the inner gap on the right and top, and the full
 * inner gap at the bottom.
 */
package de.seltato.everest.view.teaserset

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import de.seltato.everest.util.ScreenUtils

class DetailGridSpacingItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    private var innerSpacing: Int = 0
    private var outerSpacing: Int = 0

    init {
        // Both spacings are converted from dp to pixels once, at construction, and reused for
        // every item.
        this.innerSpacing = ScreenUtils.dpToPx(5)
        this.outerSpacing = ScreenUtils.dpToPx(10)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        if (position < 0) {
            // View in dataset was not set
            outRect.set(0, 0, 0, 0)
            return
        }

        // With spanCount 3, positions 0 to 2 get the 10 dp outer gap on the left, and position 3
        // onward gets the 5 dp inner gap.
        outRect.left = if (position < this.spanCount) this.outerSpacing else this.innerSpacing
        outRect.right = this.innerSpacing / 2
        outRect.top = this.innerSpacing / 2
        outRect.bottom = this.innerSpacing

    }
}
