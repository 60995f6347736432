/*
 * Holds viewability thresholds for JSON conversion, with area defaulting to 50 and time to 2.
 */
package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

data class AdViewabilityConfig(
    val area: Number = 50,
    val time: Number = 2
): JSONConvertible
