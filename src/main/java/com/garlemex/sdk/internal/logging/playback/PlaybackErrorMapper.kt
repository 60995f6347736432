/*
 * Routes a service error to the decryption mapper or the stream-blank mapper by its concrete type
 * and returns that mapper's error record.
 */
package com.garlemex.sdk.internal.logging.playback

import com.garlemex.sdk.internal.logging.records.ErrorRecord
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.ServerError
import com.garlemex.sdk.internal.ca.error.ServiceError
import com.garlemex.sdk.internal.ca.error.ServiceUnavailableError

class PlaybackErrorMapper(
    private val decryptionMapper: Mapper<ServiceUnavailableError, ErrorRecord> = DecryptionErrorMapper(),
    private val streamBlankMapper: Mapper<ServerError, ErrorRecord> = StreamBlankErrorMapper()
) : Mapper<ServiceError, ErrorRecord> {
    override fun map(input: ServiceError): ErrorRecord {
        // The when lists two subtypes and has no else branch, so it compiles only while these two
        // branches cover every ServiceError subtype.
        return when (input) {
            is ServiceUnavailableError -> decryptionMapper.map(input)
            is ServerError -> streamBlankMapper.map(input)
        }
    }
}
