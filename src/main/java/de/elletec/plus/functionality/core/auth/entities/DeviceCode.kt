package de.elletec.plus.functionality.core.auth.entities

import kotlin.time.Duration

/**
 * A device-authorization code; the first four components are what the device-code flow
 * destructures (user code, device code, poll interval, expiry).
 */
data class DeviceCode(
    val userCode: String,
    val deviceCode: String,
    val interval: Duration,
    val expiresIn: Duration,
    val verificationUri: String,
    val verificationUriComplete: String,
)
