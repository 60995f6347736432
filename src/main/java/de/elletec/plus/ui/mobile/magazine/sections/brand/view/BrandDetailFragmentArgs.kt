/*
 * Reads the required rrn string from a navigation bundle. fromBundle throws
 * IllegalArgumentException for a missing key or a null value, so every instance it builds holds a
 * non-null rrn.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrandDetailFragmentArgs(
    val rrn: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandDetailFragmentArgs {
            // The class loader is set before reading so the bundle contents unpack with this
            // module's classes.
            bundle.classLoader = BrandDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("rrn")) {
                throw IllegalArgumentException("Required argument \"rrn\" is missing and does not have an android:defaultValue")
            }
            val rrn = bundle.getString("rrn") ?: throw IllegalArgumentException("Argument \"rrn\" is marked as non-null but was passed a null value.")
            return BrandDetailFragmentArgs(rrn)
        }
    }
}
