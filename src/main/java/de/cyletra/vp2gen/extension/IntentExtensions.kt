/*
 * Reads a typed Parcelable extra, using the class-checked getter from Android 13 (Tiramisu) on and
 * the deprecated untyped getter before that.
 */
package de.cyletra.vp2gen.extension

import android.content.Intent
import android.os.Build

inline fun <reified T> Intent.getParcelableExtraCompat(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(name) as T?
    }
}
