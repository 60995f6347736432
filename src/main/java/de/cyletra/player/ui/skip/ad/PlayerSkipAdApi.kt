package de.cyletra.player.ui.skip.ad

/**
 * What the skip-ad button may do: ask the player to skip the running ad.
 */
data class PlayerSkipAdApi(
    val skip: suspend () -> Unit,
)
