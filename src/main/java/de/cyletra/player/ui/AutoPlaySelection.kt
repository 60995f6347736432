/*
 * Passes the fragment's auto-play choice straight to its view model's handler.
 */
package de.cyletra.player.ui

internal suspend fun PlayerFragment.autoPlaySelected(enabled: Boolean) = viewModel.onAutoPlaySelected(enabled)
