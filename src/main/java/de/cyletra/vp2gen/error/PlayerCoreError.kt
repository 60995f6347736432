/*
 * Wraps playback failures as typed errors, each pairing the original Throwable with a
 * CoreErrorCode and an optional server-side message. Each subclass fixes its code or defaults it,
 * so callers mostly pick an error by choosing a subclass rather than a code. Several subclasses
 * share a code, so the subclass type is what PlayerCoreErrorController matches on to choose
 * between a full report and a breadcrumb. The sealed OfflineError family groups the offline
 * failures under one ClientError code.
 */
package de.cyletra.vp2gen.error

import de.cyletra.vp2gen.offline.model.PlayerOfflineException

/**
 * Open base class; a direct instance matches none of the controller's subtype branches, so it is
 * only forwarded to listeners.
 */
open class PlayerCoreError(
    val throwable: Throwable,
    val coreErrorCode: CoreErrorCode,
    val serverSideErrorMessage: String? = null,
) {
    class ExpiredLicenseError(
        throwable: Throwable,
        errorMessage: String? = null
    ) :
        PlayerCoreError(
            throwable,
            DrmError.LicenseExpired,
            errorMessage
        )

    /**
     * The elvis fallback means an explicit null still gives DrmError.Geoblocking, e.g.
     * GeoBlockingError(t, null) ends up with that code, the same as omitting the argument.
     */
    class GeoBlockingError(
        throwable: Throwable,
        errorCode: CoreErrorCode? = DrmError.Geoblocking,
        errorMessage: String? = null
    ) :
        PlayerCoreError(
            throwable,
            errorCode ?: DrmError.Geoblocking,
            errorMessage
        )

    class InvalidLifecycleStateError(
        throwable: Throwable,
    ) :
        PlayerCoreError(
            throwable,
            ClientError.InvalidLifecycle,
        )

    /**
     * Same null-tolerant default as GeoBlockingError: a null errorCode becomes
     * ClientError.MaxConcurrentStreams.
     */
    class MaxDevicesInAccountError(
        throwable: Throwable,
        errorCode: CoreErrorCode? = ClientError.MaxConcurrentStreams,
        errorMessage: String? = null
    ) :
        PlayerCoreError(
            throwable,
            errorCode ?: ClientError.MaxConcurrentStreams,
            errorMessage
        )

    class HandledBehindLiveWindowError(
        throwable: Throwable
    ) :
        PlayerCoreError(
            throwable,
            ClientError.BehindLiveWindow
        )

    class HandledSecurityLevelError(
        throwable: Throwable,
        errorMessage: String? = null
    ) :
        PlayerCoreError(
            throwable,
            DrmError.SecurityLevelDowngrade,
            errorMessage
        )

    class InsufficientSecurityLevelError(
        throwable: Throwable,
        errorMessage: String? = null
    ) :
        PlayerCoreError(
            throwable,
            DrmError.SecurityLevelInsufficient,
            errorMessage
        )

    class ConsecutiveSecurityLevelError(
        throwable: Throwable,
        errorMessage: String? = null
    ) :
        PlayerCoreError(
            throwable,
            DrmError.SecurityLevelConsecutive,
            errorMessage
        )

    /**
     * Lets the caller choose the code, with null mapped to CoreErrorCode.Fallback;
     * HandledPropagationError below is always Fallback and is only breadcrumbed, not reported.
     */
    class PropagationError(
        throwable: Throwable,
        errorCode: CoreErrorCode? = CoreErrorCode.Fallback,
        errorMessage: String? = null
    ) :
        PlayerCoreError(
            throwable,
            errorCode ?: CoreErrorCode.Fallback,
            errorMessage
        )

    class HandledPropagationError(
        throwable: Throwable,
        errorMessage: String? = null
    ) :
        PlayerCoreError(
            throwable,
            CoreErrorCode.Fallback,
            errorMessage
        )

    class GeneralDrmError(
        throwable: Throwable,
        errorCode: CoreErrorCode? = DrmError.Fallback,
        errorMessage: String? = null
    ) :
        PlayerCoreError(throwable, errorCode ?: DrmError.Fallback, errorMessage)

    /**
     * Has the same code as ConsecutiveDecodeInitializationError, so only the class tells them
     * apart: this one is breadcrumbed and the consecutive one is reported.
     */
    class HandledDecodeInitializationError(
        throwable: Throwable
    ) :
        PlayerCoreError(
            throwable,
            ClientError.DecoderInitialization
        )

    class ConsecutiveDecodeInitializationError(
        throwable: Throwable
    ) :
        PlayerCoreError(
            throwable,
            ClientError.DecoderInitialization
        )

    class ConnectivityIssueError(
        throwable: Throwable,
    ) :
        PlayerCoreError(
            throwable,
            ClientError.Connection
        )


    /**
     * Sealed, so only the three nested classes can extend it. All three share ClientError.General,
     * so the kind of offline failure shows only through the subtype and its cause.
     */
    sealed class OfflineError(
        throwable: Throwable
    ) : PlayerCoreError(
        throwable,
        ClientError.General
    ) {
        class GenericOfflineError(cause: Throwable) : OfflineError(cause)
        // Because the constructor takes only the license exception subtype, throwable on this
        // error is always that exception.
        class OfflineLicenseError(cause: PlayerOfflineException.PlayerOfflineLicenseException) :
            OfflineError(cause)

        class InsufficientSpaceError(exception: PlayerOfflineException.PlayerOfflineInsufficientSpaceException) :
            OfflineError(exception)
    }
}
