/*
 * Describes one caption track: its file location, type, language and the ad linearity it applies
 * to.
 */
package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

data class ClosedCaption(
    val fileURL: String,
    val type: String,
    val language: String,
    val linearity: AdLinearityType
): JSONConvertible
