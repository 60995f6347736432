/*
 * Holds start and end positions for Player2.range; as a plain class it compares by identity.
 */
package com.garlemex.sdk.internal.core.player

import deezer.kustomexport.KustomExport

@KustomExport
class PositionRange(
    val start: Long,
    val end: Long,
)
