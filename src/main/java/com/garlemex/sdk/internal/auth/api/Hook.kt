package com.garlemex.sdk.internal.auth.api

import okhttp3.Request

/**
 * Lets the host adjust every authentication request before it is built; by default it is left
 * as it is.
 */
internal interface Hook {

    fun onRequest(builder: Request.Builder): Request.Builder = builder
}
