/*
 * Maps a response reader to MediaServiceLicenseTokenQuery.MediaServiceLicenseToken by passing it
 * straight to that class's fromReader, with no checks or state here.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AltLiveTokenMapper : ResponseFieldMapper<MediaServiceLicenseTokenQuery.MediaServiceLicenseToken> {
  override fun map(reader: ResponseReader): MediaServiceLicenseTokenQuery.MediaServiceLicenseToken {
    return MediaServiceLicenseTokenQuery.MediaServiceLicenseToken.fromReader(reader)
  }
}
