/*
 * Maps each CoreErrorCode to the pieces of a player error dialog: a description (a formatted
 * string that often carries the numeric errorCode as an argument), an optional link text, an
 * optional secondary button label and a title. Each function is a separate `when` over the same
 * error objects and shares no state with the others, so any of them can be called alone and in any
 * order. A null result tells the caller to leave that part of the dialog out. When adding a new
 * error, check all four functions, because their groupings and fallbacks differ.
 */
package de.cyletra.player.ui.extension

import cbc.player.ui.R
import de.cyletra.player.ui.core.PlayerFormattedString
import de.cyletra.vp2gen.error.ClientError
import de.cyletra.vp2gen.error.ConcurrentStreamCheckError
import de.cyletra.vp2gen.error.ContentError
import de.cyletra.vp2gen.error.CoreErrorCode
import de.cyletra.vp2gen.error.DependencyError
import de.cyletra.vp2gen.error.DrmError
import de.cyletra.vp2gen.error.GeoblockingError

/**
 * Cases are matched from top to bottom. Codes that share a case also share a text, and most pass
 * errorCode so the code can be shown in the message.
 */
@Suppress("ComplexMethod")
fun CoreErrorCode.errorDescription(): PlayerFormattedString? =
    when (this) {
        DrmError.LicenseExpired -> PlayerFormattedString(R.string.player_error_dialog_license_expired_description)
        DrmError.Fallback -> PlayerFormattedString(R.string.player_error_dialog_drm_fallback_description)
        // All geoblocking codes share one text and keep their own code in the message.
        // DrmError.Geoblocking is a separate DRM case with a text that has no code argument.
        GeoblockingError.General,
        GeoblockingError.LocateCountryFailed,
        GeoblockingError.Geoblocked,
        GeoblockingError.AnonymousUser,
        GeoblockingError.BadRequest,
        GeoblockingError.InvalidToken,
        GeoblockingError.NoPermission,
        GeoblockingError.StationNotFound,
        -> PlayerFormattedString(R.string.player_error_dialog_geoblocking_livestrean_description, errorCode)
        DrmError.Geoblocking -> PlayerFormattedString(R.string.player_error_dialog_geoblocking_description)
        DrmError.SecurityLevelInsufficient -> PlayerFormattedString(R.string.player_error_dialog_security_level_insufficient_description)
        DrmError.SecurityLevelConsecutive -> PlayerFormattedString(R.string.player_error_dialog_security_level_consecutive_description)
        // KilledSession is left out of this group because it has its own text without a code, even
        // though errorLinkText and errorTitle treat it the same as the rest.
        ConcurrentStreamCheckError.TooManyConcurrentUsers,
        ConcurrentStreamCheckError.CriticalTechnical,
        ConcurrentStreamCheckError.NoSession,
        ConcurrentStreamCheckError.InvalidToken,
        ConcurrentStreamCheckError.BadRequest,
        ConcurrentStreamCheckError.InvalidRrn,
        -> PlayerFormattedString(R.string.player_error_dialog_concurrent_stream_check_description, errorCode)
        ConcurrentStreamCheckError.KilledSession -> PlayerFormattedString(R.string.player_error_dialog_concurrent_stream_check_stop_description)
        ContentError.General,
        ContentError.MediaFormatUnsupported,
        -> PlayerFormattedString(R.string.player_error_dialog_content_error_description, errorCode)
        // ContentError.NoContent shares the generic technical text with these client-side errors
        // and the player setup errors further down.
        ClientError.FoundationContentKeyManagerApiError,
        ClientError.FoundationContentKeyManagerNotAvailable,
        ClientError.ProtectedContentOnSimulator,
        ContentError.NoContent,
        -> PlayerFormattedString(R.string.player_error_dialog_technical_error_description, errorCode)
        ContentError.ContentNotAvailable -> PlayerFormattedString(R.string.player_error_dialog_content_not_available_description, errorCode)
        ClientError.General -> PlayerFormattedString(R.string.player_error_dialog_cant_play_description, errorCode)
        ClientError.Network,
        ClientError.Connection,
        -> PlayerFormattedString(R.string.player_error_dialog_connection_description)
        ClientError.Platform,
        ClientError.UnsupportedDrm,
        ClientError.UnsupportedStreamTech,
        -> PlayerFormattedString(R.string.player_error_dialog_device_not_supported_description, errorCode)
        ClientError.UserError -> PlayerFormattedString(R.string.player_error_dialog_user_error_description, errorCode)
        // Only this listed code has no description. errorTitle still gives it a title, so the
        // dialog shows a title with no body.
        ClientError.DecoderUnavailable -> null
        ClientError.PlayerConfig,
        ClientError.VideoSources,
        ClientError.MissingPlayerElement,
        ClientError.PlayerHandler,
        -> PlayerFormattedString(R.string.player_error_dialog_technical_error_description, errorCode)
        ClientError.Adblock -> PlayerFormattedString(R.string.player_error_dialog_adblocker_error_description)
        ClientError.DecoderInitialization -> PlayerFormattedString(R.string.player_error_dialog_decoder_initialization_error_description, errorCode)
        ClientError.NoDrmAvailable -> PlayerFormattedString(R.string.player_error_dialog_no_drm_option, errorCode)
        ClientError.NoDrmImplementation -> PlayerFormattedString(R.string.player_error_dialog_no_drm_implementation, errorCode)
        ClientError.NoManifestPlayable -> PlayerFormattedString(R.string.player_error_dialog_no_manifest_playable, errorCode)
        ClientError.NoManifestInConfig -> PlayerFormattedString(R.string.player_error_dialog_no_manifest_in_config, errorCode)
        else -> {
            // Any code not listed above falls through to here. The text is chosen by where the
            // numeric code sits relative to DependencyError.ERROR_RANGE, and the code is always
            // passed as the format argument.
            val errorRange = DependencyError.ERROR_RANGE
            val fallbackResId =
                if (this.errorCode in errorRange.first..errorRange.last) {
                    // Codes from 42000 upwards get the STUS variant
                    if (this.errorCode >= 42000) {
                        R.string.player_error_dialog_technical_error_description_stus
                    } else {
                        R.string.player_error_dialog_technical_error_description
                    }
                } else {
                    R.string.error_dialog_fallback_description
                }

            PlayerFormattedString(fallbackResId, errorCode)
        }
    }

