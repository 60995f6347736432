/*
 * Adds spacing around For You feed items in a RecyclerView. Header rows get only a bottom margin,
 * while both hero banner holder types get a bottom margin plus left and right insets that split
 * the gutter by grid column. The dimension values are read once, when the decoration is
 * constructed. Other holder types keep whatever offsets the superclass call leaves.
 */
package de.elletec.plus.ui.mobile.foryoufeed

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.foryoufeed.feed.ArtistHeroBannerViewHolder
import de.elletec.plus.ui.mobile.foryoufeed.feed.HeaderViewHolder
import de.elletec.plus.ui.mobile.foryoufeed.feed.HeroBannerViewHolder

class ForYouFeedItemDecoration(
    resources: Resources,
    private val columnCount: Int,
) : RecyclerView.ItemDecoration() {
    private val verticalMargin = resources.getDimension(R.dimen.for_you_feed_list_vertical_margin).toInt()
    private val gutterColumn = resources.getDimension(R.dimen.gutter_column).toInt()
    private val headerBottomMargin = resources.getDimension(R.dimen.for_you_feed_header_bottom_margin).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val viewHolder = parent.getChildViewHolder(view)
        val position = viewHolder.bindingAdapterPosition
        val layoutManager: GridLayoutManager? = parent.layoutManager as? GridLayoutManager
        val spanSizeLookup = layoutManager?.spanSizeLookup
        // Without a GridLayoutManager the span index falls back to 0, so the item is inset as if
        // it sat in the first column.
        val spanIndex = layoutManager?.let { spanSizeLookup?.getSpanIndex(position, it.spanCount) } ?: 0

        when (viewHolder) {
            is HeaderViewHolder -> applyHeaderOffset(outRect)
            is HeroBannerViewHolder -> applyColumnOffsets(outRect, spanIndex)
            is ArtistHeroBannerViewHolder -> applyColumnOffsets(outRect, spanIndex)
        }
    }

    private fun applyHeaderOffset(outRect: Rect) {
        outRect.apply {
            bottom = headerBottomMargin
        }
    }

    private fun applyColumnOffsets(
        outRect: Rect,
        columnIndex: Int,
    ) {
        outRect.apply {
            // Splitting the gutter this way keeps the outer edges flush and leaves a full gutter
            // between columns. For example, with gutterColumn 16 and columnCount 2, column 0 gets
            // left 0 and right 8, and column 1 gets left 8 and right 0.
            left = columnIndex * gutterColumn / columnCount
            right = gutterColumn - (columnIndex + 1) * gutterColumn / columnCount
            bottom = verticalMargin
        }
    }
}
