package tv.zenvotor.smartclientcore.vmap.interfaces

import android.webkit.JavascriptInterface
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.PluginError
import tv.zenvotor.smartclientcore.bridge.EventListener
import tv.zenvotor.smartclientcore.interfaces.AdEvent
import tv.zenvotor.smartclientcore.vmap.EVENT

@Generated
interface AdPlaylistAPIInterface {

    /**
     * Represents the error of loading and parsing internals
     */
    val error: PluginError?

    /**
     * Returns the raw VMAP
     */
    val rawVMAP: String?

    /**
     * initializes the playlist
     */
    @JavascriptInterface
    suspend fun initAdPlaylist(
        playlistSpecs: AdBreakPositionSetup,
        vastMacros: VASTMacros,
    )

    /**
     * run the player command for the initialized playlist + starts the playing ad break
     */
    @JavascriptInterface
    fun startAdPlaylist()

    /**
     * run the player command for the initialized playlist + stops the playing ad break
     */
    @JavascriptInterface
    fun stopAdPlaylist()

    /**
     * adds a player event
     *
     * @param event the type of event
     *
     * @param call the function on eventfeed
     */
    @JavascriptInterface
    fun addEventListener(event: EVENT, call: (AdEvent) -> Unit): EventListener<AdEvent>

    /**
     * removes the player event
     *
     * @param event the type of event
     *
     * @param listener the eventlistener
     */
    @JavascriptInterface
    fun removeEventListener(event: EVENT, listener: EventListener<AdEvent>)
}
