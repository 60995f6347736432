/*
 * Player status snapshot; repeatMode may be null besides its two RepeatMode2 constants, while
 * other fields are non-null.
 */
package com.garlemex.sdk.internal.core.state

import deezer.kustomexport.KustomExport

@KustomExport
data class PlayerState2(
    val shuffled: Boolean,
    val muted: Boolean,
    val playing: Boolean,
    val position: Int,
    val duration: Int,
    val trackId: String,
    val repeatMode: RepeatMode2?
) {
}
