/*
 * Returns the same fragment given at construction on every invocation.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import androidx.fragment.app.Fragment

internal class MusicAlbumDetailsFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
