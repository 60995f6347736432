/*
 * Single-method contract: handle takes a ResultCallback and returns an Action.
 */
package com.garlemex.sdk.internal.core.playback

import com.garlemex.sdk.internal.ca.model.Action
import deezer.kustomexport.KustomExport

@KustomExport
interface RequestHandler {
    fun handle(callback: ResultCallback): Action
}
