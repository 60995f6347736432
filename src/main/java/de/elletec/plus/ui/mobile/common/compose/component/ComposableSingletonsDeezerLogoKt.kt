package de.elletec.plus.ui.mobile.common.compose.component

import androidx.compose.runtime.Composable

/**
 * Provides composable functions for deezer logo row.
 */
object ComposableSingletonsDeezerLogoKt {
    /**
     * The click callback is empty, so tapping the logo does nothing here.
     */
    val deezerLogoLambda = @Composable {
        DeezerLogoRow(
            onItemClick = {}
        )
    }
}
