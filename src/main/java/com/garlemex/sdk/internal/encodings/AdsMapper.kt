/*
 * Adapts Ads parsing to Apollo's ResponseFieldMapper, so a reader positioned on one ads object
 * yields an Ads value.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AdsMapper : ResponseFieldMapper<FullRightsTrackMediaFields.Ads> {
    override fun map(reader: ResponseReader): FullRightsTrackMediaFields.Ads {
        return FullRightsTrackMediaFields.Ads.Companion.fromResponse(reader)
    }

}
