/*
 * Defines DRM errors; unlike ContentError, these pass their message up to CoreErrorCode, and the
 * general DRM string is the default.
 */
package de.cyletra.vp2gen.error

import androidx.annotation.StringRes
import de.cyletra.vp2gen.R

sealed class DrmError(
    override val errorCode: Int,
    @StringRes override val errorMessage: Int? = R.string.foundation_player_error_drm_general,
) : CoreErrorCode(errorCode, errorMessage) {
    data object Fallback : DrmError(10000)
    data object Geoblocking : DrmError(12100, R.string.foundation_player_error_drm_geoblocking)
    data object SecurityLevelInsufficient : DrmError(12210, R.string.foundation_player_error_drm_security_level_insufficient)
    data object SecurityLevelConsecutive : DrmError(12220, R.string.foundation_player_error_drm_security_level_consecutive)
    /**
     * This has no string of its own, so it shows the general DRM message, as do LicenseExpired and
     * Fallback.
     */
    data object SecurityLevelDowngrade : DrmError(12230)
    data object LicenseExpired : DrmError(13100)
}
