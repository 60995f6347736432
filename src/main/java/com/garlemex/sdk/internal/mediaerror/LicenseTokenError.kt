/*
 * Defines the license-token failures as playback errors, most as singleton objects whose one
 * payload is shared by every throw, so details set through PlaybackError's setters on one use stay
 * visible on later uses.
 */
package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaErrorPayload

sealed class LicenseTokenError(payload: MediaErrorPayload) : PlaybackError(payload) {
    object DeprecatedApiError : LicenseTokenError(
        MediaErrorPayload(
            message = "The current API is deprecated",
            errorCode = "MS1999"
        )
    )
    object InvalidLicenseTokenError : LicenseTokenError(
        MediaErrorPayload(
            message = "The license token is invalid",
            errorCode = "MS1000"
        )
    )
    object ExpiredLicenseTokenError : LicenseTokenError(
        MediaErrorPayload(
            message = "The license token is expired",
            errorCode = "MS1001"
        )
    )
    object UnauthorizedLicenseTokenError : LicenseTokenError(
        MediaErrorPayload(
            message = "The license token is not authorized",
            errorCode = "MS1002"
        )
    )
    /**
     * Builds the code straight from subCode with no zero padding, so subCode 1500 gives MS1500
     * while 7 gives MS7.
     */
    class UnknownLicenseCodeError(msg: String, subCode: Int) : LicenseTokenError(
        MediaErrorPayload(
            message = "Code unknown $msg",
            errorCode = "MS$subCode",
            subCode = subCode
        )
    )
}
