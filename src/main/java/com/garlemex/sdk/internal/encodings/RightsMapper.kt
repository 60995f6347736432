/*
 * Wraps Rights parsing in a ResponseFieldMapper; the returned Rights may hold null ads, sub or
 * upload, since those fields are optional.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RightsMapper : ResponseFieldMapper<FullRightsTrackMediaFields.Rights> {
    override fun map(reader: ResponseReader): FullRightsTrackMediaFields.Rights {
        return FullRightsTrackMediaFields.Rights.Companion.fromResponse(reader)
    }

}
