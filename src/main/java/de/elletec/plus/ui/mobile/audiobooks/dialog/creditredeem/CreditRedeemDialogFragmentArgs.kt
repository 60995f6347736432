/*
 * Rebuilds the credit redeem dialog's five navigation arguments from a Bundle and fails fast when
 * any of them is unusable. Each argument is checked the same way: first that its key is present,
 * then that a String value is not null. Only then is the data class built. The order of the checks
 * decides which argument is reported when several are wrong.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreditRedeemDialogFragmentArgs(
    val title: String,
    val author: String,
    val coverImageUrl: String,
    val balance: Int,
    val rrn: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditRedeemDialogFragmentArgs {
            // The class loader is set before any value is read, so the Bundle unpacks its contents
            // with this class's loader.
            bundle.classLoader = CreditRedeemDialogFragmentArgs::class.java.classLoader
            // A missing key and a key that holds null raise different messages. For example, a
            // bundle with "title" mapped to null passes this check and fails on the null check
            // below.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("author")) {
                throw IllegalArgumentException("Required argument \"author\" is missing and does not have an android:defaultValue")
            }
            val author = bundle.getString("author")
                ?: throw IllegalArgumentException("Argument \"author\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("coverImageUrl")) {
                throw IllegalArgumentException("Required argument \"coverImageUrl\" is missing and does not have an android:defaultValue")
            }
            val coverImageUrl = bundle.getString("coverImageUrl")
                ?: throw IllegalArgumentException("Argument \"coverImageUrl\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("balance")) {
                throw IllegalArgumentException("Required argument \"balance\" is missing and does not have an android:defaultValue")
            }
            // Int is primitive, so there is no null check. Because the key was confirmed above,
            // getInt falls back to 0 only when the stored value is not an Int.
            val balance = bundle.getInt("balance")
            if (!bundle.containsKey("rrn")) {
                throw IllegalArgumentException("Required argument \"rrn\" is missing and does not have an android:defaultValue")
            }
            val rrn = bundle.getString("rrn")
                ?: throw IllegalArgumentException("Argument \"rrn\" is marked as non-null but was passed a null value.")
            // The constructor is reached only after all five arguments pass, so no partly filled
            // instance can come out of this method.
            return CreditRedeemDialogFragmentArgs(
                title = title,
                author = author,
                coverImageUrl = coverImageUrl,
                balance = balance,
                rrn = rrn,
            )
        }
    }
}
