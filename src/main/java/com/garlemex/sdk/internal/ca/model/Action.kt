/*
 * Declares a Kotlin fun interface, so a lambda can implement run directly.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
fun interface Action {
    fun run()
}
