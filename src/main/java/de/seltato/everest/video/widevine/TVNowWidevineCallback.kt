/*
 * Widevine DRM callback for the given endpoint that puts the jwt into an x-auth-token header on
 * the header map it returns for requests.
 */
package de.seltato.everest.video.widevine

import de.cyletra.vp2gen.core.exo2.WidevineMediaDrmCallback
import java.util.concurrent.ConcurrentHashMap

class TVNowWidevineCallback(endpoint: String, private val jwt: String) : WidevineMediaDrmCallback(endpoint) {
    override fun getRequestHeaderMap(): MutableMap<String, String> {
        val map = ConcurrentHashMap<String, String>()
        map["x-auth-token"] = jwt
        return map
    }
}
