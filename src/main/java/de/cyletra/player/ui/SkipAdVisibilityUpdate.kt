/*
 * Wraps a skip-ad visibility flag in a fullscreen-ad action inside a root reducer action, then
 * dispatches it through the view model.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.state.PlayerFullscreenAdReducer
import de.cyletra.player.ui.state.PlayerRootReducer

internal suspend fun PlayerFragment.updateSkipAdVisibility(
    visible: Boolean,
) = viewModel.processAction(
    action = PlayerRootReducer.Action.FullscreenAdAction(
        action = PlayerFullscreenAdReducer.Action.UpdateSkipAdVisibility(visible),
    ),
)
