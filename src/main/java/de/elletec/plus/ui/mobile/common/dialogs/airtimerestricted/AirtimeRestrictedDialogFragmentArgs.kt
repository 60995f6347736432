/*
 * Holds the dialog's single navigation argument and rebuilds it from a Bundle. fromBundle requires
 * the key airtimeParams with a non-null AirtimeDialogParamsParcel value. A missing key or a null
 * value throws IllegalArgumentException.
 */
package de.elletec.plus.ui.mobile.common.dialogs.airtimerestricted

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.ui.common.airtimerestricted.AirtimeDialogParamsParcel
import java.io.Serializable

data class AirtimeRestrictedDialogFragmentArgs(
    val airtimeParams: AirtimeDialogParamsParcel,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AirtimeRestrictedDialogFragmentArgs {
            // The class loader is set so the Bundle can unparcel AirtimeDialogParamsParcel when
            // the value is read.
            bundle.classLoader = AirtimeRestrictedDialogFragmentArgs::class.java.classLoader
            val airtimeParams : AirtimeDialogParamsParcel?
            if (bundle.containsKey("airtimeParams")) {
                // This checks the class, not the stored value, so the branch taken is the same on
                // every call.
                if (Parcelable::class.java.isAssignableFrom(AirtimeDialogParamsParcel::class.java) ||
                    Serializable::class.java.isAssignableFrom(AirtimeDialogParamsParcel::class.java)) {
                // The value is cast to a nullable type so that a stored null reaches the elvis
                // operator and raises the descriptive IllegalArgumentException.
                airtimeParams = bundle.get("airtimeParams") as AirtimeDialogParamsParcel?
                    ?: throw IllegalArgumentException("Argument \"airtimeParams\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AirtimeDialogParamsParcel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"airtimeParams\" is missing and does not have an android:defaultValue")
            }
            return AirtimeRestrictedDialogFragmentArgs(airtimeParams)
        }
    }
}
