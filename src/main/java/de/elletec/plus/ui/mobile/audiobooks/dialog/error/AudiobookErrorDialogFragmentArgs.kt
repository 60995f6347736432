/*
 * Holds the error dialog's two string arguments and rebuilds them from a Bundle, failing fast when
 * either is absent or null.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.error

import android.os.Bundle
import androidx.navigation.NavArgs

data class AudiobookErrorDialogFragmentArgs(
    val headline: String,
    val copyText: String,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION", "UNCHECKED_CAST", "KotlinConstructor", "MemberVisibilityCanBePrivate")
        fun fromBundle(bundle: Bundle): AudiobookErrorDialogFragmentArgs {
            // Set before any read so that bundle contents are resolved with this class's loader.
            bundle.classLoader = AudiobookErrorDialogFragmentArgs::class.java.classLoader
            val __headline : String
            // A key that is present but maps to null fails differently from a missing key. For
            // example, a bundle with headline but without copyText passes here and throws at the
            // copyText check.
            if (bundle.containsKey("headline")) {
                __headline = bundle.getString("headline") ?:
                        throw IllegalArgumentException("Argument \"headline\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"headline\" is missing and does not have an android:defaultValue")
            }
            val __copyText : String
            if (bundle.containsKey("copyText")) {
                __copyText = bundle.getString("copyText") ?:
                        throw IllegalArgumentException("Argument \"copyText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"copyText\" is missing and does not have an android:defaultValue")
            }
            return AudiobookErrorDialogFragmentArgs(__headline, __copyText)
        }
    }
}
