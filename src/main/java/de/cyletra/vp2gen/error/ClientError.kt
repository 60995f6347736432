/*
 * Defines the fixed set of client-side player errors, each a singleton with a numeric code, an
 * optional string resource for the user-facing message and a recoverable flag. Codes are grouped
 * by range: 30000 general, 31xxx network, 32xxx playability, 33xxx user and 34xxx player
 * configuration. Each object passes its code and message up to CoreErrorCode, so callers can
 * handle it as a generic error code or match on the sealed type.
 */
package de.cyletra.vp2gen.error

import androidx.annotation.StringRes
import de.cyletra.vp2gen.R

/**
 * errorMessage defaults to null and recoverable to false, so an object that passes only a code,
 * such as General, has no message resource and counts as not recoverable; recoverable is
 * overridden here but not passed to CoreErrorCode.
 */
public sealed class ClientError(override val errorCode: Int, @StringRes override val errorMessage: Int? = null, override val recoverable: Boolean = false): CoreErrorCode(errorCode, errorMessage) {

    public data object General: ClientError(errorCode = 30000)

    /**
     * Network and Connection share one message resource, so the shown text cannot tell them apart;
     * only the code (31000 vs 31100) differs.
     */
    public data object Network: ClientError(errorCode = 31000, errorMessage = R.string.foundation_player_error_client_network, recoverable = true)
    public data object Connection: ClientError(errorCode = 31100, errorMessage = R.string.foundation_player_error_client_network, recoverable = true)

    public data object UserError: ClientError(errorCode = 33000, errorMessage = R.string.foundation_player_error_client_user_error)
    /**
     * Uses the same message resource as every ConcurrentStreamCheckError.
     */
    public data object MaxConcurrentStreams: ClientError(errorCode = 33100, errorMessage = R.string.foundation_player_error_concurrent_stream_check)

    // Playable
    public data object Platform: ClientError(errorCode = 32000, errorMessage = R.string.foundation_player_error_device_unsupported)
    /**
     * Platform, UnsupportedDrm and UnsupportedStreamTech all show the unsupported-device message.
     */
    public data object UnsupportedDrm: ClientError(errorCode = 32100, errorMessage = R.string.foundation_player_error_device_unsupported)
    public data object NoDrmAvailable: ClientError(errorCode = 32110, errorMessage = R.string.foundation_player_error_content_not_playable)
    public data object NoDrmImplementation: ClientError(errorCode = 32120)
    public data object UnsupportedStreamTech: ClientError(errorCode = 32200, errorMessage = R.string.foundation_player_error_device_unsupported)
    public data object InvalidLifecycle: ClientError(errorCode = 32300)
    /**
     * The only recoverable entry in the 32xxx range.
     */
    public data object DecoderInitialization: ClientError(errorCode = 32400, errorMessage = R.string.foundation_player_error_content_not_playable, recoverable = true)
    public data object DecoderUnavailable: ClientError(errorCode = 32410, errorMessage = R.string.foundation_player_error_client_decoder_unavailable)
    /**
     * Its code 32210 sits in the 322xx group under UnsupportedStreamTech (32200), not next to the
     * other manifest error.
     */
    public data object NoManifestPlayable: ClientError(errorCode = 32210)
    public data object BehindLiveWindow: ClientError(errorCode = 32500)
    public data object FoundationContentKeyManagerApiError : ClientError(errorCode = 32600)
    public data object FoundationContentKeyManagerNotAvailable : ClientError(errorCode = 32610)
    public data object ProtectedContentOnSimulator : ClientError(errorCode = 32620)

    // PlayerConfig
    public data object PlayerConfig : ClientError(errorCode = 34000)
    public data object Adblock : ClientError(errorCode = 34100, errorMessage = R.string.foundation_player_error_client_adblock)
    /**
     * The only recoverable entry in the 34xxx range; its code 34210 falls in the 342xx group under
     * VideoSources (34200).
     */
    public data object NoManifestInConfig : ClientError(errorCode = 34210, errorMessage = R.string.foundation_player_error_client_no_manifest_in_config, recoverable = true)
    public data object VideoSources : ClientError(errorCode = 34200)
    public data object MissingPlayerElement: ClientError(errorCode = 34300)
    public data object PlayerHandler: ClientError(errorCode = 34400)
}
