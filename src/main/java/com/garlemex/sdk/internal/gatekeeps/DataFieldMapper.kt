/*
 * Adapts the library's response-mapper interface to GatekeepsQuery.Data.fromReader, which reads
 * the whole gatekeeps response tree.
 */
package com.garlemex.sdk.internal.gatekeeps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<GatekeepsQuery.Data> {
    override fun map(reader: ResponseReader): GatekeepsQuery.Data =
            GatekeepsQuery.Data.fromReader(reader)
}
