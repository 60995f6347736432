/*
 * Holds two optional string navigation arguments and rebuilds them from either a Bundle or a
 * SavedStateHandle, so both sources yield the same value object.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LiveTvDetailsFragmentArgs(
    val rrn: String?,
    val stationId: String?
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveTvDetailsFragmentArgs {
            // Sets the bundle's class loader before any read so that unparcelling uses this app's
            // classes.
            bundle.setClassLoader(LiveTvDetailsFragmentArgs::class.java.classLoader)
            return LiveTvDetailsFragmentArgs(
                rrn = if (bundle.containsKey("rrn")) bundle.getString("rrn") else null,
                stationId = if (bundle.containsKey("stationId")) bundle.getString("stationId") else null
            )
        }

        /**
         * Mirrors fromBundle: a missing key and a stored null both give null.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LiveTvDetailsFragmentArgs {
            return LiveTvDetailsFragmentArgs(
                rrn = if (savedStateHandle.contains("rrn")) savedStateHandle.get<String?>("rrn") else null,
                stationId = if (savedStateHandle.contains("stationId")) savedStateHandle.get<String?>(
                    "stationId"
                ) else null
            )
        }
    }

}
