package tv.zenvotor.smartclientcore.vmap.interfaces

import android.webkit.JavascriptInterface
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.GlobalConfig

@Generated
interface InternalVMAPInstanceInterface {
    /**
     * creates the ad instances
     */
    @JavascriptInterface
    suspend fun setupVMAP(pluginSetup: GlobalConfig): Any?
}
