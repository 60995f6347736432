/*
 * Supplies SimpleSpacingDecoration with the gutter_column dimension in pixels, the same gutter
 * TeaserRowLayoutManager subtracts when sizing items.
 */
package de.elletec.plus.ui.mobile.common.discover

import android.content.Context
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.recycler.SimpleSpacingDecoration

class TeaserRowSpacingDecoration(private val context: Context) : SimpleSpacingDecoration(
    context.resources.getDimensionPixelSize(R.dimen.gutter_column)
)
