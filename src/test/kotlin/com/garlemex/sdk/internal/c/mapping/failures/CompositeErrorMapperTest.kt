/*
 * Maps one error of each of three kinds and checks the resulting category and code as a pair. The
 * error's kind picks the category: network errors go to NETWORK, track token errors to TOKEN and
 * media URL errors to DATA. The reason picks the code.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.ca.error.MediaUrlError
import com.garlemex.sdk.internal.ca.error.MediaUrlErrorReason
import com.garlemex.sdk.internal.ca.error.NetworkError
import com.garlemex.sdk.internal.ca.error.NetworkErrorReason
import com.garlemex.sdk.internal.ca.error.TrackTokenError
import com.garlemex.sdk.internal.ca.error.TrackTokenErrorReason
import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the music SDK's playback failures are filed for its log center: category by error kind, code by reason. */
class CompositeErrorMapperTest {

    private val mapper = CompositeErrorMapper()

    @Test
    fun eachFailureKindGetsItsCategoryAndItsReasonsCode() {
        val network = mapper.map(NetworkError(NetworkErrorReason.UNAVAILABLE_NETWORK))
        assertEquals(ErrorCategory.NETWORK to ErrorCode.NO_NETWORK, network.category to network.code)

        val token = mapper.map(TrackTokenError(TrackTokenErrorReason.EXPIRED_TRACK_TOKEN))
        assertEquals(ErrorCategory.TOKEN to ErrorCode.EXPIRED_TRACK_TOKEN, token.category to token.code)

        // A media URL error whose reason is a missing track token is still filed under DATA, not
        // TOKEN. Only its code names the track token.
        val url = mapper.map(MediaUrlError(MediaUrlErrorReason.NO_TRACK_TOKEN))
        assertEquals(ErrorCategory.DATA to ErrorCode.NO_TRACK_TOKEN, url.category to url.code)
    }
}
