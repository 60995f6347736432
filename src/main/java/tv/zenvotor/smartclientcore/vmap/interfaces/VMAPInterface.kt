package tv.zenvotor.smartclientcore.vmap.interfaces

import android.webkit.JavascriptInterface
import tv.zenvotor.smartclientcore.Generated

@Generated
interface VMAPInterface {

    /**
     * represents the connection call for setting up the common plugin configuration.
     *
     * @param jsFacadeInterfaceName - This should be name of the global variable of the js plugin available in the 3rd party application. (webpage).
     */
    @JavascriptInterface
    suspend fun connectVMAP(jsFacadeInterfaceName: String): Any?
}
