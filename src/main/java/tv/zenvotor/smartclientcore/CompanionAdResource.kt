/*
 * Pairs a companion resource's type string with its resource content, for JSON conversion.
 */
package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

data class CompanionAdResource(
    val type: String,
    val resource: String
): JSONConvertible
