/*
 * Immutable value that describes one non-linear resource by its kind, its resource string, its API
 * framework and its creative type.
 */
package tv.zenvotor.smartclientcore

import tv.zenvotor.smartclientcore.bridge.JSONConvertible

data class NonLinearResource(
    val type: NonLinearResourceType,
    val resource: String,
    val apiFramework: String,
    val creativeType: String
) : JSONConvertible
