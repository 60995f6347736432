/*
 * Tells PinCodeDialog which of two actions it guards: download or media playback.
 */
package de.elletec.plus.functionality.core.navigation.entities

enum class PinOkAction {
    DOWNLOAD, PLAY_MEDIA
}
