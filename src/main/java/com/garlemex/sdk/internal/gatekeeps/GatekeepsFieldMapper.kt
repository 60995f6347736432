/*
 * Maps the gatekeeps object into GatekeepsQuery.Gatekeeps through its fromReader, which reads
 * typename and every listed Gatekeep.
 */
package com.garlemex.sdk.internal.gatekeeps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GatekeepsFieldMapper : ResponseFieldMapper<GatekeepsQuery.Gatekeeps> {
    override fun map(reader: ResponseReader): GatekeepsQuery.Gatekeeps =
            GatekeepsQuery.Gatekeeps.fromReader(reader)
}
