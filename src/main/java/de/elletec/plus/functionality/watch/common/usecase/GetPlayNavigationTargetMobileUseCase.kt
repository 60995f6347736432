/*
 * Works out where a mobile play request should lead: the video player, a cast session, a PIN
 * prompt, a blocking dialog, or a downloaded copy when the device is offline. invoke reads
 * connectivity once and picks a branch. Online, access to the media is validated first. A blocking
 * result is emitted once; otherwise each player-config load event is mapped to a target, with null
 * while loading. Offline, a playable download is looked up and routed through the download helper,
 * or an offline dialog is returned. Connectivity is read again when player params are built, so
 * isOffline reflects the state at the time the config arrives.
 */
package de.elletec.plus.functionality.watch.common.usecase

import javax.inject.Inject
import de.elletec.plus.entities.ValidateAccessMetaData
import de.elletec.plus.entities.common.AirtimeDialogParams
import de.elletec.plus.entities.common.UpsellPopupParams
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cast.CastConnectedUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetPlayerConfigUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigDeviceLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.shared.watch.download.WatchDownloadNavigationTargetHelper
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.functionality.watch.watchvod.AccessToWatchMediaResult
import de.elletec.plus.functionality.watch.watchvod.ValidateAccessToWatchMediaUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.GetOfflinePlayableDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.HasOfflinePlayableDownloadsUseCase
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.emitAll

/**
 * Holds no state of its own beyond the injected use cases, so each collection of the returned flow
 * repeats every lookup from scratch.
 */
