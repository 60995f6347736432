/*
 * Hands an RtlColors down the composition through a static composition local and fails at once
 * when it is read with no provider above.
 */
package de.elletec.plus.ui.common.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

val LocalRtlColors: ProvidableCompositionLocal<RtlColors> =
    staticCompositionLocalOf<RtlColors> {
        missingRtlColors()
    }

private fun missingRtlColors(): RtlColors {
    throw IllegalStateException("No LocalRtlColors provided")
}


@Composable
fun ProvideRtlColors(colors: RtlColors, content: @Composable () -> Unit) {
    // One remembered instance whose state is updated, so readers recompose only on changed colors
    val colorPalette = remember { colors.copy() }
    // This runs on every recomposition. The provided object stays the same, so the static local
    // itself never invalidates content.
    colorPalette.copyFrom(colors)
    CompositionLocalProvider(
        LocalRtlColors provides colorPalette,
        content = content
    )
}
