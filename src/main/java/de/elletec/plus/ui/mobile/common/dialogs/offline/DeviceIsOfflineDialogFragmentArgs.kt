/*
 * Builds the offline dialog's single flag from a navigation Bundle, failing when the key is
 * absent.
 */
package de.elletec.plus.ui.mobile.common.dialogs.offline

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeviceIsOfflineDialogFragmentArgs(
    val showOpenDownloadsButton: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceIsOfflineDialogFragmentArgs {
            bundle.classLoader = DeviceIsOfflineDialogFragmentArgs::class.java.classLoader
            val __showOpenDownloadsButton : Boolean
            // The key check is needed because getBoolean returns false for a missing key, so an
            // argument that was never passed would otherwise look like false.
            if (bundle.containsKey("showOpenDownloadsButton")) {
                __showOpenDownloadsButton = bundle.getBoolean("showOpenDownloadsButton")
            } else {
                // No default value exists, so callers must always put the flag into the Bundle.
                throw IllegalArgumentException("Required argument \"showOpenDownloadsButton\" is missing and does not have an android:defaultValue")
            }
            return DeviceIsOfflineDialogFragmentArgs(__showOpenDownloadsButton)
        }
    }
}
