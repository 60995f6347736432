package de.cyletra.vp2gen

import de.cyletra.vp2gen.core.player.PlayerVideoInformationProvider

/**
 * Public API to retrieve different meta information around the player.
 */
interface PlayerInformationApi : PlayerVideoInformationProvider
