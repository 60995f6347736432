/*
 * Exposes MinimalTrackMediaFields2.EstimatedSizes.map as an Apollo ResponseFieldMapper, handing
 * the reader straight to that parser and returning whatever it builds.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FirstFieldMapper: ResponseFieldMapper<MinimalTrackMediaFields2.EstimatedSizes> {

    override fun map(reader: ResponseReader): MinimalTrackMediaFields2.EstimatedSizes {
        return MinimalTrackMediaFields2.EstimatedSizes.map(reader)
    }
}
