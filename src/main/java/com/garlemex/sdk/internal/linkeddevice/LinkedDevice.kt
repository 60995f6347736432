/*
 * Sealed hierarchy with one variant that holds a device's type, its name and whether it is an
 * input or an output.
 */
package com.garlemex.sdk.internal.linkeddevice

sealed class LinkedDevice {

    enum class Direction {
        INPUT,
        OUTPUT,
    }

    data class LinkedDevice100(
        val deviceType: String,
        val direction: Direction,
        val name: String,
    ) : LinkedDevice()
}
