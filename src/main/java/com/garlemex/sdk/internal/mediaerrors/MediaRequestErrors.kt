package com.garlemex.sdk.internal.mediaerrors

import com.garlemex.sdk.internal.event.Envelope
import com.garlemex.sdk.internal.subschema.DeviceNetworkSubSchema.DeviceNetworkTypes
import com.garlemex.sdk.internal.subschema.MediaServiceRequestSubSchema.MediaRequestItems
import com.garlemex.sdk.internal.subschema.RemoteClient
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonUnwrapped

/**
 * Envelope of the `playback.media_request_errors` event, with one subclass per schema version.
 */
sealed class MediaRequestErrors : Envelope {
	/**
	 * This is shared by every version subclass. Only defaultVersion tells the versions apart.
	 */
	override val type = "playback.media_request_errors"

	/**
	 * Properties for the version 2.0.0
	 */
	data class MediaRequestErrors200(
		@get:JsonUnwrapped
		val allOfRemoteClient: RemoteClient.RemoteClient200,
		@get:JsonProperty("error")
		val error: Error.Error200,
		@get:JsonProperty("media")
		val media: Media.Media200,
		@get:JsonProperty("network")
		val network: DeviceNetworkTypes.Network100? = null,
		@get:JsonProperty("request")
		val request: MediaRequest.MediaRequest200? = null,
		@get:JsonProperty("response")
		val response: String? = null
	) : MediaRequestErrors() {

		/**
		 * Must stay above children. Property initializers run in declaration order, and children
		 * hands this to mergeFrom while construction is still running, so a value declared below
		 * children would still be unset at that call.
		 */
		override val defaultVersion = "2.0.0"
		// The remote client part is merged into this envelope once on creation
		override val children: List<Envelope> = listOf(allOfRemoteClient).onEach { it.mergeFrom(this) }
	}

	/**
	 * Properties for the version 2.0.1
	 */
	data class MediaRequestErrors201(
		@get:JsonUnwrapped
		val allOfRemoteClient: RemoteClient.RemoteClient201,
		@get:JsonProperty("error")
		val error: Error.Error201,
		@get:JsonProperty("media")
		val media: Media.Media201,
		@get:JsonProperty("network")
		val network: DeviceNetworkTypes.Network100? = null,
		@get:JsonProperty("request")
		val request: MediaRequest.MediaRequest201? = null,
		@get:JsonProperty("response")
		val response: String? = null
	) : MediaRequestErrors() {

		override val defaultVersion = "2.0.1"
		// The remote client part is merged into this envelope once on creation
		override val children: List<Envelope> = listOf(allOfRemoteClient).onEach { it.mergeFrom(this) }
	}

	/**
	 * Properties for the version 2.1.0
	 */
	data class MediaRequestErrors210(
		@get:JsonUnwrapped
		val allOfRemoteClient: RemoteClient.RemoteClient202,
		@get:JsonProperty("error")
		val error: Error.Error210,
		@get:JsonProperty("media")
		val media: Media.Media210,
		@get:JsonProperty("network")
		val network: DeviceNetworkTypes.Network100? = null,
		@get:JsonProperty("request")
		val request: MediaRequest.MediaRequest210? = null,
		@get:JsonProperty("response")
		val response: String? = null
	) : MediaRequestErrors() {

		/**
		 * Unlike the other two versions, this one pairs with RemoteClient202, so the remote client
		 * version does not track this envelope's version.
		 */
		override val defaultVersion = "2.1.0"
		// The remote client part is merged into this envelope once on creation
		override val children: List<Envelope> = listOf(allOfRemoteClient).onEach { it.mergeFrom(this) }
	}

	/**
	 * Contains definitions for Media
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	sealed class Media {

		/**
		 * Properties for the version 2.0.0
		 */
		data class Media200(
			@get:JsonProperty("id")
			val id: String,
			@get:JsonProperty("type")
			val type: MediaType,
			@get:JsonProperty("token")
			val token: String? = null,
			@get:JsonProperty("token_expire")
			val tokenExpire: Long? = null
		) : Media()

		/**
		 * Properties for the version 2.0.1
		 */
		data class Media201(
			@get:JsonUnwrapped
			val inheritedMedia: Media.Media200
		) : Media()

		data class Media210(
			@get:JsonUnwrapped
			val inheritedMedia: Media200
		) : Media()

		/**
		 * Definition for the property "type" (required)
		 */
		enum class MediaType {
			chapter,
			external,
			live,
			livestream,
			song,
			talk,
			undefined
		}
	}

	/**
	 * Contains definitions for MediaRequest
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	sealed class MediaRequest {

		/**
		 * Properties for the version 2.0.0
		 */
		data class MediaRequest200(
			@get:JsonProperty("license_token")
			val licenseToken: String? = null,
			@get:JsonProperty("media")
			val media: List<MediaRequestItems.MediaRequestItem100>
		) : MediaRequest()

		/**
		 * Properties for the version 2.0.1
		 */
		data class MediaRequest201(
			@get:JsonUnwrapped
			val inheritedMediaRequest: MediaRequest200
		) : MediaRequest()

		/**
		 * Properties for the version 2.1.0
		 */
		data class MediaRequest210(
			@get:JsonUnwrapped
			val inheritedMediaRequest: MediaRequest200
		) : MediaRequest()
	}

	/**
	 * Contains definitions for Error
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	sealed class Error {

		/**
		 * Properties for the version 2.0.0
		 */
		data class Error200(
			@get:JsonProperty("type")
			val type: ErrorType,
			@get:JsonProperty("subtype")
			val subtype: ErrorSubtype,
			@get:JsonProperty("message")
			val message: String? = null
		) : Error()

		/**
		 * Properties for the version 2.0.1
		 */
		data class Error201(
			@get:JsonUnwrapped
			val inheritedError: Error.Error200
		) : Error()

		/**
		 * Properties for the version 2.1.0
		 */
		data class Error210(
			@get:JsonUnwrapped
			val inheritedError: Error200
		) : Error()

		/**
		 * Definition for the property "type" (required)
		 */
		enum class ErrorType {
			/**
			 * These are written by constant name, so renaming one changes the emitted value.
			 * ParsingError is also a name in ErrorSubtype; the two enums are separate types and do
			 * not clash.
			 */
			OtherError,
			DataError,
			NetworkError,
			ServerError,
			ParsingError,
			ResponseError,
			InvalidResponseError,
			MediaError,
			TokenError,
			AuthError,
			StorageError,
			UnknownError,
			MediaServiceInvalidResponseError;

		}

		/**
		 * Definition for the property "subtype" (required)
		 */
		enum class ErrorSubtype {
			/**
			 * These are written by constant name, including the mixed casing of
			 * NoURLForMediaService and NoUrlForPublicApi. Neither spelling can be normalised
			 * without changing the value sent.
			 */
			Other,
			NoURLForMediaService,
			NoLicenseToken,
			NoTrackToken,
			NoFormatRequested,
			NoUrlForPublicApi,
			UnavailablePlayable,
			NoNetwork,
			Timeout,
			Cancelled,
			ForcedOffline,
			HTTPStatusNotHandled,
			ParsingError,
			DoesNotConformToSchema,
			APIDeprecated,
			InvalidLicenseToken,
			ExpiredLicenseToken,
			UnauthorizedLicenseToken,
			UnknownCode,
			WrongNumberOfMedia,
			NoFormat,
			EmptySource,
			NotYetAvailable,
			AlreadyExpired,
			NoReachableSource,
			InvalidTrackToken,
			ExpiredTrackToken,
			UnauthorizedTrackToken,
			CountryMismatch;

		}
	}
}
