/*
 * Rebuilds the dialog's arguments from a Bundle and requires a non-null "headline" string.
 * fromBundle sets the class loader, rejects a missing key or a null value with
 * IllegalArgumentException, and otherwise wraps the string.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreditRedeemDisabledDialogFragmentArgs(
    val headline: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditRedeemDisabledDialogFragmentArgs {
            bundle.classLoader = CreditRedeemDisabledDialogFragmentArgs::class.java.classLoader
            // The key is checked before getString so that a missing key and a key mapped to null
            // give different error messages.
            if (!bundle.containsKey("headline")) {
                throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
            }
            val headline = bundle.getString("headline")
                ?: throw IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value.")
            return CreditRedeemDisabledDialogFragmentArgs(
                headline = headline
            )
        }
    }
}
