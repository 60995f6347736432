/*
 * Kinds of content that the mini audio player tells apart.
 */
package de.elletec.plus.functionality.player.combined.entities

enum class MiniAudioPlayerContentType {
    PODCAST,
    MUSIC,
    RADIO,
    AUDIOBOOK,
}
