package tv.zenvotor.smartclientcore.interfaces

import android.webkit.JavascriptInterface
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.GlobalConfig

/**
 * Internal core instance interface
 */
@Generated
interface InternalCoreInstanceInterface {

    /**
     * Sets up the instance with the given plugin configuration.
     */
    @JavascriptInterface
    suspend fun setup(pluginSetup: GlobalConfig) : Any

}
