/*
 * Maps a response reader to MediaServiceLicenseTokenQuery.Data by handing the reader to that
 * type's fromReader, adding no logic of its own.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AltDataMapper : ResponseFieldMapper<MediaServiceLicenseTokenQuery.Data> {
  override fun map(reader: ResponseReader): MediaServiceLicenseTokenQuery.Data {
    return MediaServiceLicenseTokenQuery.Data.fromReader(reader)
  }
}
