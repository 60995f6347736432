package tv.zenvotor.smartclientcore.interfaces

import android.webkit.JavascriptInterface
import java.net.URL
import kotlinx.coroutines.Deferred
import tv.zenvotor.smartclientcore.AdError
import tv.zenvotor.smartclientcore.EVENT
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.PublicAd
import tv.zenvotor.smartclientcore.PublicAdSlot
import tv.zenvotor.smartclientcore.bridge.EventListener

@Generated
interface AdSlotAPIInterface {

    /**
     *  Initializes the ad slot with the given ad break and environment.
     */
    @JavascriptInterface
    suspend fun <T> initAdSlot(adBreak: AdBreak<T>, environmentVars: EnvironmentVars): Unit

    /**
     *  Starts the ad slot.
     */
    @JavascriptInterface
    fun startAdSlot()

    /**
     *  Stops the ad slot.
     */
    @JavascriptInterface
    fun stopAdSlot()


    /**
     *  Pauses the ad playback.
     */
    @JavascriptInterface
    fun pauseAd()

    /**
     *  Resumes the ad playback.
     */
    @JavascriptInterface
    fun resumeAd()

    /**
     *  Skips the ad.
     */
    @JavascriptInterface
    fun skipAd()

    /**
     *  Resizes the ad.
     */
    @JavascriptInterface
    fun resize(size: ElementSize)

    /**
     * Adds a listener for the given event.
     */
    @JavascriptInterface
    fun addEventListener(event: EVENT, call: (AdEvent) -> Unit): EventListener<AdEvent>

    /**
     * Removes a listener for the given event.
     */
    @JavascriptInterface
    fun removeEventListener(event: EVENT, listener: EventListener<AdEvent>)

    /**
     * Triggers an ad click through.
     */
    @JavascriptInterface
    fun clickThrough(playerHandles: Boolean): Deferred<URL?>

    @JavascriptInterface
    fun iconClickThrough(iconProgram: String, playerHandles: Boolean): Deferred<URL?>
    @JavascriptInterface
    fun iconView(iconProgram: String)
    @JavascriptInterface
    fun companionView(companionId:String)
    @JavascriptInterface
    fun companionClickThrough(companionId: String, playerHandles: Boolean): Deferred<URL?>

    /**
     * Sends a verificationNotExecuted event
     * @param vendor The verification vendor.
     * @param reason The reason the verification was not executed.
     */
    @JavascriptInterface
    fun verificationNotExecuted(vendor: Any, reason: Any)
    /**
     * Gets the raw XML document of the loaded ad.
     */
    fun getRawXML(): Deferred<String?>

    /**
     * Provides the loaded ad.
     */
    fun getAd(): Deferred<PublicAd?>

    /**
     * Provides the public ad slot.
     */
    fun getAdSlot(): Deferred<PublicAdSlot?>

    /**
     * Provides the last error received.
     */
    fun getError(): Deferred<AdError?>


    /**
     * Disposes the ad slot.
     */
    @JavascriptInterface
    fun dispose()
}
