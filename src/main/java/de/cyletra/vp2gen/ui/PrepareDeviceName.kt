package de.cyletra.vp2gen.ui

/**
 * Update DeviceName in a non-blocking way
 */
internal class PrepareDeviceName(
    private val configurator: PlayerPlayoutConfigurator,
) {
    /**
     * Update device name and id
     */
    operator fun invoke() {
        // Runs on every prepare; any exception propagates to this launched coroutine.
        configurator.playerSessionResolver.updateDeviceNameAndId()
    }
}
