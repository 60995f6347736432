package de.elletec.plus.functionality.player.audiofocus.entities

enum class AudioFocusAction {
    PLAY,
    PAUSE,
}
