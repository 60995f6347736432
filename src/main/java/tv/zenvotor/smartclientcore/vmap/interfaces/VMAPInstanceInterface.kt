package tv.zenvotor.smartclientcore.vmap.interfaces

import android.webkit.JavascriptInterface
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.GlobalConfig
import tv.zenvotor.smartclientcore.PluginError
import tv.zenvotor.smartclientcore.interfaces.AdSlotAPIInterface

@Generated
interface VMAPInstanceInterface {

    /**
     * Represents the error of loading and parsing internals
     */
    val error: PluginError?

    /**
     * creates the ad instances
     */
    @JavascriptInterface
    suspend fun setup(pluginSetup: GlobalConfig): Pair <AdPlaylistAPIInterface, AdSlotAPIInterface>
}
