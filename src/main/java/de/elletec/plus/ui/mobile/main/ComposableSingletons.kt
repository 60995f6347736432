/*
 * Holds one shared composable lambda that emits no UI content.
 */
package de.elletec.plus.ui.mobile.main

import androidx.compose.runtime.Composable

object ComposableSingletons {

    internal object MainActivityKt {
        // Empty composable content
        val mainActivityLambda: @Composable () -> Unit = {}
    }
}
