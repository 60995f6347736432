/*
 * Wraps MinimalTrackMediaFields2.MinimalTrackMediaFieldsFragments.map as an Apollo
 * ResponseFieldMapper. It holds no state, so one instance can serve repeated reads.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SecondFieldMapper: ResponseFieldMapper<MinimalTrackMediaFields2.MinimalTrackMediaFieldsFragments> {
    override fun map(reader: ResponseReader): MinimalTrackMediaFields2.MinimalTrackMediaFieldsFragments {
        return MinimalTrackMediaFields2.MinimalTrackMediaFieldsFragments.map(reader)
    }
}
