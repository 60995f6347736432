/*
 * Checks how NetworkTypeResolver maps a network description and two flags to a ConnectionState,
 * each description built as connected with Robolectric's ShadowNetworkInfo.
 */
package com.garlemex.core.commons.network

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.garlemex.core.commons.network.NetworkMonitor.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNetworkInfo

/** How the SDK classifies the device's connection. */
@RunWith(RobolectricTestRunner::class)
class NetworkTypeResolverTest {

    /**
     * subType is passed only in the mobile cases, where the expected state depends on it.
     */
    private fun info(type: Int, subType: Int = 0): NetworkInfo =
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED)

    @Test
    fun resolvesOfflineWifiMobileGenerationsAndFallbacks() {
        val resolver = NetworkTypeResolver()
        val mobileLte = info(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE)
        // No network gives OFFLINE, and so does a connected Wi-Fi network when the second argument
        // is true.
        assertEquals(ConnectionState.OFFLINE, resolver.getNetworkType(null, false, false))
        assertEquals(ConnectionState.OFFLINE, resolver.getNetworkType(info(ConnectivityManager.TYPE_WIFI), true, false))
        // Ethernet is classed as WIFI, LTE as MOBILE_4G, EDGE as MOBILE_EDGE, and VPN, a type
        // without its own state, as WIFI_FALLBACK.
        assertEquals(ConnectionState.WIFI, resolver.getNetworkType(info(ConnectivityManager.TYPE_ETHERNET), false, false))
        assertEquals(ConnectionState.MOBILE_4G, resolver.getNetworkType(mobileLte, false, false))
        assertEquals(ConnectionState.MOBILE_EDGE,
            resolver.getNetworkType(info(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE), false, false))
        assertEquals(ConnectionState.WIFI_FALLBACK, resolver.getNetworkType(info(ConnectivityManager.TYPE_VPN), false, false))
        // without a usable connection only a wifi-class link counts
        assertEquals(ConnectionState.OFFLINE, resolver.getNetworkType(mobileLte, false, true))
        // The same Wi-Fi network still counts with the third argument true, unlike the LTE network
        // just above.
        assertEquals(ConnectionState.WIFI, resolver.getNetworkType(info(ConnectivityManager.TYPE_WIFI), false, true))
    }
}
