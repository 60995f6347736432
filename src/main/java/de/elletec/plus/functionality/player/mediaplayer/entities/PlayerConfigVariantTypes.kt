/*
 * Enumerates four DRM variant types, one of them offline FairPlay.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

enum class PlayerConfigVariantTypes {
    FAIRPLAY,
    FAIRPLAY_OFFLINE,
    PLAYREADY,
    WIDEVINE
}
