package com.garlemex.sdk.player.model

/** A playable Deezer media */
sealed interface DeezerPlayable {
    /** a unique Id with the type as string uuid */
    val id: String
}
