/*
 * Adapts MinimalTrackMediaFields2.map to Apollo's ResponseFieldMapper interface, passing the
 * reader through unchanged and returning its result.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper: ResponseFieldMapper<MinimalTrackMediaFields2> {
    override fun map(reader: ResponseReader): MinimalTrackMediaFields2 {
        return  MinimalTrackMediaFields2.map(reader)
    }

}
