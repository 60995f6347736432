/*
 * wrap puts the given player inside a LazyPlayer that gets missing metadata from the renderer.
 */
package com.garlemex.sdk.internal.core.player

import com.garlemex.sdk.internal.core.renderer.Renderer2

import deezer.kustomexport.KustomExport

@KustomExport
class PlayerFactory {
    fun wrap(player: Player2, renderer: Renderer2): Player2 = LazyPlayer(renderer, player)
}
