package de.elletec.plus.player

/**
 * What a player session is started for; the video and audio players name it in their breadcrumbs
 * and settings.
 */
enum class Purpose {
    WATCH,
    RADIO,
    PODCAST,
    AUDIOBOOKS,
}
