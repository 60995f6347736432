package com.garlemex.sdk.internal.c.mediasource

import com.garlemex.sdk.internal.c.playeraction.ActionReport
import com.garlemex.sdk.internal.c.playeraction.ActionType

import deezer.kustomexport.KustomExport

@KustomExport
public interface MediaSource2 {

    public val providers: List<String>

    /**
     * Returning null is allowed, so callers must handle a missing report.
     */
    public fun resolve(type: ActionType, uri: String): ActionReport?
}
