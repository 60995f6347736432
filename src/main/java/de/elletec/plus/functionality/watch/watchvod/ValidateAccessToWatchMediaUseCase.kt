/*
 * Decides what happens when a user tries to play a media item, returning an
 * AccessToWatchMediaResult. validate first resolves the access permission for the item's content
 * type and tier and returns an upsell result if it is not granted; only then does checkAccess
 * branch on the sign-in state. Guests face only an airtime check for content rated 18 and above.
 * Signed-in users may be stopped for an incomplete profile or asked for a PIN, and go to the
 * airtime check when their streaming access is free-only or the PIN state is unknown. Each flow is
 * read for one value only, so later emissions are ignored.
 */
package de.elletec.plus.functionality.watch.watchvod

import javax.inject.Inject
import de.elletec.plus.entities.ValidateAccessMetaData
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.isWatchType
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.entities.AccessPermission
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.youthprotection.IsPinCodeRequiredUseCase
import de.elletec.plus.functionality.shared.mediapermissions.GetAccessPermissionForMediaUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class ValidateAccessToWatchMediaUseCase @Inject constructor(
    private val getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getAirtimeUseCase: GetAirtimeUseCase,
    private val getAccessPermissionForMediaUseCase: GetAccessPermissionForMediaUseCase,
    private val isPinCodeRequiredUseCase: IsPinCodeRequiredUseCase,
) {

    suspend fun validate(metaData: ValidateAccessMetaData): AccessToWatchMediaResult {
        // If the permission flow emits nothing, AccessPermission.default is used, and its
        // isGranted decides the result.
        val permission = getAccessPermissionForMediaUseCase.invoke(Media(metaData.contentType, metaData.mediaTier))
            .firstOrNull() ?: AccessPermission.default

        if (!permission.isGranted) {
            return permission.toUpsellResult()
        }

        return checkAccess(metaData)
    }

    private fun AccessPermission.toUpsellResult(): AccessToWatchMediaResult {
        return AccessToWatchMediaResult.Upsell(this.name)
    }

    private suspend fun checkAccess(metaData: ValidateAccessMetaData): AccessToWatchMediaResult {
        val signInState = getAuthStateUseCase.getAuthState().first()

        // For guests, content rated 17 returns Ok with no airtime lookup, while content rated 18
        // runs the airtime check with fallback false.
        if (signInState !is AppAuthState.SignedIn) {
            return if (metaData.contentAgeRestriction >= 18)
                validateAirTime(metaData, isGuest = true, fallback = false)
            else
                AccessToWatchMediaResult.Ok
        }

        // The profile check is skipped for free-tier items or ratings below 16, so a free item
        // rated 18 passes, but a paid item rated 16 is still checked.
        if (!metaData.isFreeOrUnder16()) {
            val isProfileComplete = signInState.isProfileSetupCompleted()
            if (!isProfileComplete) return AccessToWatchMediaResult.TelekomSsiCompleteProfile
        }

        // A null here is treated as an undetermined PIN state and leads to the airtime check with
        // fallback true.
        val isPinRequired = checkPinRequired(metaData.contentType, metaData.contentAgeRestriction).dataOrNull
        return when (isPinRequired) {
            true -> AccessToWatchMediaResult.PinCodeRequired
            false -> {
                if (!signInState.hasOnlyFreeVodAccess())
                    AccessToWatchMediaResult.Ok
                else
                    validateAirTimeIfAdult(metaData, isGuest = false, fallback = false)
            }
            null -> validateAirTimeIfAdult(metaData, isGuest = false, fallback = true)
        }
    }

    // Airtime restrictions only apply to content rated 18 and above
    private suspend fun validateAirTimeIfAdult(
        metaData: ValidateAccessMetaData,
        isGuest: Boolean,
        fallback: Boolean,
    ): AccessToWatchMediaResult {
        return if (metaData.contentAgeRestriction >= 18)
            validateAirTime(metaData, isGuest, fallback)
        else
            AccessToWatchMediaResult.Ok
    }

    /**
     * Content types that are not watch types never require a PIN.
     */
    private suspend fun checkPinRequired(contentType: ContentType, contentAgeRestriction: Int) = if (contentType.isWatchType()) {
        isPinCodeRequiredUseCase(contentAgeRestriction)
    } else {
        LoadEvent.Success(false)
    }

    private fun AppAuthState.SignedIn.hasOnlyFreeVodAccess(): Boolean {
        val streaming = permissions?.streaming
        // This is false when permissions or streaming is null, so such users get Ok on the no-PIN
        // branch.
        return streaming != null && !streaming.vodAccessToPayContent && streaming.vodAccessToFreeContent
    }

    private suspend fun AppAuthState.SignedIn.isProfileSetupCompleted() =
        if (this.isTelekomSsi) {
            // The result of this token call is not read; only hasBirthDate decides, and a null
            // value counts as incomplete.
            getVerifiedAccessTokenUseCase(refreshTokenIfInvalid = true)
            this.hasBirthDate == true
        } else {
            true
        }

    private suspend fun validateAirTime(
        metaData: ValidateAccessMetaData,
        isGuest: Boolean,
        fallback: Boolean,
    ): AccessToWatchMediaResult {
        // Loading events are skipped until the first result arrives; an error result or no result
        // at all yields Ok, so playback is not blocked when airtime cannot be fetched.
        return getAirtimeUseCase.getAirtime(metaData.rrn, metaData.contentType).firstOrNull { it is LoadEvent.Result }.let {
            if (it is LoadEvent.Success) {
                if (it.data.isAllowed)
                    AccessToWatchMediaResult.Ok
                else
                    AccessToWatchMediaResult.AirtimeRestricted(isGuest, it.data, fallback)
            } else {
                AccessToWatchMediaResult.Ok
            }
        }
    }

    /**
     * Rating 16 is not under 16, so a non-free item rated 16 still needs a complete profile.
     */
    private fun ValidateAccessMetaData.isFreeOrUnder16() = mediaTier == MediaTier.FREE || contentAgeRestriction < 16
}
