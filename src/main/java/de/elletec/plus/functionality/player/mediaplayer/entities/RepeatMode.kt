/*
 * Lists the three repeat settings a player can be in.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

enum class RepeatMode {
    NONE, ONE, ALL
}
