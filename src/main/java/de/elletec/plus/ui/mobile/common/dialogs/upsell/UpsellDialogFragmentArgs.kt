/*
 * Rebuilds the upsell dialog's typed navigation arguments from an Android Bundle. fromBundle reads
 * an optional permission string and two required values. It throws IllegalArgumentException when a
 * required key is absent or holds null.
 */
package de.elletec.plus.ui.mobile.common.dialogs.upsell

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.ui.common.upselldialog.UpsellPopupParamsParcel
import java.io.Serializable

public data class UpsellDialogFragmentArgs(
    public val upsellParams: UpsellPopupParamsParcel,
    public val upsellUrl: String,
    public val missingPermission: String?
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): UpsellDialogFragmentArgs {
            // The Bundle's class loader is set to this class's loader so the Parcelable argument
            // can be unparcelled with the app's classes.
            bundle.classLoader = UpsellDialogFragmentArgs::class.java.classLoader

            // missingPermission yields null both when the key is absent and when it is present
            // with a null value.
            val missingPermission: String?
            if (bundle.containsKey("missingPermission")) {
                missingPermission = bundle.getString("missingPermission")
            } else {
                missingPermission = null
            }

            if (!bundle.containsKey("upsellParams")) {
                throw IllegalArgumentException("Required argument \"upsellParams\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared class, not the bundle's contents, so it gives the same
            // result on every call.
            if (!(Parcelable::class.java.isAssignableFrom(UpsellPopupParamsParcel::class.java) || Serializable::class.java.isAssignableFrom(UpsellPopupParamsParcel::class.java))) {
                throw UnsupportedOperationException(UpsellPopupParamsParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The untyped get is cast to the parcel type, so a value of another type under this
            // key throws ClassCastException.
            @Suppress("DEPRECATION")
            val upsellParams = bundle.get("upsellParams") as UpsellPopupParamsParcel?
            if (upsellParams == null) {
                throw IllegalArgumentException("Argument \"upsellParams\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("upsellUrl")) {
                throw IllegalArgumentException("Required argument \"upsellUrl\" is missing and does not have an android:defaultValue")
            } else {
                val upsellUrl = bundle.getString("upsellUrl")
                // getString also returns null when the stored value is not a String, so a wrongly
                // typed value lands here too.
                if (upsellUrl == null) {
                    throw IllegalArgumentException("Argument \"upsellUrl\" is marked as non-null but was passed a null value.")
                } else {
                    return UpsellDialogFragmentArgs(upsellParams, upsellUrl, missingPermission)
                }
            }
        }
    }
}
