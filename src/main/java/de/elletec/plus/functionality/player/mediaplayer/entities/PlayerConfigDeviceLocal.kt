/*
 * Enumerates three device kinds: phone, tablet and TV.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

enum class PlayerConfigDeviceLocal {
    PHONE, TABLET, TV
}
