/*
 * Wraps MinimalTrackMediaFields2.EstimatedSizes.EstimatedSizesFragments.map as an Apollo
 * ResponseFieldMapper, so code that expects a mapper object can parse that nested fragment holder
 * from a ResponseReader.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FirstFieldFragmentMapper: ResponseFieldMapper<MinimalTrackMediaFields2.EstimatedSizes.EstimatedSizesFragments> {
    override fun map(reader: ResponseReader): MinimalTrackMediaFields2.EstimatedSizes.EstimatedSizesFragments {
        return MinimalTrackMediaFields2.EstimatedSizes.EstimatedSizesFragments.map(reader)
    }
}
