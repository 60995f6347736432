/*
 * Ad-control callbacks for playing an ad URL, skip requests, error messages, metadata and the end
 * of a slot.
 */
package de.cyletra.vp2gen.interfaces

import de.cyletra.vp2gen.zenvotor.model.AdMetadata

interface ZenvotorAdControlCallbackListener {

    /**
     * A suspend function, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun adSlotFinished()

    fun onAdSkipRequested()

    fun playAd(videoUrl: String)

    fun onInitializeError(errorMessage: String)

    fun onLoadError(errorMessage: String)

    fun onAdMetadata(adMetadata: AdMetadata?)
}
