package com.garlemex.sdk.player.model

/** A playable that is downloadable */
interface DeezerDownloadable {
    /** a unique Id with the type as string uuid*/
    val id: String
}
