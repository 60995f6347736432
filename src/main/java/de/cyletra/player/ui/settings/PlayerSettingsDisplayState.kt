/*
 * Two states that say whether the player settings are shown.
 */
package de.cyletra.player.ui.settings

enum class PlayerSettingsDisplayState {
   CLOSED,
   OPEN,
}
