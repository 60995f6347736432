/*
 * Suspending extension that forwards video config loading to loadVideoConfigOf.
 */
package de.cyletra.player.ui.controls

internal suspend fun CBCPlayerControls.loadVideoConfig() {
    loadVideoConfigOf()
}
