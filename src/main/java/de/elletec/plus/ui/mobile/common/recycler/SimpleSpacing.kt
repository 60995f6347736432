/*
 * Adds right-side spacing sized by the gutter_column dimension.
 */
@file:JvmName("SimpleSpacingDecorationKt")

package de.elletec.plus.ui.mobile.common.recycler

import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.common.R

/**
 * Helper function to add simple spacing based on [R.dimen.gutter_column].
 */
fun RecyclerView.addSimpleSpacing() {
    // Skips whenever any decoration is already present, so repeated calls add at most one
    // decoration.
    if (this.itemDecorationCount == 0) {
        this.addItemDecoration(
            SimpleSpacingDecoration(
                context.resources.getDimensionPixelSize(R.dimen.gutter_column),
            )
        )
    }
}
