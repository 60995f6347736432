/*
 * Adapts Sub parsing to a ResponseFieldMapper; map throws if __typename, available or
 * availableAfter comes back null.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SubMapper : ResponseFieldMapper<FullRightsTrackMediaFields.Sub> {
    override fun map(reader: ResponseReader): FullRightsTrackMediaFields.Sub {
        return FullRightsTrackMediaFields.Sub.Companion.fromResponse(reader)
    }

}
