/*
 * Records why playing a stored item failed. OfflineItemRecord pairs a required error type with an
 * optional code and message, and the code narrows the cause, such as no network, a timeout or a
 * cancellation.
 */
package com.garlemex.sdk.internal.core.model

/**
 * Why playing an offline (stored) item failed.
 */
sealed class OfflineItem {

    data class OfflineItemRecord(
        val errorType: OfflineErrorType,
        val errorCode: OfflineErrorCode? = null,
        val message: String? = null,
    ) : OfflineItem()

    enum class OfflineErrorType {
        DecryptionError,
        StreamBlankError,
        NetworkError,
        OtherError,
    }

    enum class OfflineErrorCode {
        Other,
        NoNetwork,
        Timeout,
        Cancelled,
        ForcedOffline,
    }
}
