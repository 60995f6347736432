/*
 * Renders the library's loading screen in one preview, with a background and no arguments.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun AudiobooksLibraryLoadingScreenPreview() {
    AudiobooksLibraryLoadingScreen()
}
