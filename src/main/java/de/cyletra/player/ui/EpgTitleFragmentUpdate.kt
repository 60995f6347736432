/*
 * Shows the title on the fragment, using an empty string when it is null.
 */
package de.cyletra.player.ui

class EpgTitleFragmentUpdate(
    private val fragment: PlayerFragment,
    private val title: String?
) {
    fun run() {
        fragment.showEpgLiveTitleUpdate(title ?: "")
    }
}
