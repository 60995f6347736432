package de.elletec.plus.ui.mobile.common.compose.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Measures prototypeContent under the incoming constraints and passes its size in dp to
 * contentWithMeasuredSize. Only that content is laid out and drawn.
 */
@Composable
fun LayoutWithMeasuredPrototypeSize(
    prototypeContent: @Composable () -> Unit,
    contentWithMeasuredSize: @Composable (prototypeWidth: Dp, prototypeHeight: Dp) -> Unit
) {
    SubcomposeLayout { constraints ->
        measure(
            contentWithMeasuredSize = contentWithMeasuredSize,
            prototypeContent = prototypeContent,
            constraints = constraints
        )
    }
}

private fun SubcomposeMeasureScope.measure(
    contentWithMeasuredSize: @Composable (Dp, Dp) -> Unit,
    prototypeContent: @Composable () -> Unit,
    constraints: Constraints
): MeasureResult {
    val syntheticContentMeasurable = subcompose(PrototypeMeasureEnum.Content) {
        // the prototype is measured once per constraints and its size kept for later recompositions
        val prototypePlaceable = remember(constraints) { measurePrototype(constraints, prototypeContent) }
        // slot with content which prototype measurement width/height can be passed
        contentWithMeasuredSize(
            prototypePlaceable.measuredWidth.toDp(),
            prototypePlaceable.measuredHeight.toDp()
        )
    }.first() // can be asserted as only one child is specified

    // Same constraints as the prototype, so the two sizes are comparable.
    val syntheticContentPlaceable = syntheticContentMeasurable.measure(constraints)

    // The layout takes the content's size; the prototype's size has no effect on it.
    return layout(syntheticContentPlaceable.width, syntheticContentPlaceable.height) {
        // only the content is placed, the prototype is just measured
        syntheticContentPlaceable.place(0, 0)
    }
}

/**
 * Measure given [prototype] and return its [Placeable] from the incoming [constraints].
 */
private fun SubcomposeMeasureScope.measurePrototype(
    constraints: Constraints,
    prototype: @Composable () -> Unit
): Placeable {
    // first() throws if the prototype emits no layout node, and any extra nodes are ignored.
    return subcompose(PrototypeMeasureEnum.Prototype) {
        prototype()
    }.first().measure(constraints)
}
