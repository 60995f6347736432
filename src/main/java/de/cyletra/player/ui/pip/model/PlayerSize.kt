/*
 * Lists the two player sizes: maximized and minimized.
 */
package de.cyletra.player.ui.pip.model

enum class PlayerSize {
    MAXIMIZED, MINIMIZED
}
