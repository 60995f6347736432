/*
 * Rebuilds the fragment's navigation arguments from a Bundle, which must hold a non-null string
 * under "rrn"; a missing key or a null value throws IllegalArgumentException.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class LiveTvFastDetailsFragmentArgs(
    val rrn: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LiveTvFastDetailsFragmentArgs {
            bundle.classLoader = LiveTvFastDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("rrn")) {
                throw IllegalArgumentException("Required argument \"rrn\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but mapped to null passes the check above and fails here
            // instead.
            val rrn = bundle.getString("rrn")
                ?: throw IllegalArgumentException("Argument \"rrn\" is marked as non-null but was passed a null value.")
            return LiveTvFastDetailsFragmentArgs(
                rrn,
            )
        }
    }
}
