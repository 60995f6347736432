/*
 * Holds the arguments the delete-download dialog opens with and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws at the first required one that is missing, and only
 * the view id has a fallback.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DeleteDownloadFragmentArgs(
    val isCancelDownload: Boolean,
    val rrn: String,
    val fragmentRootViewId: Int = -1,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload.DeleteDownloadFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.classLoader = de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload.DeleteDownloadFragmentArgs::class.java.classLoader
            val __isCancelDownload : Boolean
            // There is no default here, so a bundle without this key throws instead of reading as
            // false.
            if (bundle.containsKey("isCancelDownload")) {
                __isCancelDownload = bundle.getBoolean("isCancelDownload")
            } else {
                throw IllegalArgumentException("Required argument \"isCancelDownload\" is missing and does not have an android:defaultValue")
            }
            val __rrn : String?
            if (bundle.containsKey("rrn")) {
                __rrn = bundle.getString("rrn")
                // A key that is present but holds null is also rejected, because rrn is non-null.
                if(__rrn == null) {
                    throw IllegalArgumentException("Argument \"rrn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rrn\" is missing and does not have an android:defaultValue")
            }
            val __fragmentRootViewId : Int
            if (bundle.containsKey("fragmentRootViewId")) {
                __fragmentRootViewId = bundle.getInt("fragmentRootViewId")
            } else {
                // An absent view id becomes -1, the same value as the constructor default.
                __fragmentRootViewId = -1
            }
            return DeleteDownloadFragmentArgs(__isCancelDownload, __rrn, __fragmentRootViewId)
        }
    }
}
