/*
 * Lists the channel kinds stored in LiveTvStation.channelType, including UNKNOWN.
 */
package de.elletec.plus.functionality.watch.livetv.entities

enum class ChannelType {
    BROADCAST,
    FAST,
    UNKNOWN,
}
