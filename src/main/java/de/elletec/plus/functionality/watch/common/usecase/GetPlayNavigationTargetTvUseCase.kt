/*
 * Produces the TV navigation target for starting playback of one media item, as a flow. Each
 * collection first validates access once, then takes one of two paths. If the access result maps
 * to a blocking dialog, that single target is emitted and the flow ends. Otherwise the player
 * config is observed and each load event is mapped to null, an error dialog, or a player or PIN
 * target. The Fire TV or Android TV platform value is computed once per collection and used both
 * for the config request and in the player parameters, so the two always agree.
 */
package de.elletec.plus.functionality.watch.common.usecase

import javax.inject.Inject
import android.content.Context
import de.elletec.plus.entities.ValidateAccessMetaData
import de.elletec.plus.entities.common.AirtimeDialogParams
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.mediaplayer.GetPlayerConfigUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigDeviceLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.watchvod.AccessToWatchMediaResult
import de.elletec.plus.functionality.watch.watchvod.ValidateAccessToWatchMediaUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetPlayNavigationTargetTvUseCase @Inject constructor(
    private val context: Context,
    private val authStateUseCase: GetAuthStateUseCase,
    private val playerConfigUseCase: GetPlayerConfigUseCase,
    private val validateAccessToWatchMediaUseCase: ValidateAccessToWatchMediaUseCase,
) : GetPlayNavigationTargetUseCase<NavigationTarget.Tv> {

    override fun invoke(
        parameter: PlayNavigationTargetParameter,
    ): Flow<NavigationTarget.Tv?> = flow {
        // Only Fire TV is told apart here; every other device is treated as Android TV.
        val playerConfigPlatformLocal =
            if (DeviceUtils.isFireTv(context)) PlayerConfigPlatformLocal.FIRETV else PlayerConfigPlatformLocal.ANDROIDTV

        val validateAccessMetaData = ValidateAccessMetaData(
            rrn = parameter.id,
            contentType = parameter.contentType,
            mediaTier = parameter.tier,
            contentAgeRestriction = parameter.metaDataParams.ageRating,
        )
        // Access is checked before any player config is requested. The same result is used twice:
        // first to pick a blocking dialog, and later in buildPlayerTarget to choose between the
        // player and the PIN dialog.
        val accessResult = validateAccessToWatchMediaUseCase.validate(validateAccessMetaData)
        val notPlayableTargetOrNull = notPlayableNavigationTargetOrNull(accessResult, parameter)

        // A non-null target ends the flow after one emission, so the player config is never loaded
        // for blocked content.
        if (notPlayableTargetOrNull != null) {
            emit(notPlayableTargetOrNull)
        } else {
            emitAll(
                playerConfigUseCase.observePlayerConfig(
                    id = parameter.id,
                    platform = playerConfigPlatformLocal,
                    device = PlayerConfigDeviceLocal.TV,
                ).map { loadEvent ->
                    when (loadEvent) {
                        // Null is the interface's "target not known yet". A collector typically
                        // sees null while the config loads, then the final target or the error
                        // dialog.
                        LoadEvent.Loading -> null

                        is LoadEvent.Error -> NavigationTarget.Tv.Dialog.Text(
                            titleId = parameter.errorDialogParams.titleResId,
                            textId = parameter.errorDialogParams.messageResId,
                            buttonId = parameter.errorDialogParams.buttonResId,
                        )

                        is LoadEvent.Success -> buildPlayerTarget(
                            accessResult = accessResult,
                            parameter = parameter,
                            playerConfig = loadEvent.data,
                            playerConfigPlatformLocal = playerConfigPlatformLocal,
                        )
                    }
                }
            )
        }
    }

    /**
     * Builds the player parameters from the caller's metadata and the loaded config, with
     * isOffline fixed to false. An Ok result opens the player directly, and PinCodeRequired wraps
     * the same parameters in a PIN dialog. Any other access result gives null, even though the
     * config loaded successfully.
     */
    private fun buildPlayerTarget(
        accessResult: AccessToWatchMediaResult,
        parameter: PlayNavigationTargetParameter,
        playerConfig: PlayerConfig,
        playerConfigPlatformLocal: PlayerConfigPlatformLocal,
    ): NavigationTarget.Tv? {
        val params = parameter.playerParams
        val metaData = parameter.metaDataParams
        val playerIdParams = PlayerMetaData(
            title = metaData.title,
            format = metaData.format,
            ageRating = metaData.ageRating,
            nextEpisodeId = metaData.nextEpisodeId,
            duration = metaData.duration,
            station = metaData.station,
        )
        val videoPlayerParams = VideoPlayerParams(
            id = parameter.id,
            parentId = params.parentId,
            platform = playerConfigPlatformLocal,
            mediaType = params.mediaType,
            mediaTier = params.mediaTier,
            cbcStreamType = params.cbcStreamType,
            playerConfig = playerConfig,
            playerMetaData = playerIdParams,
            isOffline = false,
            ignoreRemoteMediaProgress = parameter.ignoreRemoteMediaProgress,
            heartbeatIdentifier = parameter.heartbeatIdentifier,
        )
        return when (accessResult) {
            AccessToWatchMediaResult.Ok -> NavigationTarget.Tv.VideoPlayer(videoPlayerParams)
            AccessToWatchMediaResult.PinCodeRequired -> NavigationTarget.Tv.Dialog.PinCode(
                videoPlayerParams,
            )

            else -> null
        }
    }

    /**
     * Maps the access results that block playback to their dialogs: Upsell,
     * TelekomSsiCompleteProfile and AirtimeRestricted. Every other result returns null and lets
     * invoke go on to load the player config. This is a suspend function because the upsell case
     * waits for the auth state.
     */
    private suspend fun notPlayableNavigationTargetOrNull(
        accessResult: AccessToWatchMediaResult,
        parameter: PlayNavigationTargetParameter,
    ): NavigationTarget.Tv? = when (accessResult) {
        is AccessToWatchMediaResult.Upsell -> {
            // Only the first auth state emission is read. A Guest state picks the logged-out
            // upsell parameters, and any other state picks the logged-in ones. Both carry the
            // missing permission from the access result.
            val isGuestUser: Boolean = authStateUseCase.getAuthState()
                .map { it is AppAuthState.Guest }
                .first()

            if (isGuestUser)
                NavigationTarget.Tv.Dialog.Upsell(
                    parameter.upsellPopupParamsLoggedOut,
                    accessResult.missingPermission,
                )
            else
                NavigationTarget.Tv.Dialog.Upsell(
                    parameter.upsellPopupParamsLoggedIn,
                    accessResult.missingPermission,
                )
        }

        AccessToWatchMediaResult.TelekomSsiCompleteProfile -> {
            NavigationTarget.Tv.Dialog.TelekomSsiCompleteProfile
        }

        is AccessToWatchMediaResult.AirtimeRestricted -> {
            // The guest flag, the fallback flag and the allowed start and end hours are copied
            // unchanged from the access result into the dialog parameters; nothing is derived
            // here.
            NavigationTarget.Tv.Dialog.AirtimeRestricted(
                AirtimeDialogParams(
                    isGuest = accessResult.isGuest,
                    allowedPeriodStartHour = accessResult.airtime.allowedPeriodStartHour,
                    allowedPeriodEndHour = accessResult.airtime.allowedPeriodEndHour,
                    isFallback = accessResult.isFallback,
                )
            )
        }

        else -> null
    }
}
