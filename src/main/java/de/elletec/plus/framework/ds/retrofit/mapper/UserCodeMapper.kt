/*
 * Converts the API response for a device user code into the domain DeviceCode used by the
 * authentication flow.
 */
package de.elletec.plus.framework.ds.retrofit.mapper

import de.elletec.plus.framework.ds.retrofit.models.login.ApiUserCodeResponse
import de.elletec.plus.functionality.core.auth.entities.DeviceCode
import kotlin.time.Duration.Companion.seconds

/**
 * The two numeric second counts become Kotlin Durations, so an interval of 5 and an expiry of 600
 * become 5s and 600s.
 */
internal fun ApiUserCodeResponse.toDeviceCode(): DeviceCode = DeviceCode(
    userCode = userCode,
    deviceCode = deviceCode,
    verificationUri = verificationUri,
    verificationUriComplete = verificationUriComplete,
    interval = intervalInSeconds.seconds,
    expiresIn = expiresInSeconds.seconds,
)
