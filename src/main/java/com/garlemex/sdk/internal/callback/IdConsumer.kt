/*
 * Callback interface for receiving a string id through setId.
 */
package com.garlemex.sdk.internal.callback

import deezer.kustomexport.KustomExport

@KustomExport
interface IdConsumer {
    fun setId(id: String)
}
