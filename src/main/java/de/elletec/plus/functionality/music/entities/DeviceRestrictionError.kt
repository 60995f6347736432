/*
 * Two outcomes when a device is restricted or cannot register.
 */
package de.elletec.plus.functionality.music.entities

enum class DeviceRestrictionError {
    DEVICE_RESTRICTED,
    REGISTRATION_FAILED,
}
