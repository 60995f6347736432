/*
 * Initializes the view model's plugins and does nothing when the fragment has no view model.
 */
package de.cyletra.player.ui

internal class UpdateDataInitBlock(
    private val fragment: PlayerFragment,
) {
    suspend fun run() {
        fragment.viewModel?.initPlugins()
    }
}
