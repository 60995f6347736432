/*
 * Declares an exported contract that exposes a list of ActionReport providers and resolves an
 * ActionType with an optional payload into one ActionReport.
 */
package com.garlemex.sdk.internal.c.mediasource

import com.garlemex.sdk.internal.c.playeraction.ActionReport
import com.garlemex.sdk.internal.c.playeraction.ActionType

import deezer.kustomexport.KustomExport

@KustomExport
public interface MediaSource2 {

    public val providers: List<ActionReport>

    public fun resolve(type: ActionType, payload: String?): ActionReport
}
