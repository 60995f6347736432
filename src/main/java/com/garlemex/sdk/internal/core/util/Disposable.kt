/*
 * A handle whose dispose releases what it was returned for, such as a listener registration.
 */
package com.garlemex.sdk.internal.core.util

import deezer.kustomexport.KustomExport

@KustomExport
interface Disposable {
    fun dispose()
}
