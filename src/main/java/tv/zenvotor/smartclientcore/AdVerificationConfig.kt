/*
 * Carries ad verification settings with defaults; startListenForOMIDSession reads vendorWhitelist,
 * where null or empty lets every vendor through.
 */
package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

data class AdVerificationConfig(
    val disabled: Boolean = false,
    val vendorWhitelist: Array<String>? = arrayOf(),
    val sessionCleanupDelay: Number = 3,
    val timeoutScriptLoad: Number = 0.5,
    val playerHandles: Boolean = true,
    val accessMode: String = "full",
    val serviceWindow: Any? = null
) : JSONConvertible
