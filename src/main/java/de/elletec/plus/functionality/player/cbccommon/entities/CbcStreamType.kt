/*
 * Lists the kinds of content the player handles.
 */
package de.elletec.plus.functionality.player.cbccommon.entities

enum class CbcStreamType {
    PODCAST,
    VOD,
    VOD_SERIES,
    VOD_SHOWS,
    LIVE_STREAM,
    LIVE_EVENT,
    RADIO,
    AUDIOBOOK,
    FAST_CHANNEL,
}
