/*
 * Contract for a single unit of work, run through run().
 */
package com.garlemex.sdk.internal.listeners

internal interface Action {
    fun run()
}
