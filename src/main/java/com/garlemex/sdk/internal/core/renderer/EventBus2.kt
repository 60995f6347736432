/*
 * Provides FunctionListener, a RendererListener whose callbacks forward to lambdas assigned after
 * construction. Both handlers must be set before any callback, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.garlemex.sdk.internal.core.renderer

import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.model.TrackMetadata

class EventBus2 {

    class FunctionListener : RendererListener {

        lateinit var eventHandler: (TrackMetadata) -> Unit
        lateinit var errorHandler: (SdkError) -> Unit

        override fun onEvent(metadata: TrackMetadata) = eventHandler(metadata)
        override fun onError(error: SdkError) = errorHandler(error)
    }
}
