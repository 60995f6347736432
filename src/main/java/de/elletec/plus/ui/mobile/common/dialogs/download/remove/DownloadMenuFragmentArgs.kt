package de.elletec.plus.ui.mobile.common.dialogs.download.remove

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The download menu's argument: the RRN of the downloadable whose download it cancels or removes.
 */
data class DownloadMenuFragmentArgs(
    val downloadable: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadMenuFragmentArgs {
            bundle.classLoader = DownloadMenuFragmentArgs::class.java.classLoader
            // There is no default value, so a missing "downloadable" key fails immediately.
            if (!bundle.containsKey("downloadable")) {
                throw IllegalArgumentException("Required argument \"downloadable\" is missing and does not have an android:defaultValue")
            }
            val downloadable = bundle.getString("downloadable")
                ?: throw IllegalArgumentException("Argument \"downloadable\" is marked as non-null but was passed a null value.")
            return DownloadMenuFragmentArgs(downloadable)
        }
    }
}
