package de.elletec.plus.ui.mobile.core.profilemenu

import androidx.compose.runtime.Composable

/**
 * Holds one shared composable instance, so every caller reuses the same lambda.
 */
internal object ConfirmResetAppDialogContentLambda {
    // Dialog with no-op confirm and dismiss callbacks
    val content: @Composable () -> Unit = {
        ConfirmResetAppDialog({ }, { })
    }
}
