/*
 * Exposes a fixed app id and wraps RTLiHash.hash so that its RTLiUtilsException becomes a logged
 * error and a null return.
 */
package de.seltato.everest.shared.utils

import de.seltato.utils.RTLiHash
import de.seltato.utils.RTLiLog
import de.seltato.utils.RTLiUtilsException

object SystemUtils {

    private val logTag = "SystemUtils"

    private val appId = "00000000-0000-0000-0000-000000000000"

    fun getAppId () : String {
        return appId
    }

    fun hashMessage (message : String) : String? {
        // Remains null when hashing throws, so callers must handle null.
        var result: String? = null
        try {
            result = RTLiHash.hash(message);
        } catch (e : RTLiUtilsException) {
            RTLiLog.error(logTag, "Could not determine hash: '" + e.message + "'");
        }

        return result
    }
}
