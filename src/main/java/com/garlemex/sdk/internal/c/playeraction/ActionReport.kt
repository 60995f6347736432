/*
 * An exported immutable record of one action: its type, a Long timestamp and an optional string
 * payload.
 */
package com.garlemex.sdk.internal.c.playeraction

import deezer.kustomexport.KustomExport

@KustomExport
public data class ActionReport (
    public val action: ActionType,
    public val timestamp: Long,
    public val payload: String?
)
