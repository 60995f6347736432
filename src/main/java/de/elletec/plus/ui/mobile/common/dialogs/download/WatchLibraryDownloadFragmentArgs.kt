/*
 * Turns a Bundle into the typed arguments of the download sheet. fromBundle needs a non-null
 * "params" entry of a Parcelable or Serializable type and throws on any other input.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.ui.common.watch.VideoDownloadDialogParamsParcel
import java.io.Serializable

data class WatchLibraryDownloadFragmentArgs(
    val params: VideoDownloadDialogParamsParcel
) : NavArgs {

    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WatchLibraryDownloadFragmentArgs {
            // The bundle needs the app's class loader to unparcel the app's own parcel class.
            bundle.classLoader = WatchLibraryDownloadFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            }
            // This tests the declared class, not the stored value, so it fails for every bundle or
            // for none.
            if (!Parcelable::class.java.isAssignableFrom(VideoDownloadDialogParamsParcel::class.java) &&
                !Serializable::class.java.isAssignableFrom(VideoDownloadDialogParamsParcel::class.java)
            ) {
                throw UnsupportedOperationException(
                    VideoDownloadDialogParamsParcel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null gets its own error, apart from a missing key.
            val params = bundle.get("params") as VideoDownloadDialogParamsParcel?
                ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
            return WatchLibraryDownloadFragmentArgs(params)
        }
    }
}
