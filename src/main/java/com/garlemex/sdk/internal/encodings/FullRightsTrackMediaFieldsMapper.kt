/*
 * Exposes the fragment's top-level parser as a ResponseFieldMapper; map delegates to fromResponse,
 * which throws if __typename or rights is null.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FullRightsTrackMediaFieldsMapper : ResponseFieldMapper<FullRightsTrackMediaFields> {
    override fun map(reader: ResponseReader): FullRightsTrackMediaFields {
        return FullRightsTrackMediaFields.Companion.fromResponse(reader)
    }

}
