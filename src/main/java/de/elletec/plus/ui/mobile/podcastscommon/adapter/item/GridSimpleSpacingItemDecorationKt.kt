/*
 * Attaches a GridSimpleSpacingItemDecoration that reads its column gutter and row spacing in
 * pixels from dimension resources. Each call adds one more decoration, so calling it twice stacks
 * the offsets.
 */
package de.elletec.plus.ui.mobile.podcastscommon.adapter.item

import androidx.recyclerview.widget.RecyclerView
import de.elletec.plus.ui.mobile.common.R

fun RecyclerView.applyGridSpacing(spanCount: Int) {
    addItemDecoration(
        GridSimpleSpacingItemDecoration(
            spanCount,
            context.resources.getDimensionPixelSize(R.dimen.gutter_column),
            context.resources.getDimensionPixelSize(R.dimen.podcast_bottom_padding)
        )
    )
}
