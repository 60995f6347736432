/*
 * Callback interface that supplies a string id on demand.
 */
package com.garlemex.sdk.internal.callback

import deezer.kustomexport.KustomExport

@KustomExport
interface IdProvider {
    fun getId(): String
}
