/*
 * Pairs a display label with the player's language value.
 */
package de.cyletra.player.ui.settings.model

import de.cyletra.vp2gen.model.meta.PlayerLanguage

data class VideoLanguage(
    val displayLanguage: String,
    val playerLanguage: PlayerLanguage,
)
