/*
 * Serializable device data; the OS version defaults to null, so Device() works.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class Device(
    val operatingSystemVersion: String? = null,

)
