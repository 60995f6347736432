/*
 * An exported immutable record holding two action types, a Long position and a list of
 * ActionReport items.
 */
package com.garlemex.sdk.internal.c.playeraction

import deezer.kustomexport.KustomExport

@KustomExport
public data class QueueUpdate (
    public val action: ActionType,
    public val target: ActionType,
    public val position: Long,
    public val items: List<ActionReport>
)
