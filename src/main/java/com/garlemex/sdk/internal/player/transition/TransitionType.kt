/*
 * Kinds of queue move carried by TransitionRequest and QueueEntry.
 */
package com.garlemex.sdk.internal.player.transition

import deezer.kustomexport.KustomExport

@KustomExport
enum class TransitionType {
    NATURAL,
    NEXT,
    PREVIOUS,
    JUMP
}
