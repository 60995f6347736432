/*
 * Holds composable lambdas kept as singletons: a bare loading screen and the same screen inside
 * MobileTheme, which calls the first lambda rather than building its own.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.theme.MobileTheme
import de.elletec.plus.ui.mobile.music.common.component.LoadingScreen

object ComposableSingletonsSelectArtistSuccessFragmentKt {
    // Plain loading screen
    val loadingScreen: @Composable () -> Unit = { LoadingScreen() }

    // Loading screen wrapped in the mobile theme
    val themedLoadingScreen: @Composable () -> Unit = {
        MobileTheme {
            loadingScreen()
        }
    }
}
