/*
 * Carries the single nullable "special" argument for the forwarding fragment and rebuilds it from
 * a Bundle.
 */
package de.elletec.plus.ui.mobile.music.discover

import android.os.Bundle
import androidx.navigation.NavArgs

data class SpecialToTopicWorldForwardingFragmentArgs(
	val special: String?
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SpecialToTopicWorldForwardingFragmentArgs {
			bundle.setClassLoader(SpecialToTopicWorldForwardingFragmentArgs::class.java.classLoader)
			// Only the key's presence is checked, so a key stored with a null value passes and
			// yields special = null.
			if (!bundle.containsKey("special")) {
				throw IllegalArgumentException("Required argument \"special\" is missing and does not have an android:defaultValue")
			}
			return SpecialToTopicWorldForwardingFragmentArgs(
				bundle.getString("special")
			)
		}
	}
}
