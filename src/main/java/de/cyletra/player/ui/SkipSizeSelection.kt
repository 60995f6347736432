/*
 * Hands the chosen skip size straight to the view model's handler.
 */
package de.cyletra.player.ui

import de.cyletra.vp2gen.config.model.SkipSize

internal suspend fun PlayerFragment.skipSizeSelected(size: SkipSize) = viewModel.onSkipSizeSelected(size)
