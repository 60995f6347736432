/*
 * Sorts stream types into VOD and streamable groups by checking membership in fixed lists.
 */
@file:JvmName("CbcStreamTypeKt")

package de.elletec.plus.functionality.player.cbccommon.entities

fun CbcStreamType.isVodCategory(): Boolean =
    listOf(
        CbcStreamType.VOD,
        CbcStreamType.VOD_SERIES,
        CbcStreamType.VOD_SHOWS,
    ).contains(this)
/**
 * PODCAST, RADIO and AUDIOBOOK are left out, so they are not streamable. A new enum constant stays
 * not streamable until it is added here.
 */
fun CbcStreamType.isStreamable(): Boolean =
    listOf(
        CbcStreamType.VOD,
        CbcStreamType.LIVE_STREAM,
        CbcStreamType.LIVE_EVENT,
        CbcStreamType.VOD_SERIES,
        CbcStreamType.VOD_SHOWS,
        CbcStreamType.FAST_CHANNEL,
    ).contains(this)

fun CbcStreamType.isNotStreamable(): Boolean =
    !isStreamable()
