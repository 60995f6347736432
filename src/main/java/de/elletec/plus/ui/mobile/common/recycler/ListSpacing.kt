@file:JvmName("ListSimpleSpacingDecorationKt")

package de.elletec.plus.ui.mobile.common.recycler

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.recycler.model.SpacingPosition

/**
 * Helper function to add list spacing.
 *
 * @param spacingVertical dimension resource for the vertical spacing between the items [default =  R.dimen.gutter_column]
 */
fun RecyclerView.addListSpacing(@DimenRes spacingVertical: Int = R.dimen.gutter_column) {
    // The resource is resolved to pixels once. Each call adds another decoration whose offsets add
    // to any existing ones.
    addItemDecoration(ListSimpleSpacingDecoration(context.resources.getDimensionPixelSize(spacingVertical)))
}

/**
 * Adds [value] spacing below each list element except the last one.
 */
class ListSimpleSpacingDecoration(value: Int) : SimpleSpacingDecoration(value, SpacingPosition.BOTTOM)
