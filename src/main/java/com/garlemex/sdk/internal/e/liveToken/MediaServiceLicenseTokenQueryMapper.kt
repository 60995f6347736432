/*
 * Returned by MediaServiceLicenseTokenQuery.responseFieldMapper, it builds the root Data by
 * forwarding the reader to Data.fromReader.
 */
package com.garlemex.sdk.internal.e.liveToken

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MediaServiceLicenseTokenQueryMapper() : ResponseFieldMapper<MediaServiceLicenseTokenQuery.Data> {
    override fun map(reader: ResponseReader): MediaServiceLicenseTokenQuery.Data {
        return MediaServiceLicenseTokenQuery.Data.fromReader(reader)
    }
}
