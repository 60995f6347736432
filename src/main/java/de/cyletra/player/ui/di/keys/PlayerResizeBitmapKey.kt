/*
 * Dependency key for bitmap resizing; preview and live reads each build a new wrapper around the
 * default PlayerResizeBitmap delegate.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.state.di.PlayerDependencyKey

object PlayerResizeBitmapKey : PlayerDependencyKey<PlayerResizeBitmapWrapper> {
    override val previewValue: PlayerResizeBitmapWrapper
        get() = PlayerResizeBitmapWrapper()

    override val liveValue: PlayerResizeBitmapWrapper
        get() = PlayerResizeBitmapWrapper()
}
