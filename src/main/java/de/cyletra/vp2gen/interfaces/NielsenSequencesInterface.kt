package de.cyletra.vp2gen.interfaces

import android.content.Context
import de.cyletra.vp2gen.model.nielsen.NielsenAdJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenChannelInfoJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenConfigJSONObject
import de.cyletra.vp2gen.model.nielsen.NielsenContentJSONObject

/**
 * The Nielsen measurement sequence of the older player layer: create the SDK, play a channel, load content
 * or ad metadata, report the play head, stop and end.
 */
interface NielsenSequencesInterface {
    fun createAppSDKFrameworkInstance(context: Context, nielsenConfigJSONObject: NielsenConfigJSONObject)

    fun play(channelInfo: NielsenChannelInfoJSONObject)

    fun loadContentMetaData(contentJSONObject: NielsenContentJSONObject)

    fun loadAdMetaData(adJSONObject: NielsenAdJSONObject)

    fun playHeadPosition(position: Long)

    fun stop()

    fun end()
}
