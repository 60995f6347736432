/*
 * Reads the navigation arguments of the live event details screen from a Bundle. eventId is
 * required and must be non-null, while category is optional.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.fragment

import android.os.Bundle

import androidx.navigation.NavArgs

data class LiveEventDetailsFragmentArgs(
    val eventId: String,
    val category: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = createFromBundle(bundle)
        fun createFromBundle(bundle: Bundle): LiveEventDetailsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = LiveEventDetailsFragmentArgs::class.java.classLoader
            // A missing eventId key and a present but null eventId each throw
            // IllegalArgumentException, with different messages.
            if (!bundle.containsKey("eventId")) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val eventId = bundle.getString("eventId") ?: throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
            // Without the key, category is null rather than an error.
            val category =
                if (bundle.containsKey("category")) bundle.getString("category") else null
            return LiveEventDetailsFragmentArgs(eventId, category)
        }
    }
}
