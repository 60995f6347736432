/*
 * Wraps the one endpoint string used for remote video config.
 */
package de.cyletra.vp2gen.config.model

data class VideoRemoteConfigEndpoint(val endpoint: String) {
    companion object {
        /**
         * Service subdomain name, visible only inside this module.
         */
        internal const val SERVICE_SUBDOMAIN = "playerbff"
    }
}
