package de.elletec.plus.ui.mobile.common.discover

import android.content.Context
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.recycler.SimpleSpacingDecoration
import de.elletec.plus.ui.mobile.common.recycler.model.SpacingPosition

/**
 * Vertical spacing between the rows of a discover page: the teaser row margin below every row but the
 * last.
 */
class DiscoverSpacingDecoration(context: Context) : SimpleSpacingDecoration(
    context.resources.getDimensionPixelSize(R.dimen.teaser_row_margin_bottom),
    SpacingPosition.BOTTOM,
)
