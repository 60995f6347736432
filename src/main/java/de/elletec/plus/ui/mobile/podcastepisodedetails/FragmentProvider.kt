/*
 * Returns the fragment given at construction, the same instance on every call.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : () -> Fragment {
	override operator fun invoke() = fragment
}
