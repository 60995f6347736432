/*
 * Enumerates player states; PlayerStatus pairs one with a playing flag.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
enum class PlayerState2 {
    IDLE,
    PREPARING,
    BUFFERING,
    READY,
    ENDED,
}
