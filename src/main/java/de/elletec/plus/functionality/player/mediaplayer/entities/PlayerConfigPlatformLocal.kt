/*
 * Enumerates three platform constants: ANDROID, ANDROIDTV and FIRETV.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

enum class PlayerConfigPlatformLocal {
    ANDROID, ANDROIDTV, FIRETV
}
