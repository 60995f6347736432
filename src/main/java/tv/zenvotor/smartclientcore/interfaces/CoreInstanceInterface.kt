package tv.zenvotor.smartclientcore.interfaces

import android.webkit.JavascriptInterface
import tv.zenvotor.smartclientcore.Generated
import tv.zenvotor.smartclientcore.GlobalConfig

/**
 * interface core instance
 */
@Generated
interface CoreInstanceInterface {

    /**
     * set up given settings
     * @param pluginSetup config setup
     */
    @JavascriptInterface
    suspend fun setup(pluginSetup: GlobalConfig) : AdSlotAPIInterface

}
