package de.elletec.plus.ui.mobile.common.recycler

import de.elletec.plus.ui.mobile.common.recycler.model.DecorationItem
import de.elletec.plus.ui.mobile.common.recycler.model.SpacingPosition

/**
 * Add [value] spacing to a list element (except the last one) at the specified [spacingPosition]
 */
open class SimpleSpacingDecoration(
    private val value: Int,
    spacingPosition: SpacingPosition = SpacingPosition.RIGHT,
) : BaseSpacingItemDecoration(spacingPosition) {

    /**
     * Skipping the last item keeps the spacing between items and never after the final one.
     */
    override fun shouldDecorate(decorationItem: DecorationItem): Boolean =
        !decorationItem.isLastItem

    override fun getSpacing(decorationItem: DecorationItem): Int = value
}
