/*
 * Measures the track-details row's natural height, with no size limit in either direction.
 */
package de.elletec.plus.ui.mobile.music.common.extensions

import android.view.View
import de.elletec.plus.ui.mobile.music.common.databinding.ItemTrackDetailsBinding

fun ItemTrackDetailsBinding.measureHeight(): Int {
    // UNSPECIFIED ignores the size of 0, so the root measures to whatever size its content
    // prefers.
    val widthMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    val heightMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    root.measure(widthMeasureSpec, heightMeasureSpec)

    return root.measuredHeight
}
