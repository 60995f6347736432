package de.seltato.everest.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Whether the device has a network connection right now.
 */
object ConnectivityUtils {

    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
