/*
 * An exported immutable record that pairs an ActionType and a timestamp with a list of
 * ActionReport items.
 */
package com.garlemex.sdk.internal.c.playeraction

import deezer.kustomexport.KustomExport

@KustomExport
public data class ActionEnvelope (
    public val action: ActionType,
    public val timestamp: Long,
    public val items: List<ActionReport>
)
