/*
 * Maps a service-unavailable error to an error record of kind DECRYPTION, with subtype always
 * OTHER and the cause chain as description.
 */
package com.garlemex.sdk.internal.logging.playback

import com.garlemex.sdk.internal.logging.records.ErrorKind
import com.garlemex.sdk.internal.logging.records.ErrorRecord
import com.garlemex.sdk.internal.logging.records.ErrorSubtype
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.ServiceUnavailableError

/**
 * Convert decryption failure into a log error
 *
 */
class DecryptionErrorMapper(
    private val formatter: MessageFormatter = ThrowableFormatter()
) : Mapper<ServiceUnavailableError, ErrorRecord> {
    override fun map(input: ServiceUnavailableError): ErrorRecord {
        // With the default wiring, PlaybackErrorMapper sends every ServiceUnavailableError here,
        // so each one is logged as DECRYPTION whatever its cause.
        return ErrorRecord(
            kind = ErrorKind.DECRYPTION,
            subtype = ErrorSubtype.OTHER, // hardcoded OTHER
            description = formatter.format(input.cause)
        )
    }
}
