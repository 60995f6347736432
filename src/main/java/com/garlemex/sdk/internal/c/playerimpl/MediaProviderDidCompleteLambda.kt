/*
 * A zero-argument function object whose invoke builds a description from the media field at call
 * time; while media is unset, it returns mediaProviderDidComplete(null).
 */
package com.garlemex.sdk.internal.c.playerimpl

import com.garlemex.sdk.internal.ca.model.Downloadable

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class MediaProviderDidCompleteLambda protected constructor() : Lambda<String>(0),

    Function0<String> {

    internal var media: Downloadable? = null

    override fun invoke(): String {
        return describe()
    }

    public fun describe(): String {
        return "mediaProviderDidComplete($media)"
    }
}
