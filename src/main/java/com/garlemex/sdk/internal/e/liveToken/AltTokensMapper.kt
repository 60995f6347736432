/*
 * Maps a response reader to MediaServiceLicenseTokenQuery.Tokens by delegating entirely to its
 * fromReader; the mapper holds no state.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AltTokensMapper : ResponseFieldMapper<MediaServiceLicenseTokenQuery.Tokens> {
  override fun map(reader: ResponseReader): MediaServiceLicenseTokenQuery.Tokens {
    return MediaServiceLicenseTokenQuery.Tokens.fromReader(reader)
  }
}
