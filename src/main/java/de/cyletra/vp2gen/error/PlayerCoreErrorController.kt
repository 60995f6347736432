/*
 * Receives each PlayerCoreError through onError and routes it by subtype to the reporting
 * provider. Unrecovered failures send their Throwable as a report; handled or expected ones leave
 * only a breadcrumb. Afterwards every error, whatever its branch, is passed on to the registered
 * listeners. The class is both a listener and the registry behind PlayerCoreErrorProvider, so
 * errors come in through onError and go out to subscribers in registration order.
 */
package de.cyletra.vp2gen.error

import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener

internal class PlayerCoreErrorController(
    private val errorReportingProvider: PlayerErrorReportingProvider
) : PlayerCoreErrorProvider, PlayerCoreErrorListener, PlayerCoreContextAwareKoinComponent {
    /**
     * Kept in registration order; add does no duplicate check, so one listener can appear more
     * than once.
     */
    private val coreErrorListeners = mutableListOf<PlayerCoreErrorListener>()

    override fun onError(error: PlayerCoreError) {
        // Used as a statement, so the when need not be exhaustive; an error matching no branch,
        // such as a plain PlayerCoreError, is neither reported nor breadcrumbed.
        when (error) {
            is PlayerCoreError.ExpiredLicenseError,
            is PlayerCoreError.GeneralDrmError,
            is PlayerCoreError.InvalidLifecycleStateError,
            is PlayerCoreError.OfflineError,
            is PlayerCoreError.PropagationError,
            is PlayerCoreError.ConsecutiveDecodeInitializationError -> {
                // Only the throwable is reported; coreErrorCode and serverSideErrorMessage do not
                // reach the provider.
                errorReportingProvider.report(error.throwable)
            }

            is PlayerCoreError.MaxDevicesInAccountError -> {
                errorReportingProvider.leaveBreadcrumb("Failed to start stream. Max amount of devices in account reached!")
            }

            is PlayerCoreError.GeoBlockingError -> {
                errorReportingProvider.leaveBreadcrumb("Failed to start stream. Geo blocked!")
            }

            is PlayerCoreError.HandledBehindLiveWindowError -> {
                errorReportingProvider.leaveBreadcrumb("Fallen behind live window. Reset!")
            }

            is PlayerCoreError.HandledSecurityLevelError -> {
                errorReportingProvider.leaveBreadcrumb("Error with drm security level. Downgraded to SD!")
            }

            is PlayerCoreError.InsufficientSecurityLevelError -> {
                errorReportingProvider.leaveBreadcrumb("Insufficient drm security level error.")
            }

            is PlayerCoreError.ConsecutiveSecurityLevelError -> {
                errorReportingProvider.leaveBreadcrumb("Consecutive drm security level error after downgraded to SD.")
            }

            is PlayerCoreError.HandledPropagationError -> {
                errorReportingProvider.leaveBreadcrumb("General Error. Now trying to play fallback stream.")
            }

            is PlayerCoreError.ConnectivityIssueError -> {
                errorReportingProvider.leaveBreadcrumb("Playback failed: Connectivity issue.")
            }

            is PlayerCoreError.HandledDecodeInitializationError -> {
                errorReportingProvider.leaveBreadcrumb("Decoder Initialization Failed. Trying a reset!")
            }
        }
        // Runs after the reporting step for every error, so listeners see each error regardless of
        // which branch handled it.
        coreErrorListeners.forEach {
            it.onError(error)
        }
    }

    override fun registerPlayerCoreErrorListener(listener: PlayerCoreErrorListener) {
        // A listener registered twice is notified twice per error.
        coreErrorListeners.add(listener)
    }

    override fun unregisterPlayerCoreErrorListener(listener: PlayerCoreErrorListener) {
        // Removes only the first matching entry, so a listener added twice still gets errors once.
        coreErrorListeners.remove(listener)
    }

}
