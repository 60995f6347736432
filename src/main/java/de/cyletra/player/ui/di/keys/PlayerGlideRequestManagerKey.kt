/*
 * Registers the image loader wrapper in PlayerDependenciesCollection. Unlike the controls key,
 * this key object is internal, so other code in the module can refer to it directly. The preview
 * default wraps a loader that ignores the thumbnail it is given.
 */
package de.cyletra.player.ui.di.keys

import android.graphics.Bitmap
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import de.cyletra.vp2gen.webvtt.PlayerThumbnail

internal object PlayerGlideRequestManagerKey : PlayerDependencyKey<PlayerGlideRequestManagerWrapper> {

    // Preview loader that always returns a 1x1 bitmap.
    private val loadMock = object : LoadImage {
        // A new bitmap is allocated on every call, and the thumbnail argument is never read.
        override suspend fun loadImage(thumbnail: PlayerThumbnail): Bitmap =
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    /**
     * Every read throws NotImplementedError, so there is no live default.
     */
    override val liveValue: PlayerGlideRequestManagerWrapper
        get() = throw NotImplementedError("PlayerGlideRequestManagerKey")

    /**
     * Each read builds a new wrapper, but all of them share the single loadMock instance.
     */
    override val previewValue: PlayerGlideRequestManagerWrapper
        get() = PlayerGlideRequestManagerWrapper(
            load = loadMock,
        )

}

/**
 * Only a setter is declared here. Reading the value goes through the internal key itself.
 */
internal fun PlayerDependenciesCollection.setGlideRequestManager(value: PlayerGlideRequestManagerWrapper) =
    put(PlayerGlideRequestManagerKey, value)
