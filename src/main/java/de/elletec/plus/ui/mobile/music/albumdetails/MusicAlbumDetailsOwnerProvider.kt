/*
 * Forwards every call to the wrapped function without caching, so that function runs on each
 * invocation.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import androidx.lifecycle.ViewModelStoreOwner

internal class MusicAlbumDetailsOwnerProvider(private val ownerProvider: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProvider()
}
