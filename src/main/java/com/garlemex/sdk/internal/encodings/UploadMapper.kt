/*
 * Adapts Upload parsing to a ResponseFieldMapper; the result holds only __typename and available,
 * and map throws if either comes back null.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UploadMapper : ResponseFieldMapper<FullRightsTrackMediaFields.Upload> {
    override fun map(reader: ResponseReader): FullRightsTrackMediaFields.Upload {
        return FullRightsTrackMediaFields.Upload.Companion.fromResponse(reader)
    }

}
