/*
 * Carries the single required navigation argument isIssue and rebuilds it from a Bundle.
 */
package de.elletec.plus.ui.mobile.magazine.common

import android.os.Bundle
import androidx.navigation.NavArgs

data class MagazineLimitedBookmarkDialogFragmentArgs(
    val isIssue: Boolean
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MagazineLimitedBookmarkDialogFragmentArgs {
            bundle.setClassLoader(MagazineLimitedBookmarkDialogFragmentArgs::class.java.classLoader)
            val isIssue: Boolean
            // A missing key throws IllegalArgumentException instead of falling back to a default,
            // so every navigation here must pass isIssue.
            if (bundle.containsKey("isIssue")) {
                isIssue = bundle.getBoolean("isIssue")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"isIssue\" is missing and does not have an android:defaultValue"
                )
            }
            return MagazineLimitedBookmarkDialogFragmentArgs(isIssue)
        }
    }
}
