/*
 * Hands back the fragment passed in, unchanged, on every call.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.fragment.app.Fragment

class ParentFragmentProvider(val fragment: Fragment) : () -> Fragment {
	override operator fun invoke() = fragment
}
