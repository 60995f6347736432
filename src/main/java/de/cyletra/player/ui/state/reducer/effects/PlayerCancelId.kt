package de.cyletra.player.ui.state.reducer.effects

/**
 * Key under which cancellable effects are kept; equal ids cancel the same effects.
 */
internal data class PlayerCancelId(val id: Any)
