package de.elletec.plus.functionality.core.auth.entities

import kotlin.time.Duration

/**
 * The states of the device-code (TV) sign-in: code requested, code shown while polling, signed in
 * or failed.
 */
sealed class DeviceCodeFlowState {

    data object RequestingDeviceCode : DeviceCodeFlowState()

    data class RequestingDeviceCodeFlow(
        val userCode: String,
        val deviceCode: String,
        val interval: Duration,
        val timeout: Duration,
    ) : DeviceCodeFlowState()

    data class AuthenticationSuccessful(val authTokenResponse: AuthTokenResponse) : DeviceCodeFlowState()

    data class Failed(val reason: DeviceCodeFlowErrorReason) : DeviceCodeFlowState()

    sealed class DeviceCodeFlowErrorReason {
        data class PollingRetryFailed(val retryAfter: Long?) : DeviceCodeFlowErrorReason()

        data object Unknown : DeviceCodeFlowErrorReason()
    }
}
