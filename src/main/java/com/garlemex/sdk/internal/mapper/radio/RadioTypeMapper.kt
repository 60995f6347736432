/*
 * Converts a playlog listen type into the Stream listen type with the matching lowercase name, so
 * SMART_RADIO becomes smart_radio.
 */
package com.garlemex.sdk.internal.mapper.radio

import com.garlemex.sdk.internal.mediaerrors.Stream
import com.garlemex.sdk.internal.playlog2.PlayLog

internal class RadioTypeMapper : (PlayLog.ListenType) -> Stream.ListenType {
    override fun invoke(listenType: PlayLog.ListenType): Stream.ListenType {
        return when (listenType) {
            PlayLog.ListenType.SMART_RADIO -> Stream.ListenType.smart_radio
            PlayLog.ListenType.MUSIC_ON_DEMAND -> Stream.ListenType.music_on_demand
        }
    }
}
