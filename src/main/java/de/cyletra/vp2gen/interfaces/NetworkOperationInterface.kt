package de.cyletra.vp2gen.interfaces

/**
 * Tells the error reporting the device's connection type and the user agent to name.
 */
interface NetworkOperationInterface {
    fun getNetworkConnectionType(): String?

    fun getUserAgent(): String?
}
