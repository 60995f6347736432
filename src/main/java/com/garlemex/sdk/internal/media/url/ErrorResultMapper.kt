/*
 * Implements a resolver store that answers every media request with a failure holding
 * EmptyPlaybackError, ignoring the request's contents.
 */
package com.garlemex.sdk.internal.media.url

import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.mediaerror.EmptyPlaybackError
import com.garlemex.sdk.internal.mediaerror.PlaybackError
import com.garlemex.sdk.internal.core.media.MediaRequest
import com.garlemex.sdk.internal.media.resolver.ResolverStore

class ErrorResultMapper : ResolverStore {
  override fun resolve(request: MediaRequest): ParseResult<Nothing, PlaybackError> {
    // Because the success type is Nothing, callers can only ever take the failure branch.
    return ParseResult.Failure(EmptyPlaybackError)
  }
}
