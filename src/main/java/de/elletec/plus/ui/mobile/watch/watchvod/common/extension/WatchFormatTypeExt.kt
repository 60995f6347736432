/*
 * Maps a watch format type to a stream type: only SERIES gives VOD_SERIES, and every other value
 * gives VOD_SHOWS.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.common.extension

import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType

fun WatchFormatType.toCbcStreamType(): CbcStreamType {
    return if (this == WatchFormatType.SERIES) {
        CbcStreamType.VOD_SERIES
    } else {
        CbcStreamType.VOD_SHOWS
    }
}