/**
 * Returns a string resource id for a link label, or null when the dialog should have no link. Only
 * the DRM fallback, DRM geoblocking, concurrent stream and unsupported device codes get one. Every
 * other code, including unlisted ones, gets null.
 */
fun CoreErrorCode.errorLinkText(): Int? =
    when (this) {
        DrmError.Fallback -> R.string.player_error_dialog_drm_fallback_link_text
        DrmError.Geoblocking -> R.string.player_error_dialog_geoblocking_link_text
        // Unlike in errorDescription, KilledSession shares the link with the rest of the
        // concurrent stream group here.
        ConcurrentStreamCheckError.TooManyConcurrentUsers,
        ConcurrentStreamCheckError.CriticalTechnical,
        ConcurrentStreamCheckError.NoSession,
        ConcurrentStreamCheckError.InvalidToken,
        ConcurrentStreamCheckError.BadRequest,
        ConcurrentStreamCheckError.InvalidRrn,
        ConcurrentStreamCheckError.KilledSession,
        -> R.string.player_error_dialog_concurrent_stream_check_link_text
        ClientError.Platform,
        ClientError.UnsupportedDrm,
        ClientError.UnsupportedStreamTech,
        -> R.string.error_dialog_link_conditions
        else -> null
    }

/**
 * Offers a reload button only for network and connection failures, decoder initialization and a
 * missing manifest in config. All other codes get no secondary button.
 */
fun CoreErrorCode.secondaryButtonText(): Int? =
    when (this) {
        ClientError.Network,
        ClientError.Connection,
        ClientError.DecoderInitialization,
        ClientError.NoManifestInConfig,
        -> R.string.player_error_dialog_cant_play_reload_button
        else -> null
    }

/**
 * Unlike the other functions here, the fallback branch returns a title rather than null, so every
 * unlisted code still gets the generic sorry title.
 */
@Suppress("ComplexMethod")
fun CoreErrorCode.errorTitle(): Int? =
    when (this) {
        DrmError.LicenseExpired -> R.string.player_error_dialog_license_expired_title
        DrmError.Fallback -> R.string.player_error_dialog_drm_fallback_title
        GeoblockingError.General,
        GeoblockingError.LocateCountryFailed,
        GeoblockingError.Geoblocked,
        GeoblockingError.AnonymousUser,
        GeoblockingError.BadRequest,
        GeoblockingError.InvalidToken,
        GeoblockingError.NoPermission,
        GeoblockingError.StationNotFound,
        -> R.string.player_error_dialog_geoblocking_livestrean_title
        DrmError.Geoblocking -> R.string.player_error_dialog_geoblocking_title
        DrmError.SecurityLevelInsufficient -> R.string.player_error_dialog_security_level_insufficient_title
        DrmError.SecurityLevelConsecutive -> R.string.player_error_dialog_security_level_consecutive_title
        // NoDrmAvailable shares the generic error title with the two content errors, even though
        // its description is its own.
        ClientError.NoDrmAvailable,
        ContentError.General,
        ContentError.MediaFormatUnsupported,
        -> R.string.error_dialog_title
        ContentError.ContentNotAvailable -> R.string.player_error_dialog_content_not_available_title
        ClientError.General,
        ClientError.DecoderInitialization,
        -> R.string.player_error_dialog_cant_play_title
        ClientError.Network,
        ClientError.Connection,
        -> R.string.player_error_dialog_connection_title
        ClientError.Platform,
        ClientError.UnsupportedDrm,
        ClientError.UnsupportedStreamTech,
        -> R.string.player_error_dialog_device_not_supported_title
        ClientError.DecoderUnavailable -> R.string.player_error_dialog_decode_unavailable_title
        ClientError.UserError -> R.string.player_error_dialog_user_error_title
        ClientError.Adblock -> R.string.player_error_dialog_adblocker_error_title
        // The concurrent stream codes deliberately return null, so these dialogs have no title.
        // This case must stay above the else, or they would get the sorry title instead.
        ConcurrentStreamCheckError.KilledSession,
        ConcurrentStreamCheckError.TooManyConcurrentUsers,
        ConcurrentStreamCheckError.CriticalTechnical,
        ConcurrentStreamCheckError.NoSession,
        ConcurrentStreamCheckError.InvalidToken,
        ConcurrentStreamCheckError.BadRequest,
        ConcurrentStreamCheckError.InvalidRrn,
        -> null
        else -> R.string.player_error_dialog_sorry_title
    }