class GetPlayNavigationTargetMobileUseCase @Inject constructor(
    private val authStateUseCase: GetAuthStateUseCase,
    private val playerConfigUseCase: GetPlayerConfigUseCase,
    private val validateAccessToWatchMediaUseCase: ValidateAccessToWatchMediaUseCase,
    private val castConnectedUseCase: CastConnectedUseCase,
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val hasOfflinePlayableDownloadsUseCase: HasOfflinePlayableDownloadsUseCase,
    private val getOfflinePlayableDownloadUseCase: GetOfflinePlayableDownloadUseCase,
) : GetPlayNavigationTargetUseCase<NavigationTarget.Mobile> {

    override fun invoke(parameter: PlayNavigationTargetParameter): Flow<NavigationTarget.Mobile?> =
        flow {
            // Only the first connectivity value counts, and the comparison with true treats an
            // empty flow or a null value as offline. A later change in connectivity does not
            // switch branches during this collection.
            val isOnline = getConnectivityStateUseCase.observeConnectivityState().firstOrNull() == true
            // The online branch forwards every emission of its inner flow, which may be several.
            // The offline branch emits exactly one value and then completes.
            if (isOnline) emitAll(getNavigationTargetForOnlineMode(parameter)) else emit(getNavigationTargetForOfflineMode(parameter))
        }

    private fun getNavigationTargetForOnlineMode(
        parameter: PlayNavigationTargetParameter,
    ): Flow<NavigationTarget.Mobile?> = flow {
        // Access is validated once per collection, before any player config is requested. The same
        // result is then reused for every later config event.
        val accessToWatchMediaResult =
            validateAccessToWatchMediaUseCase.validate(
                ValidateAccessMetaData(
                    rrn = parameter.id,
                    contentType = parameter.contentType,
                    mediaTier = parameter.tier,
                    contentAgeRestriction = parameter.metaDataParams.ageRating,
                ),
            )
        // A non-null value here means playback is blocked. The player config is then never
        // observed, and the flow ends after a single dialog emission.
        val notPlayableNavigationTarget =
            notPlayableNavigationTargetOrNull(
                accessResult = accessToWatchMediaResult,
                upsellPopupParamsLoggedIn = parameter.upsellPopupParamsLoggedIn,
                upsellPopupParamsLoggedOut = parameter.upsellPopupParamsLoggedOut,
            )
        if (notPlayableNavigationTarget == null) {
            // The config flow can emit several load events, and each one is mapped in turn. A
            // collector may therefore see null for Loading, followed by a player target or an
            // error dialog.
            emitAll(
                playerConfigUseCase.observePlayerConfig(
                    id = parameter.id,
                    platform = PlayerConfigPlatformLocal.ANDROID,
                    device = if (parameter.isTablet) PlayerConfigDeviceLocal.TABLET else PlayerConfigDeviceLocal.PHONE,
                ).map { event ->
                    when (event) {
                        is LoadEvent.Success ->
                            determineNavigationTargetForPlayerConfig(
                                accessResult = accessToWatchMediaResult,
                                id = parameter.id,
                                metaDataParams = parameter.metaDataParams,
                                playerParams = parameter.playerParams,
                                playerConfig = event.data,
                                ignoreRemoteMediaProgress = parameter.ignoreRemoteMediaProgress,
                                heartbeatIdentifier = parameter.heartbeatIdentifier,
                            )
                        // Null stands for "not decided yet", so collectors have to skip it rather
                        // than navigate.
                        LoadEvent.Loading -> null
                        is LoadEvent.Error ->
                            NavigationTarget.Mobile.TextDialog(
                                titleId = parameter.errorDialogParams.titleResId,
                                messageId = parameter.errorDialogParams.messageResId,
                                buttonLabelId = parameter.errorDialogParams.buttonResId,
                            )
                    }
                },
            )
        } else {
            // Only blocking results reach this point, so exactly one dialog is emitted.
            emit(notPlayableNavigationTarget)
        }
    }

    /**
     * The download is compared against null directly rather than collected, and the result is
     * never null. Either the download target or the offline dialog is always produced.
     */
    private suspend fun getNavigationTargetForOfflineMode(
        parameter: PlayNavigationTargetParameter,
    ): NavigationTarget.Mobile {
        val download = getOfflinePlayableDownloadUseCase.observePlayableDownload(parameter.id)
        return if (download != null) {
            // The current cast connection is passed in, so the helper can choose between local and
            // cast playback of the download.
            WatchDownloadNavigationTargetHelper.createNavigationTarget(
                download = download,
                isCastConnected = castConnectedUseCase.isConnected(),
            )
        } else {
            // Shows the button only when the use case reports that some playable download exists,
            // even though this id has none.
            NavigationTarget.Mobile.DeviceIsOfflineDialog(showOpenDownloadsButton = hasOfflinePlayableDownloadsUseCase.invoke())
        }
    }

    /**
     * Runs once for each successful config load. Only Ok and PinCodeRequired produce a target.
     * Every other access result yields null, including results that
     * notPlayableNavigationTargetOrNull already handled. The blocking check runs first, so this
     * branch is reached only when that check returned null.
     */
    private suspend fun determineNavigationTargetForPlayerConfig(
        accessResult: AccessToWatchMediaResult,
        id: String,
        metaDataParams: MetaDataParams,
        playerParams: PlayerParams,
        playerConfig: PlayerConfig,
        ignoreRemoteMediaProgress: Boolean,
        heartbeatIdentifier: String?,
    ): NavigationTarget.Mobile? {
        // Uses the same rule as invoke: an empty flow or a null value counts as offline. Because
        // it is re-read here, the two readings can differ if connectivity changed while the config
        // was loading.
        val isOnline = getConnectivityStateUseCase.observeConnectivityState().firstOrNull() ?: false
        return when (accessResult) {
            AccessToWatchMediaResult.Ok -> {
                // Merges the request's player params, the loaded config and the display metadata
                // into one object. Both the cast and the local player targets share this object.
                val videoPlayerParams =
                    VideoPlayerParams(
                        id = id,
                        parentId = playerParams.parentId,
                        platform = PlayerConfigPlatformLocal.ANDROID,
                        mediaType = playerParams.mediaType,
                        mediaTier = playerParams.mediaTier,
                        cbcStreamType = playerParams.cbcStreamType,
                        playerConfig = playerConfig,
                        playerMetaData =
                            PlayerMetaData(
                                title = metaDataParams.title,
                                format = metaDataParams.format,
                                ageRating = metaDataParams.ageRating,
                                nextEpisodeId = metaDataParams.nextEpisodeId,
                                duration = metaDataParams.duration,
                                station = metaDataParams.station,
                            ),
                        isOffline = !isOnline,
                        ignoreRemoteMediaProgress = ignoreRemoteMediaProgress,
                        heartbeatIdentifier = heartbeatIdentifier,
                    )
                // Cast state is checked at the moment the config arrives, not when invoke started.
                // A session that connects during loading therefore sends playback to the cast
                // device.
                if (castConnectedUseCase.isConnected()) {
                    NavigationTarget.Mobile.CastWatchPlayback(
                        videoPlayerParams = videoPlayerParams,
                    )
                } else {
                    NavigationTarget.Mobile.VideoPlayer(
                        videoPlayerParams = videoPlayerParams,
                    )
                }
            }
            // The dialog carries the loaded config together with PLAY_MEDIA, so that a correct PIN
            // can start playback without loading the config again.
            AccessToWatchMediaResult.PinCodeRequired ->
                NavigationTarget.Mobile.PinCodeDialog(
                    playerConfig = playerConfig,
                    pinOkAction = PinOkAction.PLAY_MEDIA,
                )
            else -> null
        }
    }

    /**
     * Maps access results that prevent playback to a dialog. Returning null lets the caller go on
     * and load the player config. That applies to Ok, PinCodeRequired and any result not matched
     * below.
     */
    private suspend fun notPlayableNavigationTargetOrNull(
        accessResult: AccessToWatchMediaResult,
        upsellPopupParamsLoggedIn: UpsellPopupParams,
        upsellPopupParamsLoggedOut: UpsellPopupParams,
    ): NavigationTarget.Mobile? {
        return when (accessResult) {
            AccessToWatchMediaResult.TelekomSsiCompleteProfile ->
                NavigationTarget.Mobile.TelekomSsiCompleteProfileDialog
            is AccessToWatchMediaResult.Upsell -> {
                // Takes only the first auth state. A Guest gets the logged-out upsell params and
                // anyone else gets the logged-in ones, while missingPermission is passed through
                // unchanged in both cases.
                val isGuest =
                    authStateUseCase.getAuthState().map { it is AppAuthState.Guest }.first()
                if (isGuest) {
                    NavigationTarget.Mobile.UpsellDialog(
                        upsellPopupParamsLoggedOut,
                        missingPermission = accessResult.missingPermission,
                    )
                } else {
                    NavigationTarget.Mobile.UpsellDialog(
                        upsellPopupParamsLoggedIn,
                        missingPermission = accessResult.missingPermission,
                    )
                }
            }
            is AccessToWatchMediaResult.AirtimeRestricted ->
                NavigationTarget.Mobile.AirtimeRestrictedDialog(
                    airtimeDialogParams =
                        AirtimeDialogParams(
                            isGuest = accessResult.isGuest,
                            allowedPeriodStartHour = accessResult.airtime.allowedPeriodStartHour,
                            allowedPeriodEndHour = accessResult.airtime.allowedPeriodEndHour,
                            isFallback = accessResult.isFallback,
                        ),
                )
            else -> null
        }
    }
}
