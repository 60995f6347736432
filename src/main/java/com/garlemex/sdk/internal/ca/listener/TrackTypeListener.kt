/*
 * Declares a callback whose onContentType method receives an SdkError value.
 */
package com.garlemex.sdk.internal.ca.listener

import com.garlemex.sdk.internal.ca.error.SdkError

interface TrackTypeListener {
    fun onContentType(error: SdkError)
}
