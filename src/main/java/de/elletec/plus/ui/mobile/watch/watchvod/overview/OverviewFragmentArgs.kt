/*
 * Reads the overview screen's navigation argument from a Bundle into a data class holding one
 * WatchOverviewType. fromBundle sets the bundle's class loader, then reads the "overviewType" key
 * if it is present and rejects a stored null. When the key is absent, it falls back to SERIES.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType
import java.io.Serializable

data class OverviewFragmentArgs(
    val overviewType: WatchOverviewType,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): OverviewFragmentArgs {
            // Set before bundle.get so that a parcelled or serialized value is restored with this
            // app's classes.
            bundle.classLoader = OverviewFragmentArgs::class.java.classLoader
            val __overviewType: WatchOverviewType?
            if (bundle.containsKey("overviewType")) {
                // This tests the declared type, not the stored value, so a type that is neither
                // Parcelable nor Serializable fails here even when the key exists.
                if (Parcelable::class.java.isAssignableFrom(WatchOverviewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(WatchOverviewType::class.java)
                ) {
                    // The nullable cast lets a stored null reach the check below, which raises
                    // IllegalArgumentException with a clear message instead of a
                    // NullPointerException.
                    __overviewType = bundle.get("overviewType") as WatchOverviewType?
                    if (__overviewType == null) {
                        throw IllegalArgumentException(
                            "Argument \"overviewType\" is marked as non-null but was passed a null value.",
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        WatchOverviewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            } else {
                // A missing key is not an error: an empty Bundle yields
                // OverviewFragmentArgs(SERIES).
                __overviewType = WatchOverviewType.SERIES
            }
            return OverviewFragmentArgs(__overviewType)
        }
    }
}
