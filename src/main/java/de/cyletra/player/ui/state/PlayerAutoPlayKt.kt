/*
 * The next-episode autoplay element counts as visible only when all five conditions hold,
 * including a maximized player.
 */
@file:JvmName("PlayerAutoPlayKt")

package de.cyletra.player.ui.state

import de.cyletra.player.ui.pip.model.PlayerSize

internal val PlayerAutoPlay.State.visible: Boolean
    get() = hasNextEpisode && enabled && !dismissed && reached && playerSize == PlayerSize.MAXIMIZED
