package de.cyletra.vp2gen.ui

/**
 * Attempt to load live tracking in a non-blocking way
 */
internal class PrepareLiveTracking(
    private val configurator: PlayerPlayoutConfigurator,
) {
    /**
     * Load live tracking
     */
    operator fun invoke() {
        // Loading is skipped entirely unless live tracking is enabled here.
        if (configurator.enableLiveTracking) configurator.loadLiveTracking()
    }
}
