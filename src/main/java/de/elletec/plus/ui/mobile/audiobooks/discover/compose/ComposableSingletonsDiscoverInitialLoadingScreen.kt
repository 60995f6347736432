/*
 * Wraps the initial loading screen, called without arguments, in a stored composable lambda.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover.compose

import androidx.compose.runtime.Composable

val loadingScreenLambda: @Composable () -> Unit = {
    DiscoverInitialLoadingScreen()
}
