/*
 * Returns the fragment's arguments bundle as it stands at call time.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import android.os.Bundle
import androidx.fragment.app.Fragment

class PodcastEpisodeDetailsFragmentArgumentsProvider(val fragment: Fragment) : () -> Bundle {
	/**
	 * Throws IllegalStateException when the fragment has no arguments set.
	 */
	override operator fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
