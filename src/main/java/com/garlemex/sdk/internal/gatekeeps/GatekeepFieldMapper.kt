/*
 * Maps one response object into a GatekeepsQuery.Gatekeep by delegating to its fromReader, which
 * requires typename, name and isOpen.
 */
package com.garlemex.sdk.internal.gatekeeps

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GatekeepFieldMapper : ResponseFieldMapper<GatekeepsQuery.Gatekeep> {
    override fun map(reader: ResponseReader): GatekeepsQuery.Gatekeep =
            GatekeepsQuery.Gatekeep.fromReader(reader)
}
