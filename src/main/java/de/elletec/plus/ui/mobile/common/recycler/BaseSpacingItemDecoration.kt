/*
 * Applies spacing chosen by a subclass to one or two sides of each decorated item's offset
 * rectangle. getItemOffsets builds a DecorationItem and asks shouldDecorate first. Only then does
 * it call applyOffset, which writes getSpacing's value to the sides named by the SpacingPosition
 * given at construction.
 */
package de.elletec.plus.ui.mobile.common.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.common.recycler.model.DecorationItem
import de.elletec.plus.ui.mobile.common.recycler.model.SpacingPosition

/**
 * Base item decoration to add spacing to item, [getSpacing] function to implement to set the spacing.
 */
abstract class BaseSpacingItemDecoration(private val position: SpacingPosition) :
    BaseItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view with no adapter position gets no offset and is never passed to shouldDecorate.
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
            return
        }
        val decorationItem = createDecorationItem(parent, state, view)
        if (shouldDecorate(decorationItem)) {
            applyOffset(outRect, decorationItem, position)
        }
    }

    protected open fun applyOffset(
        outRect: Rect,
        decorationItem: DecorationItem,
        decorationPosition: SpacingPosition
    ) {
        with(outRect) {
            val spacing = getSpacing(decorationItem)
            // Only the named sides are written and the others keep what the rect already held, so
            // TOP with spacing 8 sets top to 8 and leaves left, right and bottom unchanged.
            when (decorationPosition) {
                SpacingPosition.TOP -> top = spacing
                SpacingPosition.BOTTOM -> bottom = spacing
                SpacingPosition.TOP_BOTTOM -> {
                    top = spacing
                    bottom = spacing
                }
                SpacingPosition.LEFT -> left = spacing
                SpacingPosition.RIGHT -> right = spacing
                SpacingPosition.LEFT_RIGHT -> {
                    left = spacing
                    right = spacing
                }
            }
        }
    }

    /**
     * Returns the spacing for the given [DecorationItem].
     */
    abstract fun getSpacing(decorationItem: DecorationItem): Int
}
