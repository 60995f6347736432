/*
 * Holds the three device type flags as plain booleans.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.vp2gen.util.DeviceDetection

/**
 * Wrapper for the device detection.
 */
internal data class PlayerDeviceDetectionWrapper(
    val isPhone: Boolean,
    val isTablet: Boolean,
    val isTV: Boolean,
) {

    /**
     * Each flag is copied once at construction, so later changes in deviceDetection are not
     * reflected here.
     */
    constructor(
        deviceDetection: DeviceDetection,
    ) : this(
        isPhone = deviceDetection.isPhone,
        isTablet = deviceDetection.isTablet,
        isTV = deviceDetection.isTV,
    )

}
