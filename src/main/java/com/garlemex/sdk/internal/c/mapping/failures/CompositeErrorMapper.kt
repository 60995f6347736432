/*
 * Dispatches each media error to the mapper for its concrete subtype and returns that mapper's
 * error detail. Eleven constructor mappers cover the eleven subtypes listed in the when, and each
 * can be replaced through its parameter or left at its default. The parameter types, not the field
 * names, tell which error each mapper receives.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.CountryMismatchError
import com.garlemex.sdk.internal.ca.error.ExpiredMediaError
import com.garlemex.sdk.internal.ca.error.FormatError
import com.garlemex.sdk.internal.ca.error.LicenseTokenError
import com.garlemex.sdk.internal.ca.error.MediaError2
import com.garlemex.sdk.internal.ca.error.MediaUnavailableError
import com.garlemex.sdk.internal.ca.error.MediaUrlError
import com.garlemex.sdk.internal.ca.error.NetworkError
import com.garlemex.sdk.internal.ca.error.PlaybackError
import com.garlemex.sdk.internal.ca.error.StreamError
import com.garlemex.sdk.internal.ca.error.TokenError
import com.garlemex.sdk.internal.ca.error.TrackTokenError

/**
 * Convert a failure / error into a log error
 *
 */
internal class CompositeErrorMapper(
    private val networkMapper: Mapper<NetworkError, ErrorDetail> = NetworkErrorMapper(),
    private val dataMapper: Mapper<MediaUrlError, ErrorDetail> = DataErrorMapper(),
    private val storageMapper: Mapper<TokenError, ErrorDetail> = ServerErrorMapper(),
    private val parsingMapper: Mapper<StreamError, ErrorDetail> = ParsingErrorMapper(),
    private val connectivityMapper: Mapper<LicenseTokenError, ErrorDetail> = ResponseErrorMapper(),
    private val fileMapper: Mapper<CountryMismatchError, ErrorDetail> = MediaServiceResponseErrorMapper(),
    private val serverMapper: Mapper<FormatError, ErrorDetail> = MediaErrorMapper(),
    private val sessionMapper: Mapper<TrackTokenError, ErrorDetail> = TokenErrorMapper(),
    private val authMapper: Mapper<MediaUnavailableError, ErrorDetail> = AuthErrorMapper(),
    private val trackMapper: Mapper<PlaybackError, ErrorDetail> = StorageErrorMapper(),
    private val unknownMapper: Mapper<ExpiredMediaError, ErrorDetail> = UnknownErrorMapper(),
) : Mapper<MediaError2, ErrorDetail> {
    /**
     * For example, a TokenError reaches storageMapper, which defaults to a ServerErrorMapper, and
     * a PlaybackError reaches trackMapper, which defaults to a StorageErrorMapper.
     */
    override fun map(input: MediaError2): ErrorDetail {
        // Branches are tried in order and the first matching type wins. With no else branch, the
        // when compiles only while every MediaError2 subtype is covered, so a new subtype needs
        // both a branch here and a mapper parameter.
        return when (input) {
            is NetworkError -> networkMapper.map(input)
            is MediaUrlError -> dataMapper.map(input)
            is TokenError -> storageMapper.map(input)
            is StreamError -> parsingMapper.map(input)
            is LicenseTokenError -> connectivityMapper.map(input)
            is CountryMismatchError -> fileMapper.map(input)
            is FormatError -> serverMapper.map(input)
            is TrackTokenError -> sessionMapper.map(input)
            is MediaUnavailableError -> authMapper.map(input)
            is PlaybackError -> trackMapper.map(input)
            is ExpiredMediaError -> unknownMapper.map(input)
        }
    }
}
