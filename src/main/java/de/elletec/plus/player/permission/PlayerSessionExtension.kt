/*
 * Converts a PlayerSession into UserPermissions by passing its language-selection flag, live
 * quality and VOD quality, in that positional order.
 */
package de.elletec.plus.player.permission

import de.cyletra.player.ui.config.isLanguageSelectionAllowed
import de.cyletra.player.ui.config.liveQuality
import de.cyletra.player.ui.config.vodQuality
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.config.model.UserPermissions

fun PlayerSession.toUserPermissions(): UserPermissions {
    return UserPermissions(isLanguageSelectionAllowed(), liveQuality(), vodQuality())
}
