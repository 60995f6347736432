/*
 * Declares a factory that builds a ListTrimmer from a value of type T.
 */
package com.garlemex.sdk.internal.playback.resolve

import com.garlemex.sdk.internal.queue.trim.ListTrimmer

internal interface Factory2<T>{

    fun create(value : T) : ListTrimmer
}
