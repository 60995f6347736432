/*
 * Adapts PaginationInformation's companion map to Apollo's ResponseFieldMapper interface, for
 * calls that expect a mapper object; it keeps no state.
 */
package com.garlemex.sdk.internal.encodings

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PaginationInformationMapper() : ResponseFieldMapper<PaginationInformation> {
  public override fun map(reader: ResponseReader): PaginationInformation =
      PaginationInformation.map(reader)
}
