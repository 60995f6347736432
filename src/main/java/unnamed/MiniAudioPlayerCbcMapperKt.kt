@file:JvmName("MiniAudioPlayerCbcMapperKt")

package unnamed

import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerMetaData

/**
 * Extensions when using [CbcTrack] to create the minimized player content.
 */

/**
 * The compact or minimized player supports three types of audio content.
 * This function maps a [CbcStreamType] to one of these three.
 */
fun CbcStreamType.toContentType(): MiniAudioPlayerContentType {
  // There is no else branch, so a new stream type must be mapped here before this compiles.
  return when (this) {
    CbcStreamType.PODCAST -> MiniAudioPlayerContentType.PODCAST
    CbcStreamType.RADIO -> MiniAudioPlayerContentType.RADIO
    CbcStreamType.AUDIOBOOK -> MiniAudioPlayerContentType.AUDIOBOOK
    // Every video, live and channel type falls back to PODCAST, so only RADIO and AUDIOBOOK
    // differ.
    CbcStreamType.VOD -> MiniAudioPlayerContentType.PODCAST
    CbcStreamType.VOD_SERIES -> MiniAudioPlayerContentType.PODCAST
    CbcStreamType.VOD_SHOWS -> MiniAudioPlayerContentType.PODCAST
    CbcStreamType.LIVE_STREAM -> MiniAudioPlayerContentType.PODCAST
    CbcStreamType.LIVE_EVENT -> MiniAudioPlayerContentType.PODCAST
    CbcStreamType.FAST_CHANNEL -> MiniAudioPlayerContentType.PODCAST
  }
}

/**
 * Use this extension to map a [CbcTrack] to [MiniAudioPlayerMetaData].
 *
 * @param isShowingRadioDetails Passed on unchanged to the created [MiniAudioPlayerMetaData].
 */
fun CbcTrack.toMetaData(isShowingRadioDetails: Boolean = false): MiniAudioPlayerMetaData {
  // id comes from id and subtitle from subTitle. The type is derived from cbcStreamType.
  return MiniAudioPlayerMetaData(
    parentId = parentId,
    id = id,
    title = title,
    subtitle = subTitle,
    headline = headLine,
    radioStation = radioStation,
    cover = thumbnailUrl,
    miniAudioPlayerContentType = cbcStreamType.toContentType(),
    isShowingRadioDetails = isShowingRadioDetails
  )
}
