package de.cyletra.vp2gen.interfaces

interface NetworkOperationProvider {

    /**
     * @return the connection type in which the user is connected.
     * Possible values: WLAN, 3G, null
     */
    suspend fun getNetworkConnectionType(): String?

    /**
     * @return the current user agent
     */
    suspend fun getUserAgent(): String?

    companion object {
        // Non-null values documented for getNetworkConnectionType, which may also return null.
        const val CONNECTION_TYPE_3G = "3G"
        const val CONNECTION_TYPE_WIFI = "WLAN"
    }
}
