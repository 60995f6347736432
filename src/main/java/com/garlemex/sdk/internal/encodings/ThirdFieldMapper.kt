/*
 * Adapts MinimalTrackMediaFields2.Token.map to Apollo's ResponseFieldMapper interface, keeping no
 * state and adding no checks around the delegated call.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ThirdFieldMapper: ResponseFieldMapper<MinimalTrackMediaFields2.Token> {
    override fun map(reader: ResponseReader): MinimalTrackMediaFields2.Token {
        return MinimalTrackMediaFields2.Token.map(reader)
    }
}
