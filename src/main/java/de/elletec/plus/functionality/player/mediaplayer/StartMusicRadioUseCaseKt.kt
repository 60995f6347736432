/*
 * Only a CbcPlayer whose track has stream type RADIO counts as radio here; null and every other
 * metadata kind give false.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData

internal fun isRadioPlayer(data: MediaPlayerMetaData?): Boolean {
    return isCbcRadioPlayer(data)
}

private fun isCbcRadioPlayer(data: MediaPlayerMetaData?): Boolean {
    return data is MediaPlayerMetaData.CbcPlayer && data.cbcTrack.cbcStreamType == CbcStreamType.RADIO
}
