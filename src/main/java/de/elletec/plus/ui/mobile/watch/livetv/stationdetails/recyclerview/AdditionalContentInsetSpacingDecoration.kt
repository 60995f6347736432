package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.recyclerview

import android.graphics.Rect
import de.elletec.plus.ui.mobile.common.recycler.BaseSpacingItemDecoration
import de.elletec.plus.ui.mobile.common.recycler.model.DecorationItem
import de.elletec.plus.ui.mobile.common.recycler.model.SpacingPosition

/**
 * Spacing logic with additional content insets: the first item gets an
 * extra left inset and the last item gets its right offset set to the
 * right inset.
 */
open class AdditionalContentInsetSpacingDecoration protected constructor() :
    BaseSpacingItemDecoration(null) {
    private var spacing = 0

    private var leftInset = 0

    private var rightInset = 0

    /**
     * Defines whether an item should be decorated with the spacing.
     *
     * @param decorationItem the item of interest.
     * @return true if the item should be decorated, false if not.
     */
    override fun shouldDecorate(decorationItem: DecorationItem): Boolean {
        return true
    }

    override fun applyOffset(
        outRect: Rect,
        decorationItem: DecorationItem,
        decorationPosition: SpacingPosition,
    ) {
        // Runs first so the inset changes below build on or replace the base offsets.
        super.applyOffset(outRect, decorationItem, decorationPosition)
        if (decorationItem.isFirstItem()) {
            // Added to the base offset, so the first item keeps its spacing plus the inset.
            outRect.left += leftInset
        }
        if (decorationItem.isLastItem()) {
            // Assigned, not added: the last item's right offset becomes exactly rightInset,
            // dropping any base value.
            outRect.right = rightInset
        }
    }

    /**
     * Returns the spacing for the given item.
     */
    override fun getSpacing(decorationItem: DecorationItem): Int {
        return spacing
    }
}
