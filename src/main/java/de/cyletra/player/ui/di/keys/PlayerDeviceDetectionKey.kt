/*
 * Registers the device type flags in PlayerDependenciesCollection, with one extension to resolve
 * them and one to store them. The preview default describes a phone, and the live default throws.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.PlayerDependencyKey

internal object PlayerDeviceDetectionKey : PlayerDependencyKey<PlayerDeviceDetectionWrapper> {
    /**
     * Every read throws NotImplementedError, so a live value has no default here.
     */
    override val liveValue: PlayerDeviceDetectionWrapper
        get() = throw NotImplementedError("PlayerDeviceDetectionWrapper")
    /**
     * A new wrapper is built on each read, with only isPhone set.
     */
    override val previewValue: PlayerDeviceDetectionWrapper
        get() = PlayerDeviceDetectionWrapper(
            isPhone = true,
            isTablet = false,
            isTV = false,
        )
}

internal fun PlayerDependenciesCollection.getDeviceDetection() = resolve(PlayerDeviceDetectionKey)

internal fun PlayerDependenciesCollection.setDeviceDetection(value: PlayerDeviceDetectionWrapper) =
    put(PlayerDeviceDetectionKey, value)
