package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/**
 * Provides a `Modifier.applyGridHorizontalOffset()` that widens the constraints a teaser
 * grid is measured with by the horizontal margin on each side and places the content
 * at the origin.
 */
private object GridHorizontalOffsetModifier {

    fun Modifier.applyGridHorizontalOffset(): Modifier = composed {
        val offset = with(LocalDensity.current) {
            // composed is needed because LocalDensity and dimensionResource can only be read in
            // composition. The margin is rounded to whole pixels here.
            dimensionResource(id = R.dimen.margin_horizontal).roundToPx()
        }

        layout { measurable, constraints ->
            measureWithOffset(offset, measurable, constraints)
        }
    }

    /**
     * Constraints.offset adds offset * 2 to both min and max width. With a 16 px margin and a 360
     * px max, content may be 392 px wide. It is placed at 0, 0 with its full measured size.
     */
    private fun MeasureScope.measureWithOffset(
        offset: Int,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult = measurable
        .measure(constraints.offset(horizontal = offset * 2, vertical = 0))
        .run {
            layout(width, height) {
                place(0, 0)
            }
        }
}
