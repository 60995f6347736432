/*
 * Carries the tab the discover screen should open with, and converts it to and from a Bundle under
 * the key "selectedTab". fromBundle uses START_TAB when the key is absent, rejects a stored null,
 * and throws when DiscoverTab is neither Parcelable nor Serializable. toBundle writes the tab as
 * Parcelable when possible and as Serializable otherwise.
 */
package de.elletec.plus.ui.mobile.discover

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget.Mobile.DiscoveryPage.DiscoverTab
import java.io.Serializable

data class DiscoverFragmentArgs(
    val selectedTab: DiscoverTab,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoverFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the DiscoverTab class.
            bundle.classLoader = DiscoverFragmentArgs::class.java.classLoader
            val tab =
                if (!bundle.containsKey("selectedTab")) {
                    DiscoverTab.START_TAB
                } else {
                    // This tests the DiscoverTab type, not the stored value, so the result is the
                    // same on every call.
                    if (Parcelable::class.java.isAssignableFrom(DiscoverTab::class.java) ||
                        Serializable::class.java.isAssignableFrom(DiscoverTab::class.java)
                    ) {
                        bundle.get("selectedTab") as DiscoverTab?
                            ?: throw IllegalArgumentException("Argument \"selectedTab\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(DiscoverTab::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            return DiscoverFragmentArgs(tab)
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(DiscoverTab::class.java)) {
            bundle.putParcelable("selectedTab", this.selectedTab as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DiscoverTab::class.java)) {
            bundle.putSerializable("selectedTab", this.selectedTab as Serializable)
        }
        return bundle
    }
}
