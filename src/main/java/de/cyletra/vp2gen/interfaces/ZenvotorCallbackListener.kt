/*
 * Merges skip-ad visibility, friendly obstructions and ad-click handling into one listener that
 * also takes ad state, progress, timing, clickability, metadata and non-linear ad updates.
 */
package de.cyletra.vp2gen.interfaces

import de.cyletra.vp2gen.model.advertising.AdState
import de.cyletra.vp2gen.zenvotor.model.AdMetadata
import java.net.URL

interface ZenvotorCallbackListener : SkipAdStateListener, FriendlyObstructionsProvider, OnAdClickListener {

    fun onAdSkipped()

    fun onNonLinearAdClick()

    fun playingNonLinearAd(isPlaying: Boolean)

    fun updateIsAdClickable(isClickable: Boolean?)

    /**
     * The lambda is nullable and suspending, so whoever invokes it must do so inside a coroutine.
     */
    fun updateAdCallback(callback: (suspend () -> URL?)?)

    fun updateAdProgress(progress: Int?)

    fun updateAdProgressIndicatorVisibility(show: Boolean)

    /**
     * The duration and the current time are both in seconds, and either may be null.
     */
    fun updateCommercialsDurationInSeconds(commercialsDurationInSec: Double?)

    fun updateCommercialsCurrentTimeInSeconds(commercialsCurrentTimeInSeconds: Double?)

    fun updateAdState(value: AdState?)

    fun updateAdMetadata(adMetadata: AdMetadata?)
}
