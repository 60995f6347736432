/*
 * Suspends to load the image for a player thumbnail, returning an untyped result.
 */
package de.cyletra.player.ui.di.keys

import de.cyletra.vp2gen.webvtt.PlayerThumbnail

interface LoadImage {
    suspend fun loadImage(thumbnail: PlayerThumbnail): Any?
}
