/*
 * Returns the fragment's arguments Bundle each time it is invoked, throwing IllegalStateException
 * when they are null.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class MusicAlbumDetailsArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
